/*
 * Binds the view with id list_view from the source into the fragment's mListView field, casting it
 * to PullLoadMoreRecyclerView; ButterKnife's findRequiredView fails when that view is absent.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class GdListViewFragment$$ViewBinder<T extends GdListViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (PullLoadMoreRecyclerView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    // Clearing the field drops the fragment's reference to the view after unbind.
    target.mListView = null;
  }
}
