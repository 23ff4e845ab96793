/*
 * The delegator casts MyReporTypeAdapter to this type and calls bindViewHolder once for each
 * position.
 */
package unnamed;

public interface MyReporTypeAdapterBinder {

    void bindViewHolder(MyReporTypeAdapterHolders.ItemViewHolder holder, int position);
}
