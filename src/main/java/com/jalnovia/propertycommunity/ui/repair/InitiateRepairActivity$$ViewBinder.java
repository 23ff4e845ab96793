/*
 * Binds the views of InitiateRepairActivity and wires its click handling. bind looks up each
 * required view by id in source, casts it to the field's type and stores it in the activity's
 * package-visible field. It gives eight of those views a debouncing listener that forwards to
 * target.Click, so a single method tells the taps apart by view id. unbind sets all twenty bound
 * fields back to null so the activity stops holding views.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;

public class InitiateRepairActivity$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.repair.InitiateRepairActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, one view at a time, reusing the local view for each step. A
   * missing id or a wrong type stops binding at that point, so fields later in the list stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from source, and the quoted
    // description becomes part of that error message.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView throws if the found view is not a Toolbar, again naming the field in the message.
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_ll, "field 'initiateRepairLl'");
    target.initiateRepairLl = (LinearLayout) finder.castView(view, R.id.initiate_repair_ll, "field 'initiateRepairLl'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_type, "field 'mRepairType'");
    target.mRepairType = (TextView) finder.castView(view, R.id.initiate_repair_type, "field 'mRepairType'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_edit, "field 'mRepairContent'");
    target.mRepairContent = (EditTextWithDelete) finder.castView(view, R.id.initiate_repair_edit, "field 'mRepairContent'");
    // The description names both the field and the method because the same view is stored and then
    // given a click listener.
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_edit_layout, "field 'mEditLayout' and method 'Click'");
    target.mEditLayout = (LinearLayout) finder.castView(view, R.id.initiate_repair_edit_layout, "field 'mEditLayout'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on a later main-thread pass, which keeps a quick double tap from running Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_camera_layout, "field 'mRepairCameraLayout'");
    target.mRepairCameraLayout = (RelativeLayout) finder.castView(view, R.id.initiate_repair_camera_layout, "field 'mRepairCameraLayout'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_scan_layout, "field 'mRepairScanLayout'");
    target.mRepairScanLayout = (RelativeLayout) finder.castView(view, R.id.initiate_repair_scan_layout, "field 'mRepairScanLayout'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_equipment_name, "field 'mRepairEquipmentName'");
    target.mRepairEquipmentName = (TextView) finder.castView(view, R.id.initiate_repair_equipment_name, "field 'mRepairEquipmentName'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_equipment_address, "field 'mRepairEquipmentAddress'");
    target.mRepairEquipmentAddress = (TextView) finder.castView(view, R.id.initiate_repair_equipment_address, "field 'mRepairEquipmentAddress'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_image_1, "field 'mRepairImage1' and method 'Click'");
    target.mRepairImage1 = (ImageView) finder.castView(view, R.id.initiate_repair_image_1, "field 'mRepairImage1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_image_2, "field 'mRepairImage2' and method 'Click'");
    target.mRepairImage2 = (ImageView) finder.castView(view, R.id.initiate_repair_image_2, "field 'mRepairImage2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // The camera, voice, scanning, change-room and commit views follow the same find, cast and
    // listen pattern, each forwarding to the same Click method.
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_camera_btn, "field 'mRepairCamera' and method 'Click'");
    target.mRepairCamera = (ImageView) finder.castView(view, R.id.initiate_repair_camera_btn, "field 'mRepairCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_voice_btn, "field 'mRepairVoice' and method 'Click'");
    target.mRepairVoice = (ImageView) finder.castView(view, R.id.initiate_repair_voice_btn, "field 'mRepairVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_scanning_btn, "field 'mRepairScanning' and method 'Click'");
    target.mRepairScanning = (ImageView) finder.castView(view, R.id.initiate_repair_scanning_btn, "field 'mRepairScanning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // The person, phone and address inputs are bound without listeners; the activity reads their
    // text when it builds the request.
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_person_name, "field 'mRepairPersonName'");
    target.mRepairPersonName = (EditTextWithDelete) finder.castView(view, R.id.initiate_repair_person_name, "field 'mRepairPersonName'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_phone_number, "field 'mRepairPhoneNumber'");
    target.mRepairPhoneNumber = (EditTextWithDelete) finder.castView(view, R.id.initiate_repair_phone_number, "field 'mRepairPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_address, "field 'mRepairAddress'");
    target.mRepairAddress = (EditTextWithDelete) finder.castView(view, R.id.initiate_repair_address, "field 'mRepairAddress'");
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_change_room, "field 'mRepairChangeRoom' and method 'Click'");
    target.mRepairChangeRoom = (ImageView) finder.castView(view, R.id.initiate_repair_change_room, "field 'mRepairChangeRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.initiate_repair_commit_btn, "field 'mRepairCommit' and method 'Click'");
    target.mRepairCommit = (Button) finder.castView(view, R.id.initiate_repair_commit_btn, "field 'mRepairCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  /**
   * Clears the same twenty fields that bind set. Listeners already attached to the views are left
   * in place.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.initiateRepairLl = null;
    target.mRepairType = null;
    target.mRepairContent = null;
    target.mEditLayout = null;
    target.mRepairCameraLayout = null;
    target.mRepairScanLayout = null;
    target.mRepairEquipmentName = null;
    target.mRepairEquipmentAddress = null;
    target.mRepairImage1 = null;
    target.mRepairImage2 = null;
    target.mRepairCamera = null;
    target.mRepairVoice = null;
    target.mRepairScanning = null;
    target.mRepairPersonName = null;
    target.mRepairPhoneNumber = null;
    target.mRepairAddress = null;
    target.mRepairChangeRoom = null;
    target.mRepairCommit = null;
  }
}
