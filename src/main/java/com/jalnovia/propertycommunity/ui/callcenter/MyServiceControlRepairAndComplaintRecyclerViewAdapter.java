/*
 * Backs one RecyclerView with two separate lists, repair records and complaint records. The
 * current SwitchState decides which list getItems, getItemCount, addItems, setItems and removeItem
 * work on, and which view type every row gets. The bind methods from RepairComplaintBinder cast
 * each item to the matching record type and fill the row. Missing text is shown as empty, and a
 * missing score is shown as zero stars. Clicking a repair row opens GdDetailActivity for that
 * record.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlComplaintResultListData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlRepairResultListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.DebugLog;
import unnamed.RepairComplaintBinder;
import unnamed.ServiceControlViewHolders2;

public class MyServiceControlRepairAndComplaintRecyclerViewAdapter extends ListAdapter<List<ListData>> implements RepairComplaintBinder {
    /**
     * Null until the first setItems for that tab. getItemCount treats null as zero, but addItems
     * and removeItem need a list that has already been set.
     */
    private List<ListData> repairItems;
    private List<ListData> complaintItems;
    private MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState switchState = MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR;
    /**
     * The annotation lists the views the repair holder exposes. Its value must match the 0 that
     * getItemViewType returns for repair rows, and the constructor assigns that value.
     */
    @ViewType(initMethod = true, layout = R.layout.fragment_my_service_control_repair_recyclerview_item, views = {@ViewField(id = R.id.iv_my_service_repair_icon, name = "icon", type = ImageView.class), @ViewField(id = R.id.tv_my_service_repair_content, name = "content", type = TextView.class), @ViewField(id = R.id.tv_my_service_repair_title, name = "title", type = TextView.class), @ViewField(id = R.id.tv_my_service_repair_state, name = "state", type = TextView.class), @ViewField(id = R.id.tv_my_service_repair_time, name = "time", type = TextView.class), @ViewField(id = R.id.rt_my_service_repair_ratingBar, name = "ratingBar", type = RatingBar.class)})
    public final int repairViewType;
    @ViewType(initMethod = true, layout = R.layout.fragment_my_service_control_complaint_recyclerview_item, views = {@ViewField(id = R.id.iv_my_service_complaint_icon, name = "icon", type = ImageView.class), @ViewField(id = R.id.tv_my_service_complaint_content, name = "content", type = TextView.class), @ViewField(id = R.id.tv_my_service_complaint_title, name = "title", type = TextView.class), @ViewField(id = R.id.tv_my_service_complaint_state, name = "state", type = TextView.class), @ViewField(id = R.id.rt_my_service_complaint_ratingBar, name = "ratingBar", type = RatingBar.class), @ViewField(id = R.id.tv_my_service_complaint_time, name = "time", type = TextView.class)})
    public final int complaintViewType;

    public enum SwitchState {
        REPAIR,
        COMPLAINT
    }

    public MyServiceControlRepairAndComplaintRecyclerViewAdapter(Context context) {
        super(context);
        repairViewType = 0;
        complaintViewType = 1;
    }

    /**
     * Maps a numeric state code to an icon. For example, "1" gives the sent-out icon, "5" or "6"
     * gives the complete icon, and "3" falls to the repairing default. A null or non-numeric code
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getStateIcon(String state) {
        int i = R.drawable.repair_list_repairing;
        switch (Integer.parseInt(state)) {
            case 1:
                return R.drawable.repair_list_sendout;
            case 5:
            case 6:
                return R.drawable.repair_list_complete;
            default:
                return i;
        }
    }

    /**
     * A full notifyDataSetChanged is needed because switching changes the item count and the view
     * type of every position.
     */
    public void setSwitchState(MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState switchState) {
        this.switchState = switchState;
        notifyDataSetChanged();
    }

    @Override
    public void bindComplaintViewHolder(ServiceControlViewHolders2.ComplaintViewHolder holder, int position) {
        // getItems returns the complaint list here, because this holder type is only used while
        // the state is COMPLAINT.
        ServiceControlComplaintResultListData listData = (ServiceControlComplaintResultListData) getItems().get(position);
        if (listData != null) {
            holder.title.setText(TextUtils.isEmpty(listData.complainName) ? "" : listData.complainName);
            holder.content.setText(TextUtils.isEmpty(listData.content) ? "" : listData.content);
            holder.time.setText(TextUtils.isEmpty(listData.ymd) ? "" : listData.ymd);
            holder.state.setText(TextUtils.isEmpty(listData.state) ? "" : listData.state);
            // The score is parsed as an int and widened to float, so "4" gives 4.0 stars. An empty
            // score gives 0, and a non-numeric one makes parseInt throw.
            float rating = TextUtils.isEmpty(listData.score) ? 0.0f : Integer.parseInt(listData.score);
            holder.ratingBar.setRating(rating);
        }
    }

    @Override
    public void createComplaintViewHolder(ServiceControlViewHolders2.ComplaintViewHolder holder, View itemView, ViewGroup parent) {
    }

    @Override
    public void bindRepairViewHolder(final ServiceControlViewHolders2.RepairViewHolder holder, int position) {
        // Cast to the repair record type, because this holder type is only used while the state is
        // REPAIR.
        final ServiceControlRepairResultListData listData = (ServiceControlRepairResultListData) getItems().get(position);
        if (listData != null) {
            holder.title.setText(TextUtils.isEmpty(listData.repairName) ? "" : listData.repairName);
            holder.content.setText(TextUtils.isEmpty(listData.repairAddress) ? "" : listData.repairAddress);
            float rating = TextUtils.isEmpty(listData.satisfaction) ? 0.0f : Integer.parseInt(listData.satisfaction);
            holder.ratingBar.setRating(rating);
            holder.state.setText(TextUtils.isEmpty(listData.repairState) ? "" : listData.repairState);
            holder.time.setText(TextUtils.isEmpty(listData.ymd) ? "" : listData.ymd);
            holder.icon.setImageResource(getStateIcon(listData.stateCode));
            // The listener captures this row's listData, so each click opens the record that was
            // bound at that moment. Rebinding a recycled row replaces the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("repairid", listData.id);
                    intent.putExtra("repairtypename", listData.repairName);
                    intent.putExtra("repairstate", listData.state);
                    intent.putExtra("type", "3");
                    intent.setClass(v.getContext(), GdDetailActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public void createRepairViewHolder(ServiceControlViewHolders2.RepairViewHolder holder, View itemView, ViewGroup parent) {
    }

    @Override
    public void addItems(List<ListData> list) {
        // Appends to whichever list the current state selects, so a page that arrives after a tab
        // switch lands in the newly selected list.
        if (this.switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR) {
            if (!this.repairItems.contains(list)) {
            }
            this.repairItems.addAll(list);
            notifyDataSetChanged();
            return;
        }
        if (!this.complaintItems.contains(list)) {
        }
        this.complaintItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR) {
            if (this.repairItems != null) {
                return this.repairItems.size();
            }
            return 0;
        } else if (this.complaintItems != null) {
            return this.complaintItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row in a tab has the same type, so position is not used. 0 and 1 match
        // repairViewType and complaintViewType.
        return this.switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR ? 0 : 1;
    }

    @Override
    public List<ListData> getItems() {
        // Returns the live list rather than a copy, so the fragment's clear() on it changes the
        // adapter's data directly.
        return this.switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR ? this.repairItems : this.complaintItems;
    }

    @Override
    public void removeItem(int position) {
        if (switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR) {
            this.repairItems.remove(position);
        } else {
            this.complaintItems.remove(position);
        }
        // Later rows are rebound so that they see their new positions. For example, removing
        // position 1 from 5 rows leaves 4, and the range (1, 3) is refreshed.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItems().size() - position);
    }

    @Override
    public void setItems(List<ListData> list) {
        DebugLog.log("my service control Repair and complaint setItems ");
        if (this.switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR) {
            // Stores the caller's list itself, so later addItems calls add to that same list
            // object.
            this.repairItems = list;
        } else {
            this.complaintItems = list;
        }
        notifyDataSetChanged();
    }
}
