/*
 * Wires GdListFragment's views to its fields by resource id and routes clicks on the right title
 * button to its onCkick method. bind must run once the fragment's view exists, before any field is
 * read, and unbind clears the same five fields again.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;

public class GdListFragment$$ViewBinder<T extends GdListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the given description string when the id is missing from the
    // layout, so each of these five views must be present.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");

    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");


    view = finder.findRequiredView(source, R.id.meterread_item_tab, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.meterread_item_tab, "field 'mTabs'");

    view = finder.findRequiredView(source, R.id.meterread_item_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.meterread_item_viewpager, "field 'mViewPager'");

    // The right title button is both stored in a field and given the click handler, so one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onCkick'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    // The debouncing listener drops rapid repeated clicks before calling onCkick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCkick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.btnTitleRight = null;

  }
}
