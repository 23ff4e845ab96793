/*
 * Connects a VisitorRegistrationDetailFragment to its layout. bind looks up each required view by
 * id in source, casts it into the matching field of the target, and attaches click handlers that
 * forward to the fragment's methods. unbind clears the view fields again. Because it assigns the
 * fields and calls the methods directly, those members cannot be private.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class VisitorRegistrationDetailFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.visitor.VisitorRegistrationDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field or method description when the id is
   * missing, so the layout must contain every id used here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar and title are stored like any other field, so they are available when the
    // fragment's initUI sets up the action bar.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_name, "field 'visitorName'");
    target.visitorName = finder.castView(view, R.id.tv_visitor_detail_name, "field 'visitorName'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_gender, "field 'visitorGender'");
    target.visitorGender = finder.castView(view, R.id.tv_visitor_detail_gender, "field 'visitorGender'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_phone_num, "field 'visitorPhoneNum'");
    target.visitorPhoneNum = finder.castView(view, R.id.tv_visitor_detail_phone_num, "field 'visitorPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_reason, "field 'visitorReason'");
    target.visitorReason = finder.castView(view, R.id.tv_visitor_detail_reason, "field 'visitorReason'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_date, "field 'visitorDate'");
    target.visitorDate = finder.castView(view, R.id.tv_visitor_detail_date, "field 'visitorDate'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_old, "field 'visitorDateOld'");
    target.visitorDateOld = finder.castView(view, R.id.tv_visitor_detail_old, "field 'visitorDateOld'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_carNo, "field 'visitorCarNo'");
    target.visitorCarNo = finder.castView(view, R.id.tv_visitor_detail_carNo, "field 'visitorCarNo'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_person_name_yz, "field 'personName'");
    target.personName = finder.castView(view, R.id.tv_visitor_detail_person_name_yz, "field 'personName'");
    view = finder.findRequiredView(source, R.id.tv_visitor_detail_address, "field 'personAddress'");
    target.personAddress = finder.castView(view, R.id.tv_visitor_detail_address, "field 'personAddress'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // the phone icon reaches callPhoneClickListener only once.
    view = finder.findRequiredView(source, R.id.iv_visitor_detail_num_click, "method 'callPhoneClickListener'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.callPhoneClickListener();
        }
      });
    // The accept and reject buttons share buttonClickListener and pass the clicked view, so the
    // fragment can tell them apart by its id.
    view = finder.findRequiredView(source, R.id.btn_visitor_detail_ok_click, "method 'buttonClickListener'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.buttonClickListener(p0);
        }
      });
    // Bound the same way as the accept button; buttonClickListener sets operateFlag from whichever
    // id arrives.
    view = finder.findRequiredView(source, R.id.btn_visitor_detail_err_click, "method 'buttonClickListener'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.buttonClickListener(p0);
        }
      });
  }

  /**
   * Only the view fields are reset here; the click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.visitorName = null;
    target.visitorGender = null;
    target.visitorPhoneNum = null;
    target.visitorReason = null;
    target.visitorDate = null;
    target.visitorDateOld = null;
    target.visitorCarNo = null;
    target.personName = null;
    target.personAddress = null;
  }
}
