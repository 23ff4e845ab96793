package unnamed;

/**
 * Bind viewholder for actual data
 */
public interface PropertyNoticeAdapterBinder {


	/**
	 * Called on every bind with the adapter position. This is the binder's only hook.
	 */
	public void bindViewHolder(PropertyNoticeViewHolders.PropertyNoticeViewHolder vh0, int position);
}
