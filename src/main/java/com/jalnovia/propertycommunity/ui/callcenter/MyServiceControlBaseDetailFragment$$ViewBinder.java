/*
 * Fills MyServiceControlBaseDetailFragment's thirteen view fields from its layout, wires its click
 * handler, and clears those fields again on unbind. Each view is looked up by id with
 * findRequiredView, which throws with the quoted description if the id is missing. castView then
 * assigns the view to the field's type. Two views, the play image and the edit text, send clicks
 * to the same target.play method, which tells them apart by view id.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;

public class MyServiceControlBaseDetailFragment$$ViewBinder<T extends MyServiceControlBaseDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and stores it before
    // the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.tv_call_person_name, "field 'personInfoName'");
    target.personInfoName = finder.castView(view, R.id.tv_call_person_name, "field 'personInfoName'");
    view = finder.findRequiredView(source, R.id.tv_call_person_num, "field 'personInfoNum'");
    target.personInfoNum = finder.castView(view, R.id.tv_call_person_num, "field 'personInfoNum'");
    view = finder.findRequiredView(source, R.id.tv_call_person_address, "field 'personInfoAddress'");
    target.personInfoAddress = finder.castView(view, R.id.tv_call_person_address, "field 'personInfoAddress'");
    view = finder.findRequiredView(source, R.id.tv_call_person_type, "field 'personInfoType'");
    target.personInfoType = finder.castView(view, R.id.tv_call_person_type, "field 'personInfoType'");
    view = finder.findRequiredView(source, R.id.tv_call_person_content, "field 'personCallContent'");
    target.personCallContent = finder.castView(view, R.id.tv_call_person_content, "field 'personCallContent'");
    view = finder.findRequiredView(source, R.id.tv_call_person_record_time_total, "field 'recordTime'");
    target.recordTime = finder.castView(view, R.id.tv_call_person_record_time_total, "field 'recordTime'");
    // The play image is both a field and a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.iv_call_person_play, "field 'play' and method 'play'");
    target.play = finder.castView(view, R.id.iv_call_person_play, "field 'play'");
    // Debounced listener. The clicked view is passed on so play can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play(v);
      }
    });
    // The three counters, then the arrears, complaint and repair totals, are plain fields with no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_call_person_in_tips, "field 'callInCount'");
    target.callInCount = finder.castView(view, R.id.tv_call_person_in_tips, "field 'callInCount'");
    view = finder.findRequiredView(source, R.id.tv_call_person_go_tips, "field 'callGoCount'");
    target.callGoCount = finder.castView(view, R.id.tv_call_person_go_tips, "field 'callGoCount'");
    view = finder.findRequiredView(source, R.id.tv_call_person_refuse_tips, "field 'callRefuseCount'");
    target.callRefuseCount = finder.castView(view, R.id.tv_call_person_refuse_tips, "field 'callRefuseCount'");
    view = finder.findRequiredView(source, R.id.tv_call_person_arrears_total, "field 'otherArrearsTotal'");
    target.otherArrearsTotal = finder.castView(view, R.id.tv_call_person_arrears_total, "field 'otherArrearsTotal'");
    view = finder.findRequiredView(source, R.id.tv_call_person_complaint_count, "field 'otherComplaintTotal'");
    target.otherComplaintTotal = finder.castView(view, R.id.tv_call_person_complaint_count, "field 'otherComplaintTotal'");
    view = finder.findRequiredView(source, R.id.tv_call_person_repair_count, "field 'otherRepairTotal'");
    target.otherRepairTotal = finder.castView(view, R.id.tv_call_person_repair_count, "field 'otherRepairTotal'");
    // The edit text view has no field. It is looked up only to attach the click listener, which
    // calls the same play method as the image.
    view = finder.findRequiredView(source, R.id.tv_call_person_edit, "method 'play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play(v);
      }
    });
  }

  /**
   * Only the thirteen fields are nulled; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    // The fragment's posted callbacks check recordTime and play for null because of this clearing.
    target.personInfoName = null;
    target.personInfoNum = null;
    target.personInfoAddress = null;
    target.personInfoType = null;
    target.personCallContent = null;
    target.recordTime = null;
    target.play = null;
    target.callInCount = null;
    target.callGoCount = null;
    target.callRefuseCount = null;
    target.otherArrearsTotal = null;
    target.otherComplaintTotal = null;
    target.otherRepairTotal = null;
  }
}
