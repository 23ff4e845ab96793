/*
 * Binds TransparentActivity's single icon field to the image view with id
 * activity_transparent_icon2, failing with the quoted field name if the view is missing; unbind
 * clears it to null.
 */
package com.jalnovia.propertycommunity.ui.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class TransparentActivity$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.splash.TransparentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_transparent_icon2, "field 'icon'");
    target.icon = finder.<ImageView>castView(view, R.id.activity_transparent_icon2, "field 'icon'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
  }
}
