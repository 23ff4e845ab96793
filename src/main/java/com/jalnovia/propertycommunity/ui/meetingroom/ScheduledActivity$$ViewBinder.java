/*
 * Connects ScheduledActivity's annotated fields and click handler to the views of a given source.
 * bind looks up each view by id and stores it in the matching field. For the toolbar title, both
 * time labels and the my-bookings button, it also installs a DebouncingOnClickListener that
 * forwards to target.onClick, which then tells the views apart by id. unbind clears the seven
 * fields again.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;

public class ScheduledActivity$$ViewBinder<T extends ScheduledActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every
    // view listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.llayout, "field 'mLlayout'");
    target.mLlayout = finder.castView(view, R.id.llayout, "field 'mLlayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduled_time_start_time, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = finder.castView(view, R.id.scheduled_time_start_time, "field 'startTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduled_time_end_time, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = finder.castView(view, R.id.scheduled_time_end_time, "field 'endTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meterread_item_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.meterread_item_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTableLayout'");
    target.mTableLayout = finder.castView(view, R.id.tablayout, "field 'mTableLayout'");
    // This button only gets a click handler and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.activity_scheduled_my_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mLlayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.mViewPager = null;
    target.mTableLayout = null;
  }
}
