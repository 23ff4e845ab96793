/*
 * Fills one check-list row; the delegator calls it for each position.
 */
package unnamed;

public interface ComplainCheckAdapterBinder {

    void bindViewHolder(ComplainCheckAdapterHolders.ItemViewHolder holder, int position);
}
