package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.MeetingRoomUseListHolders;

/**
 * Implemented by ScheduledMRoomAdapter. The delegator checks for it before use.
 */
public interface ScheduledMRoomAdapterBinder {

    /**
     * Called once when the view holder was created.
     */
    void initViewHolder(MeetingRoomUseListHolders.MeetingRoomUseListViewHolder vh, View v, ViewGroup parent);

    /**
     * Called on every bind with the row's adapter position.
     */
    void bindViewHolder(MeetingRoomUseListHolders.MeetingRoomUseListViewHolder holder, int position);
}
