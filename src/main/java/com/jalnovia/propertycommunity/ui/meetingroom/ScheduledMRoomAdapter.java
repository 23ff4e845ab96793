/*
 * Binds the rooms of one room type: each row shows the room's name and description, draws its used
 * times on a CustomBarView and offers a booking button. A tap hands that row's room to the
 * listener set through setOnRoomClickListener; with no listener set, the tap does nothing. It
 * reuses MeetingRoomUseListViewHolder, whose fields come from the view ids listed in the
 * annotation.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MeetingRoomUseListHolders.MeetingRoomUseListViewHolder;
import unnamed.ScheduledMRoomAdapterBinder;

/**
 * Rooms of one room type: name, description and the day's bookings as a bar. The button hands
 * the room to the OnRoomClickListener.
 */
public class ScheduledMRoomAdapter extends ListAdapter<List<ScheduledMRoomData>> implements ScheduledMRoomAdapterBinder {

    /**
     * Maps each view id in the row layout to the holder field that bindViewHolder uses. With
     * initMethod = true, initViewHolder runs for each new holder, and it has nothing to set up
     * here.
     */
    @ViewType(
            layout = R.layout.meeting_rom_item,
            views = {
                    @ViewField(id = R.id.meetingroom_list_item_name, name = "nameText", type = TextView.class),
                    @ViewField(id = R.id.meetingroom_list_item_des, name = "descText", type = TextView.class),
                    @ViewField(id = R.id.meetingroom_list_item_btn, name = "actionButton", type = Button.class),
                    @ViewField(id = R.id.meetingroom_use_custom_view, name = "customBarView", type = CustomBarView.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    /**
     * Optional. While it is null, button taps are ignored.
     */
    private OnRoomClickListener listener;

    public ScheduledMRoomAdapter(Context context) {
        super(context);
    }

    public void setOnRoomClickListener(OnRoomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViewHolder(MeetingRoomUseListViewHolder vh, View v, ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(MeetingRoomUseListViewHolder holder, int position) {
        final ScheduledMRoomData data = getItems().get(position);
        holder.nameText.setText(data.getResourceName());
        holder.descText.setText(data.getResourceDes());
        // The bar gets this room's used times on every bind, so a recycled row redraws for the
        // current room instead of keeping the previous room's bookings.
        holder.customBarView.setUsedTimes(data.getUsedTimes());
        // The label is set in code on each bind, whatever text the layout holds.
        holder.actionButton.setText("预订");
        // The listener is read at tap time, so one set after binding still gets taps. The final
        // data fixes which room this row reports.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRoomClick(data);
                }
            }
        });
    }

    public interface OnRoomClickListener {
        void onRoomClick(ScheduledMRoomData data);
    }
}
