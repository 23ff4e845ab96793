/*
 * Connects MyInspectionTaskListRecyclerViewAdapter to TaskListAdapterHolders.TaskViewHolder
 * through the TaskListAdapterBinder interface. checkBinderInterfaceImplemented backs the casts
 * made in the two callbacks. onCreateViewHolder inflates the task list item layout, wraps it in a
 * TaskViewHolder and calls initViewHolder once per new holder. onBindViewHolder passes each holder
 * and its position to bindViewHolder. Work done in initViewHolder therefore happens once per
 * holder, while bindViewHolder runs on every rebind.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.MyInspectionTaskListRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Binds MyInspectionTaskListRecyclerViewAdapter to its one item layout. The adapter must implement TaskListAdapterBinder.
 */
public class MyInspectionTaskListRecyclerViewAdapterDelegator implements SupportRecyclerAdapterDelegator {

  /**
   * A missing TaskListAdapterBinder is reported here by name, before any cast can throw
   * ClassCastException.
   */
  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof TaskListAdapterBinder)) {
      throw new RuntimeException("The adapter class MyInspectionTaskListRecyclerViewAdapter must implement the binder interface TaskListAdapterBinder ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    // Assumes the interface check has passed; otherwise this cast throws.
    TaskListAdapterBinder binder = (TaskListAdapterBinder) adapter;
    // Only TaskViewHolder instances bind. A holder of any other class throws
    // IllegalArgumentException with its toString() in the message.
    if (viewHolder instanceof TaskListAdapterHolders.TaskViewHolder) {
      binder.bindViewHolder((TaskListAdapterHolders.TaskViewHolder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // The concrete adapter type is needed only for getInflater().
    MyInspectionTaskListRecyclerViewAdapter myInspectionTaskListRecyclerViewAdapter = (MyInspectionTaskListRecyclerViewAdapter) adapter;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = myInspectionTaskListRecyclerViewAdapter.getInflater().inflate(R.layout.fragment_inspection_task_list_itme, parent, false);
        TaskListAdapterHolders.TaskViewHolder holder = new TaskListAdapterHolders.TaskViewHolder(itemView);
        TaskListAdapterBinder binder = (TaskListAdapterBinder) adapter;
        // initMethod: the binder sets up each new holder before it is returned.
        binder.initViewHolder(holder, itemView, parent);
        return holder;

      // Type 0 is the only type accepted, which matches the count of 1 above.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
