/*
 * Connects GdDetailActivity's view fields to the views of its layout and releases them again. bind
 * looks up each resource id in source through the Finder, casts the view to the field's declared
 * type and stores it on the target. unbind sets the same 34 fields back to null, so the activity
 * stops holding views from the old layout. The quoted field text passed with each lookup is only
 * the description ButterKnife puts in the error it raises when a required view is missing or has
 * the wrong type.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class GdDetailActivity$$ViewBinder<T extends GdDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any one of these ids makes
   * binding fail at once instead of leaving a null field behind. The single view local is reused
   * for each id and carries nothing from one pair to the next.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_ll, "field 'order_detail_ll'");
    target.order_detail_ll = (LinearLayout) finder.castView(view, R.id.order_detail_ll, "field 'order_detail_ll'");
    // The toolbar, its title text and both title buttons. The activity sets click listeners on the
    // two buttons right after binding, so they must be present here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btn_title_right'");
    target.btn_title_right = (ImageView) finder.castView(view, R.id.btn_title_right, "field 'btn_title_right'");
    view = finder.findRequiredView(source, R.id.btn_title_left, "field 'btn_title_left'");
    target.btn_title_left = (ImageView) finder.castView(view, R.id.btn_title_left, "field 'btn_title_left'");
    // Order summary views: repair type, content, the picture row with two thumbnails, the
    // equipment block, and the owner's name, phone and address. The activity fills these from the
    // loaded order and makes the picture and equipment layouts visible only when it has data for
    // them.
    view = finder.findRequiredView(source, R.id.order_detail_repair_type, "field 'mOrderRepairType'");
    target.mOrderRepairType = (TextView) finder.castView(view, R.id.order_detail_repair_type, "field 'mOrderRepairType'");
    view = finder.findRequiredView(source, R.id.order_detail_content, "field 'mOrderContent'");
    target.mOrderContent = (TextView) finder.castView(view, R.id.order_detail_content, "field 'mOrderContent'");
    view = finder.findRequiredView(source, R.id.order_detail_camera_layout, "field 'mImageLayout'");
    target.mImageLayout = (RelativeLayout) finder.castView(view, R.id.order_detail_camera_layout, "field 'mImageLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_repair_image_1, "field 'mOrderCamera1'");
    target.mOrderCamera1 = (ImageView) finder.castView(view, R.id.order_detail_repair_image_1, "field 'mOrderCamera1'");
    view = finder.findRequiredView(source, R.id.order_detail_repair_image_2, "field 'mOrderCamera2'");
    target.mOrderCamera2 = (ImageView) finder.castView(view, R.id.order_detail_repair_image_2, "field 'mOrderCamera2'");
    view = finder.findRequiredView(source, R.id.order_detail_equipment_layout, "field 'mScanInfoLayout'");
    target.mScanInfoLayout = (RelativeLayout) finder.castView(view, R.id.order_detail_equipment_layout, "field 'mScanInfoLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_equipment_name, "field 'mOrderEquipmentName'");
    target.mOrderEquipmentName = (TextView) finder.castView(view, R.id.order_detail_equipment_name, "field 'mOrderEquipmentName'");
    view = finder.findRequiredView(source, R.id.order_detail_equipment_address, "field 'mOrderEquipmentAddress'");
    target.mOrderEquipmentAddress = (TextView) finder.castView(view, R.id.order_detail_equipment_address, "field 'mOrderEquipmentAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_owner_name, "field 'mOrderOwnerName'");
    target.mOrderOwnerName = (TextView) finder.castView(view, R.id.order_detail_owner_name, "field 'mOrderOwnerName'");
    view = finder.findRequiredView(source, R.id.order_detail_owner_phone, "field 'mOrderOwnerPhone'");
    target.mOrderOwnerPhone = (TextView) finder.castView(view, R.id.order_detail_owner_phone, "field 'mOrderOwnerPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_owner_address, "field 'mOrderOwnerAddress'");
    target.mOrderOwnerAddress = (TextView) finder.castView(view, R.id.order_detail_owner_address, "field 'mOrderOwnerAddress'");
    // Progress indicator for the five steps. Step 1 has a state icon and two connector lines, and
    // steps 2 to 5 have one line each. Each step also has a FrameLayout container that the
    // activity empties and refills with a read-only or an editable step view.
    view = finder.findRequiredView(source, R.id.order_detail_step_1_line_1, "field 'step_1_line_1'");
    target.step_1_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_1_line_1, "field 'step_1_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_1_state, "field 'step_1_state'");
    target.step_1_state = (ImageView) finder.castView(view, R.id.order_detail_step_1_state, "field 'step_1_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_1_line_2, "field 'step_1_line_2'");
    target.step_1_line_2 = (ImageView) finder.castView(view, R.id.order_detail_step_1_line_2, "field 'step_1_line_2'");
    view = finder.findRequiredView(source, R.id.order_detail_step_1_layout, "field 'step_1_layout'");
    target.step_1_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_1_layout, "field 'step_1_layout'");
    view = finder.findRequiredView(source, R.id.order_detail_step_2_state, "field 'step_2_state'");
    target.step_2_state = (ImageView) finder.castView(view, R.id.order_detail_step_2_state, "field 'step_2_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_2_line_1, "field 'step_2_line_1'");
    target.step_2_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_2_line_1, "field 'step_2_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_2_layout, "field 'step_2_layout'");
    target.step_2_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_2_layout, "field 'step_2_layout'");
    view = finder.findRequiredView(source, R.id.order_detail_step_3_state, "field 'step_3_state'");
    target.step_3_state = (ImageView) finder.castView(view, R.id.order_detail_step_3_state, "field 'step_3_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_3_line_1, "field 'step_3_line_1'");
    target.step_3_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_3_line_1, "field 'step_3_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_3_layout, "field 'step_3_layout'");
    target.step_3_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_3_layout, "field 'step_3_layout'");
    view = finder.findRequiredView(source, R.id.order_detail_step_4_state, "field 'step_4_state'");
    target.step_4_state = (ImageView) finder.castView(view, R.id.order_detail_step_4_state, "field 'step_4_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_4_line_1, "field 'step_4_line_1'");
    target.step_4_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_4_line_1, "field 'step_4_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_4_layout, "field 'step_4_layout'");
    target.step_4_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_4_layout, "field 'step_4_layout'");
    view = finder.findRequiredView(source, R.id.order_detail_step_5_state, "field 'step_5_state'");
    target.step_5_state = (ImageView) finder.castView(view, R.id.order_detail_step_5_state, "field 'step_5_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_5_line_1, "field 'step_5_line_1'");
    target.step_5_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_5_line_1, "field 'step_5_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_5_layout, "field 'step_5_layout'");
    target.step_5_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_5_layout, "field 'step_5_layout'");
    // Row wrappers for steps 3 and 4. The activity hides the step 3 row when the hang step has no
    // usable data and shows it again when it inflates a hang view into it.
    view = finder.findRequiredView(source, R.id.order_detail_step_3_ll, "field 'order_detail_step_3_ll'");
    target.order_detail_step_3_ll = (LinearLayout) finder.castView(view, R.id.order_detail_step_3_ll, "field 'order_detail_step_3_ll'");
    view = finder.findRequiredView(source, R.id.order_detail_step_4_ll, "field 'order_detail_step_4_ll'");
    target.order_detail_step_4_ll = (LinearLayout) finder.castView(view, R.id.order_detail_step_4_ll, "field 'order_detail_step_4_ll'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. After this, code that still
   * reads one of these fields on the target gets null instead of a view from the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.order_detail_ll = null;
    target.mToolbar = null;
    target.title_text = null;
    target.btn_title_right = null;
    target.btn_title_left = null;
    target.mOrderRepairType = null;
    target.mOrderContent = null;
    target.mImageLayout = null;
    target.mOrderCamera1 = null;
    target.mOrderCamera2 = null;
    target.mScanInfoLayout = null;
    target.mOrderEquipmentName = null;
    target.mOrderEquipmentAddress = null;
    target.mOrderOwnerName = null;
    target.mOrderOwnerPhone = null;
    target.mOrderOwnerAddress = null;
    target.step_1_line_1 = null;
    target.step_1_state = null;
    target.step_1_line_2 = null;
    target.step_1_layout = null;
    target.step_2_state = null;
    target.step_2_line_1 = null;
    target.step_2_layout = null;
    target.step_3_state = null;
    target.step_3_line_1 = null;
    target.step_3_layout = null;
    target.step_4_state = null;
    target.step_4_line_1 = null;
    target.step_4_layout = null;
    target.step_5_state = null;
    target.step_5_line_1 = null;
    target.step_5_layout = null;
    target.order_detail_step_3_ll = null;
    target.order_detail_step_4_ll = null;
  }
}
