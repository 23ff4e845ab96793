/*
 * Binds the result list, back button and search field of CellInfoSearchResultFragment's layout to
 * its fields, and sets them to null on unbind. No listeners are wired here.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class CellInfoSearchResultFragment$$ViewBinder<T extends CellInfoSearchResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fragment's initUI uses all three fields, so binding has to come before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup throw with the quoted field name.
    view = finder.findRequiredView(source, R.id.rc_cell_info_search_result_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.rc_cell_info_search_result_recyclerView, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_cell_info_search_result_back_btn, "field 'backbtn'");
    target.backbtn = finder.castView(view, R.id.iv_cell_info_search_result_back_btn, "field 'backbtn'");
    view = finder.findRequiredView(source, R.id.et_cell_info_search_result_edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_cell_info_search_result_edit_text, "field 'editText'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the old views.
    target.pullLoadMoreRecyclerView = null;
    target.backbtn = null;
    target.editText = null;
  }
}
