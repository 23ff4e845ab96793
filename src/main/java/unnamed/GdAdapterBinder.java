/*
 * Binding contract for work-order rows. GdAdapterDelegator casts the adapter to this type and
 * calls it for each position.
 */
package unnamed;

/**
 * GdAdapter implements this to fill one order row.
 */
public interface GdAdapterBinder {

  void bindViewHolder(GdAdapterHolders.GdItemViewHolder holder, int position);
}
