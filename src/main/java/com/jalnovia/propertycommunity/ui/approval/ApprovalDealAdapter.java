/*
 * Shows pending approval tasks as rows of a single layout type and reports taps through
 * ApprovalActionListener. The ViewType annotation names the row layout and its views.
 * bindViewHolder fills the holder's text views from the ApprovalTaskList at that position and
 * wires three click targets: pass, refuse and the row body. setActionListener must be called
 * before any row is tapped, because the clicks call the listener directly;
 * ApprovalDealListFragment does this right after creating the adapter.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ApprovalTaskList;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ApprovalDealAdapterBinder;
import unnamed.ApprovalDealViewHolders;

public class ApprovalDealAdapter extends ListAdapter<List<ApprovalTaskList>> implements ApprovalDealAdapterBinder {
    public ApprovalDealAdapter(Context context) {
        super(context);
    }

    private ApprovalActionListener listener;

    /**
     * Receives row actions. showActionDialog gets the task and an action code, 0 for pass or 1 for
     * refuse as set below. openDetail gets the tapped task.
     */
    public interface ApprovalActionListener {
        void showActionDialog(ApprovalTaskList approvalTask, int action);

        void openDetail(ApprovalTaskList task);
    }

    /**
     * Single view type 0. The layout and view ids here decide which views the holder offers to
     * bindViewHolder.
     */
    @ViewType(
            layout = R.layout.approval_deal_item,
            views = {
                    @ViewField(
                            id = R.id.approval_item_type_code,
                            name = "typeCode",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.approval_item_time,
                            name = "time",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.approval_item_type,
                            name = "type",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.approval_item_user_name,
                            name = "userName",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.approval_item_company_name,
                            name = "companyName",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.linearLayout,
                            name = "rLayout",
                            type = LinearLayout.class),
                    @ViewField(
                            id = R.id.approval_item_refuse_rl,
                            name = "refulseBtn",
                            type = RelativeLayout.class),
                    @ViewField(
                            id = R.id.approval_item_pass_rl,
                            name = "passBtn",
                            type = RelativeLayout.class)
            })
    public final int viewType = 0;


    @Override
    public void bindViewHolder(ApprovalDealViewHolders.ApprovalDealViewHolder holder, int position) {
        // task is final so the click listeners below capture this position's item at bind time. A
        // recycled holder gets new listeners on its next bind, which replace the old ones.
        final ApprovalTaskList task = getItems().get(position);
        holder.typeView.setText(task.getContent());
        holder.timeView.setText(task.getCreate_time());
        holder.typeCodeView.setText(task.getType_code());
        // The applicant label is put in front of the name; a null name would show as the text
        // null.
        holder.userNameView.setText("申请人:" + task.getUser_name());
        holder.companyNameView.setText(task.getCompany_name());

        holder.passLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action 0 means pass; ApprovalDealListFragment.onConfirm turns it into the value
                // pass.
                listener.showActionDialog(task, 0);
            }
        });
        holder.refuseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.showActionDialog(task, 1);
            }
        });

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openDetail(task);
            }
        });
    }

    public void setActionListener(ApprovalActionListener listener) {
        this.listener = listener;
    }
}
