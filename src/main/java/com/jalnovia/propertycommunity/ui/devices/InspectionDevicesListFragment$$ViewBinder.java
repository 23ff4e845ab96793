/*
 * Binds the fragment's toolbar, title, audit-task panel, pause report panel and audit buttons from
 * a layout source into the fragment's package-visible fields, and clears them again on unbind.
 * bind first lets the parent binder fill its own fields, then looks up each id with
 * findRequiredView and casts it to the field's declared type. unbind calls the parent's unbind and
 * then nulls each field set here, so the fragment keeps no view references after its layout is
 * released.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class InspectionDevicesListFragment$$ViewBinder<T extends InspectionDevicesListFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so inherited fields such as the list view are set before the
    // fields below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception that names the quoted field when the id is absent, so
    // every id used here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_devices_list_expand_title, "field 'expandTitle'");
    target.expandTitle = finder.castView(view, R.id.tv_devices_list_expand_title, "field 'expandTitle'");
    view = finder.findRequiredView(source, R.id.ll_audit_task, "field 'auditTask'");
    target.auditTask = finder.castView(view, R.id.ll_audit_task, "field 'auditTask'");
    view = finder.findRequiredView(source, R.id.tv_devices_list_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_devices_list_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_devices_list_person, "field 'person'");
    target.person = finder.castView(view, R.id.tv_devices_list_person, "field 'person'");
    view = finder.findRequiredView(source, R.id.tv_devices_list_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_devices_list_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.ll_report, "field 'reportView'");
    // The target field is declared as a plain View, so this one needs no cast.
    target.reportView = view;
    view = finder.findRequiredView(source, R.id.tv_devices_report_reason, "field 'reportReason'");
    target.reportReason = finder.castView(view, R.id.tv_devices_report_reason, "field 'reportReason'");
    view = finder.findRequiredView(source, R.id.tv_devices_report_time, "field 'reportTime'");
    target.reportTime = finder.castView(view, R.id.tv_devices_report_time, "field 'reportTime'");
    view = finder.findRequiredView(source, R.id.rc_devices_report_pic, "field 'reportPic'");
    target.reportPic = finder.castView(view, R.id.rc_devices_report_pic, "field 'reportPic'");
    view = finder.findRequiredView(source, R.id.btn_devices_audit_reject, "field 'reportReject'");
    target.reportReject = finder.castView(view, R.id.btn_devices_audit_reject, "field 'reportReject'");
    view = finder.findRequiredView(source, R.id.btn_devices_audit_passed, "field 'reportPassed'");
    target.reportPassed = finder.castView(view, R.id.btn_devices_audit_passed, "field 'reportPassed'");
    view = finder.findRequiredView(source, R.id.btn_devices_jie_gua, "field 'reportJieGua'");
    target.reportJieGua = finder.castView(view, R.id.btn_devices_jie_gua, "field 'reportJieGua'");
  }

  /**
   * Mirrors bind: the parent clears its fields first, then this class clears its own.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulls exactly the fields assigned in bind, so any field added to bind needs a matching line
    // here.
    target.toolbar = null;
    target.tv_title = null;
    target.expandTitle = null;
    target.auditTask = null;
    target.time = null;
    target.person = null;
    target.content = null;
    target.reportView = null;
    target.reportReason = null;
    target.reportTime = null;
    target.reportPic = null;
    target.reportReject = null;
    target.reportPassed = null;
    target.reportJieGua = null;
  }
}
