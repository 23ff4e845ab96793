/*
 * Looks up the drawer's avatar, name, menu list and settings row by id in the given source. Each
 * view is assigned to the matching package-private field of NavigationDrawerFragment, and unbind
 * sets those fields back to null.
 */
package com.jalnovia.propertycommunity.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class NavigationDrawerFragment$$ViewBinder<T extends NavigationDrawerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, naming the quoted field in the message.
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.drawer_main_headimg, "field 'headimg'");
    target.headimg = finder.castView(view, R.id.drawer_main_headimg, "field 'headimg'");
    view = finder.findRequiredView(source, R.id.drawer_main_name, "field 'name'");
    target.name = finder.castView(view, R.id.drawer_main_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.drawer_main_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.drawer_main_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.drawer_main_setting_layout, "field 'setting_layout'");
    target.setting_layout = finder.castView(view, R.id.drawer_main_setting_layout, "field 'setting_layout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all four fields means the fragment keeps no references to the views it was bound
    // to.
    target.headimg = null;
    target.name = null;
    target.recyclerView = null;
    target.setting_layout = null;
  }
}
