/*
 * Binds the three views that AddressDepartmentListFragment uses, finding each one by id in the
 * given source and casting it to its field's type. findRequiredView fails when an id is absent,
 * and its message names the field. unbind clears the same fields, so the fragment holds no views
 * after its layout goes away.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class AddressDepartmentListFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.pullLoadMoreRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_address_list_recyclerView, "field 'pullLoadMoreRecyclerView'"), R.id.fragment_address_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.mSideBar = finder.castView((View) finder.findRequiredView(source, R.id.fragment_address_list_sidebar, "field 'mSideBar'"), R.id.fragment_address_list_sidebar, "field 'mSideBar'");
    target.mUserDialog = finder.castView((View) finder.findRequiredView(source, R.id.fragment_address_list_dialog, "field 'mUserDialog'"), R.id.fragment_address_list_dialog, "field 'mUserDialog'");
  }

  /**
   * Must clear exactly the fields that bind sets. Any field left out would keep its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.pullLoadMoreRecyclerView = null;
    target.mSideBar = null;
    target.mUserDialog = null;
  }
}
