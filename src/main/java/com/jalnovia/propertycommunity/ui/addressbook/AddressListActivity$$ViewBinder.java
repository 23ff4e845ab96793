/*
 * Binds the six views that AddressListActivity uses, finding each required id in the source and
 * casting it to its field's type. A missing id fails with a message that names the field. unbind
 * sets every one of those fields back to null, so the activity holds no view after unbinding.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class AddressListActivity$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.addressbook.AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.llayout = finder.castView((View) finder.findRequiredView(source, R.id.llayout, "field 'llayout'"), R.id.llayout, "field 'llayout'");
    target.fl_emptylayout = finder.castView((View) finder.findRequiredView(source, R.id.fl_emptylayout, "field 'fl_emptylayout'"), R.id.fl_emptylayout, "field 'fl_emptylayout'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.mSearchContent = finder.castView((View) finder.findRequiredView(source, R.id.address_search_content, "field 'mSearchContent'"), R.id.address_search_content, "field 'mSearchContent'");
  }

  /**
   * Must list the same fields as bind. Any field left out would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.llayout = null;
    target.fl_emptylayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.title = null;
    target.mSearchContent = null;
  }
}
