/*
 * Methods an address-history adapter must implement so the delegator can bind rows and set up
 * newly created view holders.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface AddressHistoryAdapterBinder {
public void bindViewHolder(AddressHistoryHolders.AddressHistoryViewHolder holder, int position);

public void onViewHolderCreated(AddressHistoryHolders.AddressHistoryViewHolder holder, View itemView, ViewGroup parent);

}
