/*
 * Fills one sub-condition row; the delegator calls it for each position.
 */
package unnamed;

public interface ComplainConditionSelectSubAdapterBinder {

    void bindViewHolder(ComplainConditionSelectSubAdapterHolders.ItemViewHolder holder, int position);
}
