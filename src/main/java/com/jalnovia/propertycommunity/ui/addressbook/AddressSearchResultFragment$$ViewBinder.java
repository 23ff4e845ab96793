/*
 * Wires the search fragment's views. bind looks up the recycler view, back button and edit text by
 * id in the given source and casts each one to its field type; a required view that is absent
 * fails with the field name in the message. unbind drops all three references, so the fragment no
 * longer holds the views.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class AddressSearchResultFragment$$ViewBinder<T extends AddressSearchResultFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_address_search_result_recyclerView, "field 'pullLoadMoreRecyclerView'"), R.id.fragment_address_search_result_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.backbtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.activity_address_search_result_backbtn, "field 'backbtn'"), R.id.activity_address_search_result_backbtn, "field 'backbtn'");
    target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.activity_address_search_result_edittext, "field 'editText'"), R.id.activity_address_search_result_edittext, "field 'editText'");
  }

  @Override public void unbind(T target) {
    target.pullLoadMoreRecyclerView = null;
    target.backbtn = null;
    target.editText = null;
  }
}
