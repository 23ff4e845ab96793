package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.MyScheduledSubListHolders.MyScheduledSubViewHolder;

/**
 * Implemented by the adapter. The delegator checks for it before use.
 */
public interface MyScheduledSubListBinder {

    /**
     * Called when the view holder was created.
     * You may do some initialization stuff here.
     *
     * @param vh The created view holder
     */
    void initViewHolder(MyScheduledSubViewHolder vh, View v, ViewGroup parent);

    /**
     * Called on every bind with the row's adapter position.
     */
    void bindViewHolder(MyScheduledSubViewHolder holder, int position);
}
