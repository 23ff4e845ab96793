/*
 * Puts the toolbar, title and list views that SelectCellFragment uses into its package-visible
 * fields, and clears them again. bind finds each id in source through the finder, which names the
 * quoted field if the view is missing. It then casts the view to the field's type. unbind sets the
 * same three fields to null so that no views stay referenced.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class SelectCellFragment$$ViewBinder<T extends SelectCellFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'moreRecyclerView'");
    target.moreRecyclerView = finder.castView(view, R.id.recycler_view, "field 'moreRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.moreRecyclerView = null;
  }
}
