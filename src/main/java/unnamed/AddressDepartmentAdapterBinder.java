/*
 * Binding hook called by AddressDepartmentAdapterDelegator for each department row.
 */
package unnamed;

public interface AddressDepartmentAdapterBinder {
    public void bindViewHolder(AddressDepartmentHolders.AddressDepartmentViewHolder holder, int position);
}
