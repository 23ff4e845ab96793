/*
 * Butter Knife binder for InspectionDetailFragment. bind finds each required view in source by id,
 * casts it to the field's type and stores it on target, and wires btn_check_in to checkInClick.
 * unbind nulls the same fields. The quoted descriptions name the field or method in the error
 * raised when a view is missing.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;

public class InspectionDetailFragment$$ViewBinder<T extends InspectionDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rc_detail_standard, "field 'detailRecycler'");
    target.detailRecycler = finder.castView(view, R.id.rc_detail_standard, "field 'detailRecycler'");
    view = finder.findRequiredView(source, R.id.tv_controls_container, "field 'tv_loc_tips'");
    target.tv_loc_tips = finder.castView(view, R.id.tv_controls_container, "field 'tv_loc_tips'");
    view = finder.findRequiredView(source, R.id.fab_location, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab_location, "field 'fab'");
    view = finder.findRequiredView(source, R.id.fabtoolbar, "field 'mFabToolbar'");
    target.mFabToolbar = finder.castView(view, R.id.fabtoolbar, "field 'mFabToolbar'");
    // topScanView is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.rl_scan_container, "field 'topScanView'");
    target.topScanView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so quick repeated
    // taps do not run checkInClick twice.
    view = finder.findRequiredView(source, R.id.btn_check_in, "method 'checkInClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.checkInClick(
        );
      }
    });
  }

  /**
   * Clears only the fields; the click listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.detailRecycler = null;
    target.tv_loc_tips = null;
    target.fab = null;
    target.mFabToolbar = null;
    target.topScanView = null;
  }
}
