/*
 * Fills one condition row; the delegator calls it for each position.
 */
package unnamed;

public interface ComplainConditionSelectAdapterBinder {

    void bindViewHolder(ComplainConditionSelectAdapterHolders.ItemViewHolder holder, int position);
}
