/*
 * The search-result delegator calls this contract to fill each row holder with the item at a
 * position.
 */
package unnamed;

public interface CellInfoSearchResultBinder {

   void bindViewHolder(CellInfoViewHolders.CellInfoItemViewHolder viewHolder, int position);
}
