/*
 * Declares the callback that fills a ticket row holder for one list position.
 */
package unnamed;

/**
 * The help-center ticket list adapter implements this to fill a ticket row at a given position.
 */
public interface ViewHolderBinder {

  void bindViewHolder(TicketListViewHolder.ItemHolder holder, int position);
}
