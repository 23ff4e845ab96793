/*
 * Two hooks per tile: one fills a holder for an adapter position, the other receives the holder
 * with its item view and parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by MyInspectionDetailImageViewRecyclerViewAdapter and called by its delegator for
 * each picture tile.
 */
public interface ImageItemViewType {

  void bindViewHolder(ImageItemViewHolders.ViewHolder holder, int position);

  void onPostBind(ImageItemViewHolders.ViewHolder holder, View itemView, ViewGroup parent);
}
