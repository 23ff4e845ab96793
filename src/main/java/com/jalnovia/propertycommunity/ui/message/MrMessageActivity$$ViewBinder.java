/*
 * Binds the four view fields of the management-message screen from its layout and clears them
 * again. bind looks up each view by resource id, fails if any is absent, and casts it into the
 * target's field. unbind nulls the same fields so the screen stops holding its views.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class MrMessageActivity$$ViewBinder<T extends MrMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, because every view is stored in its field before the next lookup
    // replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_onclick_bj, "field 'tv_onclick_bj'");
    target.tv_onclick_bj = finder.castView(view, R.id.tv_onclick_bj, "field 'tv_onclick_bj'");
    view = finder.findRequiredView(source, R.id.list_message, "field 'list_message'");
    target.list_message = finder.castView(view, R.id.list_message, "field 'list_message'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields that bind filled, in the same set.
    target.tv_onclick_bj = null;
    target.list_message = null;
    target.mToolbar = null;
    target.title = null;
  }
}
