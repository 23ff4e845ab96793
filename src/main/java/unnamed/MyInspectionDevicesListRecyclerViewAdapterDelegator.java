/*
 * Connects MyInspectionDevicesListRecyclerViewAdapter to DevicesListHolders.ViewHolder through the
 * DevicesListViewType interface. checkBinderInterfaceImplemented verifies the interface that both
 * callbacks cast to. onCreateViewHolder inflates the devices list item layout, wraps it in a
 * holder and calls onPostBind before returning it. onBindViewHolder hands each holder and its
 * position to bindViewHolder. All work is delegated to the adapter, and this class keeps nothing
 * between calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.MyInspectionDevicesListRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Binds MyInspectionDevicesListRecyclerViewAdapter to its one item layout. The adapter must implement DevicesListViewType.
 */
public class MyInspectionDevicesListRecyclerViewAdapterDelegator implements SupportRecyclerAdapterDelegator {

  /**
   * Failing here names the missing interface, instead of leaving a ClassCastException to appear
   * later during binding.
   */
  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof DevicesListViewType)) {
      throw new RuntimeException("The adapter class MyInspectionDevicesListRecyclerViewAdapter must implement the binder interface DevicesListViewType ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    // Relies on the interface check above for this cast to succeed.
    DevicesListViewType binder = (DevicesListViewType) adapter;
    // Only DevicesListHolders.ViewHolder is accepted. Any other holder class throws
    // IllegalArgumentException instead of being left unbound.
    if (viewHolder instanceof DevicesListHolders.ViewHolder) {
      binder.bindViewHolder((DevicesListHolders.ViewHolder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // Cast to the concrete adapter class only to reach getInflater().
    MyInspectionDevicesListRecyclerViewAdapter myInspectionDevicesListRecyclerViewAdapter = (MyInspectionDevicesListRecyclerViewAdapter) adapter;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = myInspectionDevicesListRecyclerViewAdapter.getInflater().inflate(R.layout.fragment_inspection_devices_list_item, parent, false);
        DevicesListHolders.ViewHolder holder = new DevicesListHolders.ViewHolder(itemView);
        DevicesListViewType binder = (DevicesListViewType) adapter;
        // initMethod: the binder sets up each new holder before it is returned.
        binder.onPostBind(holder, itemView, parent);
        return holder;

      // Any type other than 0 is rejected, matching the single type reported by
      // getViewTypeCount().
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
