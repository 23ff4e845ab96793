/*
 * Dispatches view-holder creation and binding for ScheduledMRoomAdapter to the adapter's own
 * ScheduledMRoomAdapterBinder methods. checkBinderInterfaceImplemented has to pass before the
 * other calls, because onCreateViewHolder and onBindViewHolder cast the adapter to the binder
 * without checking. A created holder is set up once through initViewHolder, and each later bind
 * passes the holder and its position to bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledMRoomAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.MeetingRoomUseListHolders;

/**
 * Routes creation and binding for ScheduledMRoomAdapter to ScheduledMRoomAdapterBinder. Only view type 0 exists, and it inflates R.layout.meeting_rom_item.
 */
public class ScheduledMRoomAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Fails fast with a RuntimeException when the adapter lacks the binder interface, instead
        // of a ClassCastException on the first create or bind.
        if (!(adapter instanceof ScheduledMRoomAdapterBinder)) {
            throw new RuntimeException("The adapter class ScheduledMRoomAdapter must implement the binder interface ScheduledMRoomAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        // The cast to ScheduledMRoomAdapter is needed for getInflater(); any other adapter type
        // throws ClassCastException here.
        ScheduledMRoomAdapter concreteAdapter = (ScheduledMRoomAdapter) adapter;

        switch (viewType) {
            case 0: {
                final View v = concreteAdapter.getInflater().inflate(R.layout.meeting_rom_item, parent, false);
                MeetingRoomUseListHolders.MeetingRoomUseListViewHolder vh = new MeetingRoomUseListHolders.MeetingRoomUseListViewHolder(v);
                ((ScheduledMRoomAdapterBinder) adapter).initViewHolder(vh, v, parent);
                return vh;
            }
        }

        // Any viewType other than 0 ends here, which matches getViewTypeCount() returning 1.
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        ScheduledMRoomAdapterBinder concreteAdapter = (ScheduledMRoomAdapterBinder) adapter;
        // Only MeetingRoomUseListViewHolder holders can be bound; a holder of any other class
        // throws.
        if (holder instanceof MeetingRoomUseListHolders.MeetingRoomUseListViewHolder) {
            concreteAdapter.bindViewHolder((MeetingRoomUseListHolders.MeetingRoomUseListViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }
}
