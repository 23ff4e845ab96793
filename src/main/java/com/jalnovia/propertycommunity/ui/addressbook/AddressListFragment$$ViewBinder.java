/*
 * Binds the four views that AddressListFragment's layout must contain, looking each up by id and
 * assigning it to the matching fragment field, and unbind sets the same fields back to null. Three
 * views are cast to their field types, and each quoted string names the target field so a missing
 * or wrongly typed view can be reported by name.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class AddressListFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.addressbook.AddressListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_address_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_address_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_address_list_sidebar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.fragment_address_list_sidebar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.fragment_address_list_dialog, "field 'mUserDialog'");
    target.mUserDialog = finder.castView(view, R.id.fragment_address_list_dialog, "field 'mUserDialog'");
    // daibanView is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.rl_daiban_view, "field 'daibanView'");
    target.daibanView = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the fragment from keeping views of a layout it no longer shows.
    target.pullLoadMoreRecyclerView = null;
    target.mSideBar = null;
    target.mUserDialog = null;
    target.daibanView = null;
  }
}
