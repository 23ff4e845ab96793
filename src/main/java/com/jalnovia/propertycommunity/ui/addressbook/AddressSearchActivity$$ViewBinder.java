/*
 * Binds the five views that AddressSearchActivity's layout must contain by id, casting each to its
 * field type and assigning it to the activity, and unbind sets the same fields back to null. Each
 * quoted string names the target field so a missing or wrongly typed view can be reported by name.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class AddressSearchActivity$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.addressbook.AddressSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_address_edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.activity_address_edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.activity_address_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.activity_address_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.activity_address_recyclerview, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.activity_address_recyclerview, "field 'pullLoadMoreRecyclerView'");
    // The clear-history control is bound as a RelativeLayout, matching the clear_btn field.
    view = finder.findRequiredView(source, R.id.activity_address_clear_history, "field 'clear_btn'");
    target.clear_btn = finder.castView(view, R.id.activity_address_clear_history, "field 'clear_btn'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the activity from keeping views of a layout it no longer shows.
    target.toolbar = null;
    target.editText = null;
    target.cancel = null;
    target.pullLoadMoreRecyclerView = null;
    target.clear_btn = null;
  }
}
