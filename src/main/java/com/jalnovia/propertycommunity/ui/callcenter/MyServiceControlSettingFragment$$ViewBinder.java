/*
 * Binds MyServiceControlSettingFragment's views from a layout and wires its click handler. bind
 * looks up each required view by id, casts it into the matching target field, and then attaches
 * debounced click listeners that all forward to settingOnClick. unbind nulls the view fields so
 * the fragment no longer holds the views once they are released.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;

public class MyServiceControlSettingFragment$$ViewBinder<T extends MyServiceControlSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView
    // checks the view's type against the field. A layout that lacks any of these ids, or holds a
    // different widget type for one, therefore breaks binding here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.service_setting_record_switch, "field 'record'");
    target.record = finder.castView(view, R.id.service_setting_record_switch, "field 'record'");
    view = finder.findRequiredView(source, R.id.service_setting_wifi_switch, "field 'wifi'");
    target.wifi = finder.castView(view, R.id.service_setting_wifi_switch, "field 'wifi'");
    view = finder.findRequiredView(source, R.id.service_setting_audio_switch, "field 'audio'");
    target.audio = finder.castView(view, R.id.service_setting_audio_switch, "field 'audio'");
    view = finder.findRequiredView(source, R.id.service_setting_clear, "field 'clearNo'");
    target.clearNo = finder.castView(view, R.id.service_setting_clear, "field 'clearNo'");
    // The four click targets use the service_control_setting ids, which differ from the
    // service_setting ids bound to fields above. Each target gets its own
    // DebouncingOnClickListener, and all of them call the same settingOnClick, which branches on
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.service_control_setting_record_switch, "method 'settingOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.settingOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.service_control_setting_white_node, "method 'settingOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.settingOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.service_control_setting_wifi_switch, "method 'settingOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.settingOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.service_control_setting_clear, "method 'settingOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.settingOnClick(clicked);
      }
    });
  }

  /**
   * Only the six view fields are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.record = null;
    target.wifi = null;
    target.audio = null;
    target.clearNo = null;
  }
}
