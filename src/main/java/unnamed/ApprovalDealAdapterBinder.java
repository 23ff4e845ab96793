/*
 * Contract the adapter implements to fill one approval-deal row holder at a position.
 */
package unnamed;

public interface ApprovalDealAdapterBinder {

  void bindViewHolder(ApprovalDealViewHolders.ApprovalDealViewHolder holder, int position);

}
