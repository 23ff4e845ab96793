/*
 * Binds six view fields of the notice screen and routes taps on the mark-all view to the screen's
 * onClick. Every lookup is required, so a layout without any one of the ids makes bind fail.
 * DebouncingOnClickListener from ButterKnife ignores rapid repeat taps before it calls doClick.
 * unbind nulls the fields but leaves the click listener on the view.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class PropertyNoticeActivity$$ViewBinder<T extends PropertyNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout, "field 'llayout'");
    target.llayout = finder.castView(view, R.id.llayout, "field 'llayout'");
    view = finder.findRequiredView(source, R.id.fl_emptylayout, "field 'fl_emptylayout'");
    target.fl_emptylayout = finder.castView(view, R.id.fl_emptylayout, "field 'fl_emptylayout'");
    // The description names the method as well, because this view also gets a click handler.
    view = finder.findRequiredView(source, R.id.tv_onclick_bj, "field 'tv_onclick_bj' and method 'onClick'");
    target.tv_onclick_bj = finder.castView(view, R.id.tv_onclick_bj, "field 'tv_onclick_bj'");
    // The listener is attached here, before view is reassigned to the next lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // target is final so this anonymous listener can capture it.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.list_message, "field 'list_message'");
    target.list_message = finder.castView(view, R.id.list_message, "field 'list_message'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind filled.
    target.llayout = null;
    target.fl_emptylayout = null;
    target.tv_onclick_bj = null;
    target.list_message = null;
    target.mToolbar = null;
    target.title = null;
  }
}
