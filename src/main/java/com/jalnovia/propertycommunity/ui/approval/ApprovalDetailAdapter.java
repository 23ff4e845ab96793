/*
 * Lists the steps of one approval process for ApprovalDetailActivity, one row per
 * ApprovalProcessList, using a single layout type whose time and description views the ViewType
 * annotation declares. bindViewHolder copies each step's time and approval info into those views;
 * rows change only when the activity replaces the items.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.content.Context;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ApprovalProcessList;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ApprovalDetailAdapterBinder;
import unnamed.ApprovalDetailViewHolders;

public class ApprovalDetailAdapter extends ListAdapter<List<ApprovalProcessList>>  implements ApprovalDetailAdapterBinder{
    public ApprovalDetailAdapter(Context context) {
        super(context);
    }

    @ViewType(
            layout = R.layout.approval_process_item,
            views = {
                    @ViewField(
                            id = R.id.approval_process_step_time,
                            name = "time",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.approval_process_step_des,
                            name = "des",
                            type = TextView.class)
            })
    public final int viewType = 0;


    @Override
    public void bindViewHolder(ApprovalDetailViewHolders.ApprovalDetailViewHolder holder, int position) {
        // The position indexes the current items, so the list must be set before rows are bound;
        // ApprovalDetailActivity.showProcessList sets it.
        ApprovalProcessList step = getItems().get(position);
        holder.stepTimeView.setText(step.getTime());
        holder.stepDesView.setText(step.getApprove_info());
    }

}
