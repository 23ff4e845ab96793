/*
 * Fills the three view fields of InputRepairContentFragment from its inflated layout and clears
 * them again on unbind.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class InputRepairContentFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.repair.InputRepairContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.et_repair_input_tel, "field 'inputTel'");
    target.inputTel = finder.castView(view, R.id.et_repair_input_tel, "field 'inputTel'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references stops the fragment from holding views after its layout is gone.
    target.inputTel = null;
    target.toolbar = null;
    target.tv_title = null;
  }
}
