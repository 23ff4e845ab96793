/*
 * Copies three views from the source into the target's confirm, cancel and reason fields, looking
 * each up by id and casting it to the field's declared type. unbind sets the same three fields
 * back to null.
 */
package com.jalnovia.propertycommunity.ui.views.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class CancelScheduledDialog$$ViewBinder<T extends CancelScheduledDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is passed with each lookup and cast, so a missing or mistyped
    // view can be reported by field name.
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_confrim, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.dialog_orderhandle_confrim, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.dialog_orderhandle_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.cancel_scheduled_reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.cancel_scheduled_reason, "field 'reason'");
  }

  @Override public void unbind(T target) {
    target.confirm = null;
    target.cancel = null;
    target.reason = null;
  }
}
