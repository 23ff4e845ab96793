/*
 * Binding contract for company rows; GdCommunitySelectAdapterDelegator casts the adapter to it to
 * bind each position.
 */
package unnamed;

/**
 * GdCommunitySelectAdapter implements this to fill one company row.
 */
public interface GdCommunitySelectAdapterBinder {

  void bindViewHolder(GdCommunitySelectHolders.CompanyViewHolder holder, int position);
}
