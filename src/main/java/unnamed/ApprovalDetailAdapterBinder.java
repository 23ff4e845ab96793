/*
 * Contract the adapter implements to fill one approval-process step holder at a position.
 */
package unnamed;

public interface ApprovalDetailAdapterBinder {

  void bindViewHolder(ApprovalDetailViewHolders.ApprovalDetailViewHolder holder, int position);

}
