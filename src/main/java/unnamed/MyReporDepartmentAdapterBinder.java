/*
 * The delegator casts MyReporDepartmentAdapter to this type and calls bindViewHolder once for each
 * position it shows.
 */
package unnamed;

public interface MyReporDepartmentAdapterBinder {

    void bindViewHolder(MyReporDepartmentAdapterHolders.ItemViewHolder holder, int position);
}
