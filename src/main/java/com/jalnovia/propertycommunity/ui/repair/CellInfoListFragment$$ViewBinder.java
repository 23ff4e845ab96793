/*
 * Binds the views of CellInfoListFragment's layout to its fields and wires the search area's click
 * to the fragment's search method. Binding must run after the layout is inflated, and unbind
 * clears the fields so the fragment holds no old views.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.SideBar;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class CellInfoListFragment$$ViewBinder<T extends CellInfoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // from the layout; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.fragment_repair_cell_info_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_repair_cell_info_recyclerView, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_repair_cell_info_sidebar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.fragment_repair_cell_info_sidebar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.fragment_repair_cell_info_dialog, "field 'mUserDialog'");
    target.mUserDialog = finder.castView(view, R.id.fragment_repair_cell_info_dialog, "field 'mUserDialog'");
    view = finder.findRequiredView(source, R.id.repair_cell_info_searchlayout, "method 'search'");
    // The debouncing listener filters out rapid repeated clicks, so one quick double tap starts
    // the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the search click listener stays on its view.
    target.toolbar = null;
    target.tv_title = null;
    target.pullLoadMoreRecyclerView = null;
    target.mSideBar = null;
    target.mUserDialog = null;
  }
}
