package unnamed;

/**
 * Interface for the view holder and item binder
 */
@SuppressWarnings("unused")
public interface SelectInfoAdapterBinder {


	/**
	 * Fills the title for position pos, including on recycled holders.
	 */
	void bindViewHolder(SelectInfoItemViewHolders.SelectInfoItemViewHolder holder, int pos);

}
