/*
 * Binds the one confirm field by finding dialog_signpoint_fail_confrim in the source and casting
 * it to the field's type. unbind clears that field to null.
 */
package com.jalnovia.propertycommunity.ui.views.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class SignPointFailDialog$$ViewBinder<T extends SignPointFailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.confirm = finder.castView((View) finder.findRequiredView(source, R.id.dialog_signpoint_fail_confrim, "field 'confirm'"), R.id.dialog_signpoint_fail_confrim, "field 'confirm'");
  }

  @Override
  public void unbind(T target) {
    target.confirm = null;
  }
}
