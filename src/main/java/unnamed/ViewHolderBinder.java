package unnamed;

public interface ViewHolderBinder {

    void bindViewHolder(TicketListViewHolder.ItemHolder holder, int position);
}
