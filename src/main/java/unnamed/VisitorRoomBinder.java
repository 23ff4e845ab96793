/*
 * Declares what VisitorRoomAdapterDelegator calls: onViewHolderCreated once per new holder,
 * bindViewHolder for each position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface VisitorRoomBinder {
    void bindViewHolder(CompanyItemHolders.CompanyItemViewHolder h, int position);
    void onViewHolderCreated(CompanyItemHolders.CompanyItemViewHolder h, View v, ViewGroup parent);
}
