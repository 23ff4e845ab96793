/*
 * Binds the toolbar and title views of GrabListFragment on top of the views that the parent binder
 * handles, and clears them again on unbind.
 */
package com.jalnovia.propertycommunity.ui.grabrepair;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class GrabListFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.grabrepair.GrabListFragment> extends com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first binds the inherited refresh-list views; a missing toolbar or
    // tv_title view fails here through findRequiredView.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.tv_title = null;
  }
}
