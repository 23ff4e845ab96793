/*
 * Binder contract over DevicesListHolders.ViewHolder. One method fills a row for its position; the
 * other also receives the item view and its parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by MyInspectionDevicesListRecyclerViewAdapter and called by its delegator for each
 * device row.
 */
public interface DevicesListViewType {

  void bindViewHolder(DevicesListHolders.ViewHolder holder, int position);

  void onPostBind(DevicesListHolders.ViewHolder holder, View itemView, ViewGroup parent);
}
