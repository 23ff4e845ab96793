/*
 * The report waiting list adapter implements this contract so that the delegator can pass it each
 * newly created holder for setup and each position for binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.ReportWaitingListViewHolders.ReportWaitingListItemHolder;

public  interface ReportWaitingListAdapterBinder {
    void bindViewHolder(ReportWaitingListItemHolder holder, int position);

    /**
     * Called right after a ViewHolder has been created.
     */
    void onViewHolderCreated(ReportWaitingListItemHolder holder, View viewHolderLayout, ViewGroup parent);

}
