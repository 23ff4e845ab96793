/*
 * Binds the confirm field, an image view, by finding dialog_signpoint_success_confirm in the
 * source and casting it. unbind clears that field to null.
 */
package com.jalnovia.propertycommunity.ui.views.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class SignPointSuccesDialog$$ViewBinder<T extends SignPointSuccesDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.confirm = finder.castView((View) finder.findRequiredView(source, R.id.dialog_signpoint_success_confirm, "field 'confirm'"), R.id.dialog_signpoint_success_confirm, "field 'confirm'");
  }

  @Override
  public void unbind(T target) {
    target.confirm = null;
  }
}
