/*
 * Extends the refresh-list binder for MyServiceControlWhiteNodeFragment. bind first lets the
 * superclass bind the shared list views, then looks up the toolbar and title by id and stores them
 * in the target. unbind clears the base fields through super before nulling these two.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class MyServiceControlWhiteNodeFragment$$ViewBinder<T extends MyServiceControlWhiteNodeFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.toolbar = null;
    target.tv_title = null;
  }
}
