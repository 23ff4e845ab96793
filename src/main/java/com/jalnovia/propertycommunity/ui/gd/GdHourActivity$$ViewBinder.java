/*
 * Assigns GdHourActivity's container field to the required view with that id, failing if the view
 * is absent, and clears the field again on unbind.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class GdHourActivity$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.gd.GdHourActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mFrameLayout'");
    target.mFrameLayout = (FrameLayout) finder.castView(view, R.id.container, "field 'mFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mFrameLayout = null;
  }
}
