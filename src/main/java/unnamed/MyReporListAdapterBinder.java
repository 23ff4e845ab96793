/*
 * The delegator casts MyReporListAdapter to this type and calls bindViewHolder once for each
 * position.
 */
package unnamed;

public interface MyReporListAdapterBinder {

    void bindViewHolder(MyReporListAdapterHolders.ItemViewHolder holder, int position);
}
