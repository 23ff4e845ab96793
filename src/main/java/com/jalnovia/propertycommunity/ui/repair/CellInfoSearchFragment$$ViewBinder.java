/*
 * Binds the search screen's toolbar, text field, cancel label, history list and clear-history area
 * to CellInfoSearchFragment's fields, and clears them again on unbind. No click handling is wired
 * here; the fragment attaches its own listeners in initUI, so these fields must be bound before
 * that runs.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class CellInfoSearchFragment$$ViewBinder<T extends CellInfoSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the id is absent from the inflated layout, and
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_cell_info_search_edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_cell_info_search_edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tv_cell_info_search_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.tv_cell_info_search_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.rc_cell_info_search_history_recycler_view, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.rc_cell_info_search_history_recycler_view, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_cell_info_search_clear_history, "field 'clear_btn'");
    target.clear_btn = finder.castView(view, R.id.rl_cell_info_search_clear_history, "field 'clear_btn'");
  }

  @Override public void unbind(T target) {
    // Setting every bound field to null once the view is gone keeps the fragment from holding the
    // old view hierarchy.
    target.toolbar = null;
    target.editText = null;
    target.cancel = null;
    target.pullLoadMoreRecyclerView = null;
    target.clear_btn = null;
  }
}
