/*
 * Delegator for the annotated-adapter library that drives GdCommunitySelectAdapter.
 * checkBinderInterfaceImplemented requires GdCommunitySelectAdapterBinder, and onCreateViewHolder
 * inflates item_check_filter through the adapter's inflater for view type 0. onBindViewHolder then
 * passes each CompanyViewHolder and its position to the binder. Any other view type or holder
 * class throws IllegalArgumentException, because the adapter shows a single kind of row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.gd.GdCommunitySelectAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Binds GdCommunitySelectAdapter to its one item layout. The adapter must implement GdCommunitySelectAdapterBinder.
 */
public class GdCommunitySelectAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof GdCommunitySelectAdapterBinder)) {
      throw new RuntimeException("The adapter class GdCommunitySelectAdapter must implement the binder interface GdCommunitySelectAdapterBinder ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    // This cast succeeds only for adapters that pass checkBinderInterfaceImplemented; any other
    // adapter throws ClassCastException here.
    GdCommunitySelectAdapterBinder binder = (GdCommunitySelectAdapterBinder) adapter;
    if (viewHolder instanceof GdCommunitySelectHolders.CompanyViewHolder) {
      binder.bindViewHolder((GdCommunitySelectHolders.CompanyViewHolder) viewHolder, position);
    } else {
      // The message names the holder through toString, which identifies the class that had no
      // binder method.
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // The adapter is cast to the concrete adapter class because getInflater comes from it; any
    // other adapter class throws ClassCastException.
    GdCommunitySelectAdapter gdCommunitySelectAdapter = (GdCommunitySelectAdapter) adapter;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = gdCommunitySelectAdapter.getInflater().inflate(R.layout.item_check_filter, parent, false);
        // The holder looks up its child views from this freshly inflated row.
        GdCommunitySelectHolders.CompanyViewHolder holder = new GdCommunitySelectHolders.CompanyViewHolder(itemView);
        return holder;

      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
