package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.MyScheduledListHolders.MyScheduledListViewHolder;

/**
 * Implemented by the adapter. The delegator checks for it before use.
 */
public interface MyScheduledListBinder {

    /**
     * Called when the view holder was created.
     * You may do some initialization stuff here.
     *
     * @param vh The created view holder
     */
    void initViewHolder(MyScheduledListViewHolder vh, View v, ViewGroup parent);

    /**
     * Called on every bind with the row's adapter position.
     */
    void bindViewHolder(MyScheduledListViewHolder holder, int position);
}
