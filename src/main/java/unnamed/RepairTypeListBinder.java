/*
 * Implemented by the adapter so the delegator can hand it each item row to fill.
 */
package unnamed;

public interface RepairTypeListBinder {

    void bindItemViewHolder(RepairTypeViewHolders.ItemViewHolder holder, int position);
}
