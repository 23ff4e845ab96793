/*
 * Callback that the delegator uses to bind a ticket detail row by position.
 */
package unnamed;

public interface TicketDetailListAdapterBinder{

  void bindViewHolder(TicketDetailViewHolders.TicketDetailViewHolder con, int pos);


}
