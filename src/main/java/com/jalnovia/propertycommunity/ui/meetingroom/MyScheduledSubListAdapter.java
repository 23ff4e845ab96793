/*
 * Binds each of the user's meeting-room bookings into a list row with theme, address, booking time
 * and a status label and image, and sends row and button taps outward. A row tap passes the
 * booking to OnScheduledActionListener.onItemClick. An action-button tap opens a
 * CancelScheduledDialog for that booking's order id, with this adapter as its listener, and the
 * reason it reports is forwarded to the same listener. Both paths dereference mListener without a
 * check, so setListener must be called before any tap.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.views.dialog.CancelScheduledDialog;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.MyScheduledSubListBinder;
import unnamed.MyScheduledSubListHolders.MyScheduledSubViewHolder;

public class MyScheduledSubListAdapter extends ListAdapter<List<MyScheduledListSubData>> implements
        CancelScheduledDialog.ReasonListener,
        MyScheduledSubListBinder {

    /**
     * Only one row type is declared, so every item uses the my_scheduled_sub_item layout.
     */
    @ViewType(
            layout = R.layout.my_scheduled_sub_item,
            views = {
                    @ViewField(id = R.id.llayout, name = "lLayout", type = RelativeLayout.class),
                    @ViewField(id = R.id.my_scheduled_meeting_theme_tv, name = "themeTv", type = TextView.class),
                    @ViewField(id = R.id.my_scheduled_meeting_office, name = "scheduledOfficeTv", type = TextView.class),
                    @ViewField(id = R.id.my_scheduled_meeting_time, name = "scheduledTimeTv", type = TextView.class),
                    @ViewField(id = R.id.my_scheduled_state, name = "scheduledState", type = TextView.class),
                    @ViewField(id = R.id.my_scheduled_state_img, name = "scheduledStateImg", type = ImageView.class),
                    @ViewField(id = R.id.my_scheduled_btn, name = "scheduledBtn", type = Button.class),
                    @ViewField(id = R.id.my_scheduled_sub_btn_rl, name = "scheduledBtnRl", type = RelativeLayout.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    public OnScheduledActionListener mListener;
    public Context mContext;

    public MyScheduledSubListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setListener(OnScheduledActionListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReasonConfirmed(String reason, String orderId) {
        // The dialog reports the reason first and the order id second, while the listener takes
        // the order id first, so the two arguments are swapped when forwarding.
        mListener.onReasonConfirmed(orderId, reason);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void bindViewHolder(MyScheduledSubViewHolder holder, int position) {
        // Declared final so both click listeners below can capture this row's booking; each bind
        // replaces both listeners, so a recycled row never acts on an earlier booking.
        final MyScheduledListSubData data = getItems().get(position);

        holder.themeText.setText(data.getTheme());
        holder.officeText.setText(data.getAddress());
        holder.timeText.setText(data.getOrdertime());

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(data);
            }
        });

        AppLogger.d("data.getState() = " + data.getState());

        // State codes are the strings "1" to "4": pending review, approved, rejected and
        // cancelled. Any other value, including null, leaves the label and image as the recycled
        // row last had them.
        if ("1".equals(data.getState())) {// 待审核
            holder.stateText.setText("待审核");
            holder.stateImage.setBackgroundResource(R.drawable.img_schedule_meeting_audit);
            holder.actionButton.setEnabled(true);
            holder.actionButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_background));
        } else if ("2".equals(data.getState())) {// 通过
            // 设置按钮能否点击
            holder.actionButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_background));
            holder.stateImage.setBackgroundResource(R.drawable.img_schedule_meeting_pass);
            holder.stateText.setText("已通过");
            holder.actionButton.setEnabled(true);
        } else if ("3".equals(data.getState())) {// 驳回
            holder.actionButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_background));
            holder.stateImage.setBackgroundResource(R.drawable.img_schedule_meeting_rejust);
            holder.stateText.setText("已驳回");
            holder.actionButton.setEnabled(true);
        } else if ("4".equals(data.getState())) {
            holder.actionButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_unenable_background));
            holder.stateImage.setBackgroundResource(R.drawable.img_schedule_meeting_cancel);
            holder.stateText.setText("已取消");
            holder.actionButton.setEnabled(false);
        }

        // Runs after the state branch and decides the button's final enabled flag and background.
        // The button is disabled when cantCancel is "1" or the booking is cancelled (state "4"),
        // and enabled otherwise, overriding the branch. Example: state "2" with cantCancel "1"
        // ends disabled.
        if ("1".equals(data.getCantCancel()) || "4".equals(data.getState())) {
            holder.actionButton.setEnabled(false);
            holder.actionButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_unenable_background));
        } else {
            holder.actionButton.setEnabled(true);
            holder.actionButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_background));
        }

        // The listener is attached even to a disabled button, but a disabled view delivers no
        // clicks, so only cancellable bookings open the dialog.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelScheduledDialog dialog = new CancelScheduledDialog(mContext, data.getOrderId());
                dialog.setListener(MyScheduledSubListAdapter.this);
                dialog.show();
            }
        });

    }

    @Override
    public void initViewHolder(MyScheduledSubViewHolder holder, View view, ViewGroup parent) {
    }

    /**
     * Callback contract for the screen hosting the list; onReasonConfirmed takes the order id
     * before the reason, matching the swap in this adapter's onReasonConfirmed.
     */
    public interface OnScheduledActionListener {
        void onReasonConfirmed(String orderId, String reason);

        void onItemClick(MyScheduledListSubData data);
    }
}
