/*
 * Connects MainAdapter to the annotated-adapter library. onCreateViewHolder inflates the layout
 * for a view type, builds the holder and lets the adapter initialize it. onBindViewHolder later
 * sends each holder to the adapter's bind method according to its class. The casts to
 * MainAdapterBinder rely on checkBinderInterfaceImplemented having passed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.main.MainAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Routes view creation and binding for MainAdapter: type 0 is main_recyclerview_item, type 1 is
 * main_recyclerview_item_2.
 */
public class MainAdapterDelegator implements SupportRecyclerAdapterDelegator {

  /**
   * Must match the cases in onCreateViewHolder, types 0 and 1.
   */
  @Override public int getViewTypeCount() {
    return 2;
  }

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (adapter instanceof MainAdapterBinder) {
      return;
    }
    throw new RuntimeException("The adapter class MainAdapter must implement the binder interface MainAdapterBinder ");
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // Both casts assume the same object is a MainAdapter and a MainAdapterBinder.
    MainAdapter annotatedAdapter = (MainAdapter) adapter;
    MainAdapterBinder binder = (MainAdapterBinder) adapter;

    switch (viewType) {
      case 0: {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = annotatedAdapter.getInflater().inflate(R.layout.main_recyclerview_item, parent, false);
        MainViewHolders.FirstViewHolder holder = new MainViewHolders.FirstViewHolder(view);
        binder.initFirstViewHolder(holder, view, parent);
        return holder;
      }
      case 1: {
        View view = annotatedAdapter.getInflater().inflate(R.layout.main_recyclerview_item_2, parent, false);
        MainViewHolders.SecondViewHolder holder = new MainViewHolders.SecondViewHolder(view);
        binder.initSecondViewHolder(holder, view, parent);
        return holder;
      }
    }

    // Reached for any view type other than 0 or 1, for example 2.
    throw new IllegalArgumentException("Unknown view type " + viewType);
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    MainAdapterBinder binder = (MainAdapterBinder) adapter;

    // The holder's class, not the position, picks the bind method.
    if (viewHolder instanceof MainViewHolders.FirstViewHolder) {
      binder.bindFirstViewHolder((MainViewHolders.FirstViewHolder) viewHolder, position);
      return;
    }
    if (viewHolder instanceof MainViewHolders.SecondViewHolder) {
      binder.bindSecondViewHolder((MainViewHolders.SecondViewHolder) viewHolder, position);
      return;
    }

    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
  }
}
