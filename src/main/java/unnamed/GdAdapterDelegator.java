/*
 * Delegator for the annotated-adapter library that drives GdAdapter.
 * checkBinderInterfaceImplemented requires the adapter to implement GdAdapterBinder, and
 * onCreateViewHolder inflates gd_list_item through the adapter's inflater for view type 0.
 * onBindViewHolder then hands each GdItemViewHolder to the binder. Any other view type or holder
 * class throws, since only one row kind exists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.gd.GdAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Binds GdAdapter to its one item layout. The adapter must implement GdAdapterBinder.
 */
public class GdAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof GdAdapterBinder)) {
      throw new RuntimeException("The adapter class GdAdapter must implement the binder interface GdAdapterBinder ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    // This cast succeeds only for adapters that pass checkBinderInterfaceImplemented; any other
    // adapter throws ClassCastException here.
    GdAdapterBinder binder = (GdAdapterBinder) adapter;
    if (viewHolder instanceof GdAdapterHolders.GdItemViewHolder) {
      binder.bindViewHolder((GdAdapterHolders.GdItemViewHolder) viewHolder, position);
    } else {
      // The message names the holder through toString, which identifies its class.
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // The adapter is cast to GdAdapter, not to the binder, because getInflater comes from
    // GdAdapter; any other adapter class throws ClassCastException.
    GdAdapter gdAdapter = (GdAdapter) adapter;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = gdAdapter.getInflater().inflate(R.layout.gd_list_item, parent, false);
        GdAdapterHolders.GdItemViewHolder holder = new GdAdapterHolders.GdItemViewHolder(itemView);
        return holder;

      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
