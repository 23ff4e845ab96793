/*
 * Connects GdFeeListAdapter to the annotated-adapter library for its single row type.
 * checkBinderInterfaceImplemented rejects an adapter that lacks the binder interface.
 * onCreateViewHolder inflates the fee row layout, wraps it in a holder and passes it to the
 * binder's onBindView. onBindViewHolder casts the holder and forwards the position to the binder.
 * Both paths cast the adapter, so the explicit checks fail with a clear message where a bare
 * ClassCastException would otherwise occur.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.gd.GdFeeListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Binds GdFeeListAdapter to its one item layout. The adapter must implement GdFeeListAdapterBinder.
 */
public class GdFeeListAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof GdFeeListAdapterBinder)) {
      throw new RuntimeException("The adapter class GdFeeListAdapter must implement the binder interface GdFeeListAdapterBinder ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    GdFeeListAdapterBinder binder = (GdFeeListAdapterBinder) adapter;
    // Any holder that is not the class onCreateViewHolder makes is rejected with an exception
    // rather than bound.
    if (viewHolder instanceof GdFeeListHolders.Holder) {
      binder.onBindViewHolder((GdFeeListHolders.Holder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // The concrete cast is needed for getInflater, which the binder interface does not offer.
    GdFeeListAdapter gdFeeListAdapter = (GdFeeListAdapter) adapter;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = gdFeeListAdapter.getInflater().inflate(R.layout.gd_fee_list, parent, false);
        GdFeeListHolders.Holder holder = new GdFeeListHolders.Holder(itemView);
        GdFeeListAdapterBinder binder = (GdFeeListAdapterBinder) adapter;
        // initMethod: the binder sets up each new holder before it is returned.
        binder.onBindView(holder, itemView, parent);
        return holder;

      default:
        // Any view type other than 0 throws, matching the single type counted by getViewTypeCount.
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
