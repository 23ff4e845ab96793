/*
 * Fills ImageFragment's two image views and two text views from its layout by id, and each lookup
 * fails with the quoted field name if the id is absent. unbind sets all four back to null so the
 * fragment holds no views after its own view is gone.
 */
package com.jalnovia.propertycommunity.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class ImageFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.splash.ImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field ivLogo is bound from id ivGuideLogo, so the field and id names differ.
    view = finder.findRequiredView(source, R.id.ivGuideLogo, "field 'ivLogo'");
    target.ivLogo = finder.<ImageView>castView(view, R.id.ivGuideLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'iv'");
    target.iv = finder.<ImageView>castView(view, R.id.iv_guide, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.<TextView>castView(view, R.id.tvSubTitle, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.iv = null;
    target.tvSubTitle = null;
    target.tvTitle = null;
  }
}
