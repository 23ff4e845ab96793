/*
 * Connects the fragment's layout to its fields and click handler. bind looks up the repair count,
 * complaint count and heading TextViews by id and sends clicks on the repair and complaint
 * containers to switchOnClick. unbind clears those fields. The parent binder runs first in both
 * methods, so the views it handles are set up before these.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class MyServiceControlRepairAndComplaintFragment$$ViewBinder<T extends MyServiceControlRepairAndComplaintFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted field name in its message when the id is missing
        // from the inflated layout, so each of these ids must exist there.
        target.repairNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_service_control_repair_total_num, "field 'repairNum'"), R.id.tv_my_service_control_repair_total_num, "field 'repairNum'");
        target.complaintNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_service_control_complaint_total_num, "field 'complaintNum'"), R.id.tv_my_service_control_complaint_total_num, "field 'complaintNum'");
        target.textViewType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_service_control_repair_complaint_type, "field 'textViewType'"), R.id.tv_my_service_control_repair_complaint_type, "field 'textViewType'");
        ((View) finder.findRequiredView(source, R.id.ll_my_service_control_repair_onclick, "method 'switchOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchOnClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_my_service_control_complaint_onclick, "method 'switchOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchOnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.repairNum = null;
        target.complaintNum = null;
        target.textViewType = null;
    }
}
