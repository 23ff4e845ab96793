package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.MeetingRoomUseListHolders.MeetingRoomUseListViewHolder;

/**
 * Implemented by the adapter. The delegator checks for it before either callback runs.
 */
public interface MeetingRoomUseListBinder {

    /**
     * Called when the view holder was created.
     * You may do some initialization stuff here.
     *
     * @param vh The created view holder
     */
    void initViewHolder(MeetingRoomUseListViewHolder vh, View v, ViewGroup parent);

    /**
     * Called on every bind with the row's adapter position.
     */
    void bindViewHolder(MeetingRoomUseListViewHolder holder,int position);
}
