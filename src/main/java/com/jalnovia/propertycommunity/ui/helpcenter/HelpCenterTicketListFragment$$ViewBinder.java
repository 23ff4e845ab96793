/*
 * Binds the ticket list fragment's title and toolbar on top of the fields its parent binder
 * handles. super.bind runs first, and unbind calls super before clearing the same two fields, so
 * both levels stay in step.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class HelpCenterTicketListFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketListFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mTvTitle = null;
    target.mToolbar = null;
  }
}
