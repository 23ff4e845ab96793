/*
 * The delegator casts MyReporDepartmentChildAdapter to this type and calls bindViewHolder once for
 * each position.
 */
package unnamed;

public interface MyReporDepartmentChildAdapterBinder {

    void bindViewHolder(MyReporDepartmentChildAdapterHolders.ItemViewHolder holder, int position);
}
