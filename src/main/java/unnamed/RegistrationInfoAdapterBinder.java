package unnamed;

/**
 * Interface for the view holder and item binder
 */
@SuppressWarnings("unused")
public interface RegistrationInfoAdapterBinder {


	/**
	 * Called for each position with a holder for the item layout, including recycled holders.
	 */
	void bindViewHolder(RegistrationInfoItemViewHolders.RegistrationInfoItemViewHolder holder, int pos);

}
