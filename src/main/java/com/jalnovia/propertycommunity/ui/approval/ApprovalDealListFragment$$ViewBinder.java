/*
 * Finds the required list view by id, casts it to PullLoadMoreRecyclerView for
 * ApprovalDealListFragment.mListView, and clears that field again in unbind. A layout without that
 * id makes bind fail.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class ApprovalDealListFragment$$ViewBinder<T extends ApprovalDealListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
