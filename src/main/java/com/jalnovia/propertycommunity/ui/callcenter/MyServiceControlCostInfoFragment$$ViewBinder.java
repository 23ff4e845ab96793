/*
 * Adds the cost title view to the parent binder. bind runs the parent's bindings first and then
 * finds tv_my_service_cost_title; unbind clears the parent's fields and then costTitle.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class MyServiceControlCostInfoFragment$$ViewBinder<T extends MyServiceControlCostInfoFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the refresh list fields before the title.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_service_cost_title, "field 'costTitle'");
    target.costTitle = finder.castView(view, R.id.tv_my_service_cost_title, "field 'costTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.costTitle = null;
  }
}
