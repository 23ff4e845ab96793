/*
 * Looks up the four views the approval to-do screen needs by resource id, casts each to the type
 * of its field in ApprovalDealActivity and assigns it, then clears those same fields in unbind.
 * findRequiredView fails when an id is missing, so the screen's layout must contain all four ids.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class ApprovalDealActivity$$ViewBinder<T extends ApprovalDealActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    view = finder.findRequiredView(source, R.id.fragme_layout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.fragme_layout, "field 'mFrameLayout'");
  }

  /**
   * Drops every reference set in bind so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnTitleRight = null;
    target.mFrameLayout = null;
  }
}
