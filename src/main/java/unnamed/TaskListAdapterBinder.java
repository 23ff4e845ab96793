/*
 * Two callbacks over TaskListAdapterHolders.TaskViewHolder: initViewHolder receives the holder
 * with its view and parent, and bindViewHolder receives the holder and a position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by MyInspectionTaskListRecyclerViewAdapter and called by its delegator for each
 * task row.
 */
public interface TaskListAdapterBinder {

  void bindViewHolder(TaskListAdapterHolders.TaskViewHolder holder, int position);

  void initViewHolder(TaskListAdapterHolders.TaskViewHolder holder, View view, ViewGroup parent);
}
