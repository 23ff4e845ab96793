/*
 * Binds the fragment's pull-to-load list and its empty-state frame from the inflated views into
 * the fragment's fields, failing with the quoted field name if either id is missing. unbind sets
 * both fields back to null, which is what the null check at the top of showScheduledMRooms guards
 * against when a reply arrives late.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class ScheduledMRoomListFragment$$ViewBinder<T extends ScheduledMRoomListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) finder.castView(view, R.id.list_view, "field 'pullLoadMoreRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.fl_emptylayout, "field 'flEmptylayout'");
    target.flEmptylayout = (FrameLayout) finder.castView(view, R.id.fl_emptylayout, "field 'flEmptylayout'");
  }

  @Override
  public void unbind(T target) {
    target.pullLoadMoreRecyclerView = null;
    target.flEmptylayout = null;
  }
}
