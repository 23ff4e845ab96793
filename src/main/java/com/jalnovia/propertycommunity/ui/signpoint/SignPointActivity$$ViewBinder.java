/*
 * Wires a SignPointActivity to its layout. bind fetches the two text buttons, the sign image, the
 * settings row and the progress bar by id and casts each into its field. unbind nulls all five so
 * the activity no longer holds the views after it is unbound.
 */
package com.jalnovia.propertycommunity.ui.signpoint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class SignPointActivity$$ViewBinder<T extends SignPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, so the activity layout must contain all five of
    // these views.
    view = finder.findRequiredView(source, R.id.activity_signpoint_jumpbtn, "field 'jumpbtn'");
    target.jumpbtn = finder.castView(view, R.id.activity_signpoint_jumpbtn, "field 'jumpbtn'");
    view = finder.findRequiredView(source, R.id.activity_signpoint_setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.activity_signpoint_setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.activity_signpoint_signbtn, "field 'signbtn'");
    target.signbtn = finder.castView(view, R.id.activity_signpoint_signbtn, "field 'signbtn'");
    view = finder.findRequiredView(source, R.id.activity_signpoint_setting_layout, "field 'setting_layout'");
    target.setting_layout = finder.castView(view, R.id.activity_signpoint_setting_layout, "field 'setting_layout'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.jumpbtn = null;
    target.setting = null;
    target.signbtn = null;
    target.setting_layout = null;
    target.loadingView = null;
  }
}
