/*
 * Connects RecyclerView callbacks for the selectable sub-fee list to its adapter, which doubles as
 * the binder. checkBinderInterfaceImplemented rejects an adapter without the binder interface.
 * onCreateViewHolder inflates the one sub-item layout with the adapter's inflater and gives the
 * binder one chance to set up each new holder. onBindViewHolder forwards each holder and position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.gd.GdFeeSubAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Binds GdFeeSubAdapter to its one item layout. The adapter must implement GdFeeSubAdapterBinder.
 */
public class GdFeeSubAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof GdFeeSubAdapterBinder)) {
      throw new RuntimeException("The adapter class GdFeeSubAdapter must implement the binder interface GdFeeSubAdapterBinder ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    // This cast throws ClassCastException if the binder interface check above was never run for an
    // adapter that lacks it.
    GdFeeSubAdapterBinder binder = (GdFeeSubAdapterBinder) adapter;
    if (viewHolder instanceof GdFeeSubHolders.Holder) {
      binder.onBindViewHolder((GdFeeSubHolders.Holder) viewHolder, position);
    } else {
      // Any holder class other than the one created below is refused here rather than bound.
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // Only a GdFeeSubAdapter provides the getInflater used below; any other adapter type fails
    // this cast.
    GdFeeSubAdapter gdFeeSubAdapter = (GdFeeSubAdapter) adapter;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = gdFeeSubAdapter.getInflater().inflate(R.layout.gd_collection_list_sub_item, parent, false);
        GdFeeSubHolders.Holder holder = new GdFeeSubHolders.Holder(itemView);
        GdFeeSubAdapterBinder binder = (GdFeeSubAdapterBinder) adapter;
        // initMethod: the binder sets up each new holder before it is returned.
        binder.onBindView(holder, itemView, parent);
        return holder;

      default:
        // With a view type count of 1, any viewType other than 0 is rejected immediately.
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
