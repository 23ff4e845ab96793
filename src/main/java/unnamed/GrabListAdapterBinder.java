/*
 * Implemented by the grab-list adapter to fill each row holder.
 */
package unnamed;

public interface GrabListAdapterBinder {

  public void bindViewHolder(GrabListItemHolders.GrabListItemViewHolder viewHolder, int position);
}
