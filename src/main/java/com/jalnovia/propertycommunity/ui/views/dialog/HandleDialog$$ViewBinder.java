/*
 * Copies the confirm, cancel and title views from the source into the target by id, casting each
 * to its field type. unbind sets those three fields back to null.
 */
package com.jalnovia.propertycommunity.ui.views.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class HandleDialog$$ViewBinder<T extends HandleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_confrim, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.dialog_orderhandle_confrim, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.dialog_orderhandle_cancel, "field 'cancel'");
    // The title field is filled from the view with id dialog_orderhandle_name.
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_name, "field 'title'");
    target.title = finder.castView(view, R.id.dialog_orderhandle_name, "field 'title'");
  }

  /**
   * The line field has no binding here, so it is neither set nor cleared by this binder.
   */
  @Override public void unbind(T target) {
    target.confirm = null;
    target.cancel = null;
    target.title = null;
  }
}
