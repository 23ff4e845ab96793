/*
 * Fills one deal-list row; the delegator calls it for each position.
 */
package unnamed;

public interface ComplainDealAdapterBinder {

    void bindViewHolder(ComplainDealAdapterHolders.ItemViewHolder holder, int position);
}
