/*
 * Connects MyInspectionDetailImageViewRecyclerViewAdapter to ImageItemViewHolders.ViewHolder
 * through the ImageItemViewType interface. checkBinderInterfaceImplemented guards the casts that
 * the other two methods make. onCreateViewHolder inflates the item layout with the adapter's
 * inflater, wraps it in a holder and lets onPostBind prepare it. onBindViewHolder then forwards
 * each holder and its position to bindViewHolder. Both callbacks go through the adapter, and this
 * class holds no state of its own.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.MyInspectionDetailImageViewRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Binds MyInspectionDetailImageViewRecyclerViewAdapter to its one item layout. The adapter must implement ImageItemViewType.
 */
public class MyInspectionDetailImageViewRecyclerViewAdapterDelegator implements SupportRecyclerAdapterDelegator {

  /**
   * A missing interface shows up here as a RuntimeException, not later as a ClassCastException in
   * the casts below.
   */
  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof ImageItemViewType)) {
      throw new RuntimeException("The adapter class MyInspectionDetailImageViewRecyclerViewAdapter must implement the binder interface ImageItemViewType ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    // The cast depends on the interface check above; without it, an adapter lacking
    // ImageItemViewType fails here.
    ImageItemViewType binder = (ImageItemViewType) adapter;
    // onCreateViewHolder only ever makes ImageItemViewHolders.ViewHolder, so the else branch is
    // reached only with a holder created elsewhere, and it throws rather than skipping the bind.
    if (viewHolder instanceof ImageItemViewHolders.ViewHolder) {
      binder.bindViewHolder((ImageItemViewHolders.ViewHolder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // The concrete adapter type is needed here only for getInflater().
    MyInspectionDetailImageViewRecyclerViewAdapter myInspectionDetailImageViewRecyclerViewAdapter = (MyInspectionDetailImageViewRecyclerViewAdapter) adapter;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = myInspectionDetailImageViewRecyclerViewAdapter.getInflater().inflate(R.layout.fragment_inspection_detail_sub_list_image_item, parent, false);
        ImageItemViewHolders.ViewHolder holder = new ImageItemViewHolders.ViewHolder(itemView);
        ImageItemViewType binder = (ImageItemViewType) adapter;
        // initMethod: the binder sets up each new holder before it is returned.
        binder.onPostBind(holder, itemView, parent);
        return holder;

      // Any viewType but 0 throws, which keeps this switch in line with getViewTypeCount()
      // returning 1.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
