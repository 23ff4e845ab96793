package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.MyScheduledListHolders;

/**
 * Implemented by ScheduledAllOfficeAdapter. The delegator checks for it before use.
 */
public interface ScheduledAllOfficeAdapterBinder {

    /**
     * Called once when the view holder was created.
     */
    void initViewHolder(MyScheduledListHolders.MyScheduledListViewHolder vh, View v, ViewGroup parent);

    /**
     * Called on every bind with the row's adapter position.
     */
    void bindViewHolder(MyScheduledListHolders.MyScheduledListViewHolder holder, int position);
}
