/*
 * Connects GdFeeListFragment's annotated fields to views in its inflated layout. Each id is looked
 * up as a required view, cast to the field's type and assigned. The bottom bar also gets a click
 * listener that forwards to the fragment's onClick. unbind clears the same five fields, so the
 * fragment holds no views after its layout is released.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;

public class GdFeeListFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.gd.GdFeeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in the
    // error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.gd_fee_bottom_ll, "field 'bottomLl' and method 'onClick'");
    target.bottomLl = (RelativeLayout) finder.castView(view, R.id.gd_fee_bottom_ll, "field 'bottomLl'");
    // DebouncingOnClickListener ignores a second tap that arrives before the next frame, which
    // keeps a double tap from calling onClick, and so submitting, twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View clickedView


        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.gd_fee_bottom_total_tv, "field 'totalTv'");
    target.totalTv = (TextView) finder.castView(view, R.id.gd_fee_bottom_total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.title = null;
    target.bottomLl = null;
    target.totalTv = null;
    target.mRecyclerView = null;
  }
}
