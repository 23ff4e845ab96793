/*
 * A RecyclerView adapter for the devices of one inspection task. The constructor fixes the
 * callback, the task status, the task id, a task-level position and the check state. Each row
 * binds a normal or abnormal tag, the check-in and scan badges, the device icon, name and address,
 * and a right-hand status label. A click passes the task data and the row's device to the
 * callback. onPostBind hides the labels according to status, and setCheckState changes the check
 * state and rebinds every row.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.DevicesListHolders;
import unnamed.DevicesListViewType;

public class MyInspectionDevicesListRecyclerViewAdapter extends ListAdapter<List<InspectionSubTaskData>> implements DevicesListViewType {

    /**
     * This must be non-null, because clicks call it without a check.
     */
    private InspectionDevicesListFragment.DevicesListCallback listener;

    private String status;
    private String taskId;
    /**
     * The task's position, passed unchanged to the callback. It is not the row index that
     * bindViewHolder receives.
     */
    private int position;
    private String checkState;

    public MyInspectionDevicesListRecyclerViewAdapter(Context context, InspectionDevicesListFragment.DevicesListCallback listener,
                                                      String status, String taskId, int position, String checkState) {
        super(context);
        this.listener = listener;
        this.status = status;
        this.taskId = taskId;
        this.position = position;
        this.checkState = checkState;
    }

    @ViewType(initMethod = true, layout = R.layout.fragment_inspection_devices_list_item,
            views = {
                    @ViewField(id = R.id.iv_devices_list_item_icon, name = "item_icon", type = ImageView.class),
                    @ViewField(id = R.id.tv_devices_list_item_right_tip, name = "right_tip", type = TextView.class),
                    @ViewField(id = R.id.tv_devices_list_item_title, name = "title", type = TextView.class),
                    @ViewField(id = R.id.tv_devices_list_item_title_tip, name = "title_tip", type = TextView.class),
                    @ViewField(id = R.id.tv_devices_list_item_sub_title, name = "sub_title", type = TextView.class),
                    @ViewField(id = R.id.tv_devices_list_item_right_scan, name = "sub_is_scan", type = TextView.class),
                    @ViewField(id = R.id.fl_qian_dao, name = "qian_dao", type = FrameLayout.class)
            })
    public final int viewType = 0;

    @Override
    public void bindViewHolder(final DevicesListHolders.ViewHolder holder, final int position) {
        final InspectionSubTaskData data = getItems().get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click rewrites the shared status field when it is "0" or "3": a skipped row
                // sets "3" and any other row sets "0". For example, with status "0", tapping a row
                // whose isJump is "1" sets status to "3", so later binds stop showing badges and
                // every later click reports "3" until a non-skipped row is tapped.
                if ("0".equals(status) || "3".equals(status)) {
                    if ("1".equals(data.isJump)) {
                        status = "3";
                    } else {
                        status = "0";
                    }
                }
                // isPos is true only when status is "0" and latitude is non-empty. latitude must
                // be non-null, because isEmpty is called on it directly.
                boolean isPos = false;
                if ("0".equals(status)) {
                    if (!data.latitude.isEmpty())
                        isPos = true;
                }

                listener.onDevicesListItemListener(taskId, status,
                        MyInspectionDevicesListRecyclerViewAdapter.this.position, isPos, checkState, data);
            }
        });

        // A subResult of "0" gets the green label, and any other value, including null, gets the
        // red one.
        if ("0".equals(data.subResult)) {
            holder.titleTip.setText("正常");
            ViewCompat.setBackgroundTintList(holder.titleTip, ContextCompat.getColorStateList(
                    holder.titleTip.getContext(), android.R.color.holo_green_light));
        } else {
            holder.titleTip.setText("异常");
            ViewCompat.setBackgroundTintList(holder.titleTip, ContextCompat.getColorStateList(
                    holder.titleTip.getContext(), android.R.color.holo_red_light));
        }

        //签到
        // A recycled row may carry the badges of an earlier row, so both start hidden.
        holder.qianDao.setVisibility(View.GONE);
        holder.subIsScan.setVisibility(View.GONE);
        // Badges appear only when status is "0". The check-in badge needs a non-empty latitude and
        // a checkIn of "0". The scan badge needs a needScan of "1" and an isScan of "0".
        if ("0".equals(status)) {
            if (!(data.latitude.isEmpty()) &&
                    "0".equals(data.checkIn)) {
                holder.qianDao.setVisibility(View.VISIBLE);
            }

            if (!(TextUtils.isEmpty(data.isScan)) &&
                    "1".equals(data.needScan) &&
                    "0".equals(data.isScan)) {
                holder.subIsScan.setVisibility(View.VISIBLE);
            }
        }

        Glide.with(holder.itemIcon.getContext())
                .load(data.devPic)
                .placeholder(R.drawable.icon_pic)
                .into(holder.itemIcon);

        // A null name or address shows as empty text, so a recycled row never keeps an earlier
        // row's text.
        holder.title.setText((data.devName != null) ? data.devName : "");
        holder.subTitle.setText((data.devAddr != null) ? data.devAddr : "");

        // A checkState of "2" or "3" overrides the per-row label for every row.
        if ("2".equals(checkState)) {
            holder.rightTip.setText("挂起处理中");
        } else if ("3".equals(checkState)) {
            holder.rightTip.setText("挂起");
        } else {
            if ("1".equals(data.isJump)) {
                holder.rightTip.setText("跳检");
            } else {
                // This local shadows the status field. A null subStatus defaults to "3", which,
                // like "2", clears the label text.
                String status = "3";

                if (data.subStatus != null)
                    status = data.subStatus;

                // A subStatus outside "0" to "3" matches no case and leaves whatever text the view
                // already had.
                switch (status) {
                    case "1":
                        holder.rightTip.setText("完成");
                        break;
                    case "0":
                        holder.rightTip.setText("进行中");
                        break;
                    case "3":
                    case "2":
                        holder.rightTip.setText("");
                        break;
                }
            }
        }
    }

    @Override
    public void onPostBind(DevicesListHolders.ViewHolder holder, View itemView, ViewGroup parent) {
        // A status of "1" hides both labels and "2" hides only the right label. No branch here
        // makes them visible again.
        if ("1".equals(status)) {
            holder.rightTip.setVisibility(View.GONE);
            holder.titleTip.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            holder.rightTip.setVisibility(View.GONE);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows so the new checkState label appears on each one.
     */
    public void setCheckState(String state){
        checkState = state;
        notifyDataSetChanged();
    }
}
