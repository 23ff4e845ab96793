/*
 * Binds one date's bookings as review rows showing theme, address, time and auditor, and sends the
 * pass or reject choice to the OnAuditActionListener. The annotated view type names the row layout
 * and the holder fields that bindViewHolder fills from the item at its position in the ListAdapter
 * list. The pass button sends target state "2" and the reject button sends "3", so the listener
 * gets both the booking and the state to move it to. setListener has to be called before any
 * button can be tapped, because the click handlers call the listener directly.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MyAuditSubListBinder;
import unnamed.MyAuditSubListHolders.MyAuditSubViewHolder;

/**
 * The bookings of one date for review. Only a booking waiting for review (state "1") shows the
 * pass and reject buttons.
 */
public class MyAuditSubListAdapter extends ListAdapter<List<MyScheduledListSubData>> implements MyAuditSubListBinder {

    /**
     * Maps each view id in the row layout to the MyAuditSubViewHolder field that bindViewHolder
     * uses. With initMethod = true, initViewHolder runs for each new holder, and it has nothing to
     * set up here.
     */
    @ViewType(
            layout = R.layout.my_audit_sub_item,
            views = {
                    @ViewField(id = R.id.llayout, name = "rootLayout", type = RelativeLayout.class),
                    @ViewField(id = R.id.my_audit_meeting_theme_tv, name = "themeText", type = TextView.class),
                    @ViewField(id = R.id.my_audit_meeting_office, name = "officeText", type = TextView.class),
                    @ViewField(id = R.id.my_audit_meeting_time, name = "timeText", type = TextView.class),
                    @ViewField(id = R.id.my_auditor, name = "auditorText", type = TextView.class),
                    @ViewField(id = R.id.my_audit_pass_btn, name = "passButton", type = Button.class),
                    @ViewField(id = R.id.my_audit_rejust_btn, name = "rejectButton", type = Button.class),
                    @ViewField(id = R.id.my_audit_sub_item_btn_rl, name = "buttonLayout", type = RelativeLayout.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    /**
     * Receives pass and reject taps. It is set through setListener and read at tap time, not at
     * bind time.
     */
    private OnAuditActionListener listener;

    public MyAuditSubListAdapter(Context context) {
        super(context);
    }

    public void setListener(OnAuditActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViewHolder(MyAuditSubViewHolder vh, View v, ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(MyAuditSubViewHolder holder, int position) {
        final MyScheduledListSubData data = getItems().get(position);
        holder.themeText.setText(data.getTheme());
        holder.officeText.setText(data.getAddress());
        holder.timeText.setText(data.getOrdertime());
        holder.auditorText.setText(data.getAuditor());
        // A recycled holder may come from a pending row, so the bar has to be set both ways on
        // every bind. For example, state "2" gives GONE, and a null state also gives GONE because
        // "1".equals(null) is false.
        holder.buttonLayout.setVisibility("1".equals(data.getState()) ? View.VISIBLE : View.GONE);
        // Both listeners are replaced on every bind, and each one captures the final data for this
        // position. A reused holder therefore never acts on the booking it showed before.
        holder.passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAudit(data, "2");
            }
        });
        holder.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAudit(data, "3");
            }
        });
    }

    /**
     * state "2" passes the booking, "3" rejects it.
     */
    public interface OnAuditActionListener {
        void onAudit(MyScheduledListSubData data, String state);
    }
}
