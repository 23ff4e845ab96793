/*
 * Binding hook called by AddressBookAdapterDelegator for each address book row.
 */
package unnamed;

public interface AddressBookAdapterBinder {
    public void bindViewHolder(AddressBookHolders.AddressBookViewHolder holder, int position);
}
