/*
 * Creates and binds the rows of MeetingRoomUseListAdapter, which must also implement
 * MeetingRoomUseListBinder. onCreateViewHolder inflates the item layout with the adapter's own
 * inflater, wraps it in a MeetingRoomUseListViewHolder and passes it to the binder's
 * initViewHolder. onBindViewHolder later passes each holder and its position to bindViewHolder.
 * Only view type 0 exists, so every row uses one layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.meetingroom.MeetingRoomUseListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.MeetingRoomUseListHolders.MeetingRoomUseListViewHolder;

public class MeetingRoomUseListDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Rejects any adapter that is not a binder. The binder casts in the create and bind
        // methods below assume this check has passed.
        if (!(adapter instanceof MeetingRoomUseListBinder)) {
            throw new RuntimeException("The adapter class MeetingRoomUseListAdapter must implement the binder interface MeetingRoomUseListAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        MeetingRoomUseListAdapter concreteAdapter = (MeetingRoomUseListAdapter) adapter;

        // Type 0 is the only case, in line with getViewTypeCount() returning 1. Any other value
        // falls through to the IllegalArgumentException below.
        switch (viewType) {
            case 0: {


                // Inflate view
                final View v = concreteAdapter.getInflater().inflate(R.layout.meeting_rom_item, parent, false);

                // Create view holder
                MeetingRoomUseListViewHolder vh = new MeetingRoomUseListViewHolder(v);

                // Call binder method initViewHolder()
                ((MeetingRoomUseListBinder) adapter).initViewHolder(vh, v, parent);

                return vh;
            }

        }

        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

        MeetingRoomUseListBinder concreteAdapter = (MeetingRoomUseListBinder) adapter;

        // A holder of any other class has no binder method, so it raises IllegalArgumentException
        // naming that holder.
        if (holder instanceof MeetingRoomUseListViewHolder) {
            concreteAdapter.bindViewHolder((MeetingRoomUseListViewHolder) holder, position);
        }
        else{
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+holder.toString());
        }
    }
}
