/*
 * Creates and binds drawer-row holders for NavigationAdapter. This delegator picks the path by
 * view type or holder class, and the adapter does the setup and binding through
 * NavigationAdapterBinder. Both onCreateViewHolder and onBindViewHolder cast the adapter to that
 * interface, which checkBinderInterfaceImplemented verifies. A new row is inflated from
 * drawer_list_item, wrapped in a DrawerItemViewHolder and passed to initViewHolder, and each later
 * bind goes to bindViewHolder with its position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.main.NavigationAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.DrawerItemViewHolders.DrawerItemViewHolder;

public class NavigationAdapterDelegate implements SupportRecyclerAdapterDelegator {

  @Override public int getViewTypeCount() {

    // Only view type 0 exists, matching the single case in onCreateViewHolder.
    return 1;

  }

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {

    if(adapter instanceof NavigationAdapterBinder) {
      return;
    }

    // Fails with a clear message here, instead of a ClassCastException later when rows are created
    // or bound.
    throw new RuntimeException("The adapter class NavigationAdapter must implement the binder interface NavigationAdapterBinder ");
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

    NavigationAdapter annotatedAdapter = (NavigationAdapter) adapter;

    switch (viewType) {

      case 0:
        // attachToRoot is false, so RecyclerView attaches the row itself, while parent still
        // supplies the row's layout params.
        View drawer_list_item_layout = annotatedAdapter.getInflater().inflate(R.layout.drawer_list_item, parent, false);
        DrawerItemViewHolder holder = new DrawerItemViewHolder(drawer_list_item_layout);
        ((NavigationAdapterBinder)adapter).initViewHolder(holder,drawer_list_item_layout,parent);

        return holder;


    }

    // Reached for any viewType other than 0.
    throw new IllegalArgumentException("Unknown view type " + viewType);
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    NavigationAdapterBinder annotatedAdapter = (NavigationAdapterBinder) adapter;

    // find correct binder method for that viewholder class
    if(viewHolder instanceof DrawerItemViewHolder) {
      annotatedAdapter.bindViewHolder((DrawerItemViewHolder)viewHolder,position);
      return;
    }

    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
  }

}
