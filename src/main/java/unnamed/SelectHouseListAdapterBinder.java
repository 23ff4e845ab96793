package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for the view holder and item binder
 */
@SuppressWarnings("unused")
public interface SelectHouseListAdapterBinder {


	/**
	 * Fills the holder for position pos. Called on every bind, including for recycled holders.
	 */
	void bindViewHolder(SelectHouseItemViewHolders.SelectHouseItemViewHolder holder, int pos);

	/**
	 * Will be called when view holders are created
	 */
	void onViewHolderCreated(SelectHouseItemViewHolders.SelectHouseItemViewHolder viewholder, View view, ViewGroup viewGroup);

}
