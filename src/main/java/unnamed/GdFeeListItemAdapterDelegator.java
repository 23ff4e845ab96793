/*
 * Routes RecyclerView callbacks for the fee-item list to its adapter, which also acts as the
 * binder. checkBinderInterfaceImplemented fails fast when the adapter lacks the binder interface.
 * onCreateViewHolder inflates the single item layout through the adapter's inflater and lets the
 * binder set up the holder once. onBindViewHolder casts the adapter again and passes the holder
 * and position to the binder on every bind.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.gd.GdFeeListItemAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Binds GdFeeListItemAdapter to its one item layout. The adapter must implement GdFeeListItemAdapterBinder.
 */
public class GdFeeListItemAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof GdFeeListItemAdapterBinder)) {
      throw new RuntimeException("The adapter class GdFeeListItemAdapter must implement the binder interface GdFeeListItemAdapterBinder ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    // If checkBinderInterfaceImplemented was skipped and the adapter lacks the interface, this
    // cast throws ClassCastException.
    GdFeeListItemAdapterBinder binder = (GdFeeListItemAdapterBinder) adapter;
    if (viewHolder instanceof GdFeeListItemHolders.Holder) {
      binder.onBindViewHolder((GdFeeListItemHolders.Holder) viewHolder, position);
    } else {
      // Only holders made by onCreateViewHolder below pass this check; a holder of any other class
      // is rejected rather than bound.
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // The adapter must be a GdFeeListItemAdapter to supply getInflater; any other type fails here
    // with ClassCastException.
    GdFeeListItemAdapter gdFeeListItemAdapter = (GdFeeListItemAdapter) adapter;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = gdFeeListItemAdapter.getInflater().inflate(R.layout.gd_fee_list_item, parent, false);
        GdFeeListItemHolders.Holder holder = new GdFeeListItemHolders.Holder(itemView);
        GdFeeListItemAdapterBinder binder = (GdFeeListItemAdapterBinder) adapter;
        // initMethod: the binder sets up each new holder before it is returned.
        binder.onBindView(holder, itemView, parent);
        return holder;

      default:
        // getViewTypeCount reports a single type, so any viewType other than 0 fails immediately
        // instead of producing an unbound holder.
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
