/*
 * Connects a SupportAnnotatedAdapter to the single grab-list row type. It inflates
 * fragment_grab_list_item into a GrabListItemViewHolder and forwards binding to the adapter's
 * bindViewHolder. The adapter has to be a GrabListAdapter, because it is cast to that to get its
 * inflater, and it must also implement GrabListAdapterBinder, which
 * checkBinderInterfaceImplemented enforces.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.grabrepair.GrabListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class GrabListAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override public  void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // A missing binder interface fails here as a RuntimeException, rather than later as a
    // ClassCastException while binding.
    if (!(adapter instanceof GrabListAdapterBinder)) {
       throw new RuntimeException("The adapter class GrabListAdapter must implement the binder interface GrabListAdapterBinder ");
    }
   }

  @Override public  int getViewTypeCount() {
    // Only type 0 exists, which matches the single case in onCreateViewHolder.
    return 1;
  }

  @Override public  void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
     GrabListAdapterBinder binder = (GrabListAdapterBinder) adapter;
     // Any other holder class throws IllegalArgumentException instead of leaving the row unbound.
     if (viewHolder instanceof GrabListItemHolders.GrabListItemViewHolder) {
      GrabListItemHolders.GrabListItemViewHolder grabListItemViewHolder = (GrabListItemHolders.GrabListItemViewHolder) viewHolder;
       binder.bindViewHolder(grabListItemViewHolder, position);
      return;
    } else {
          throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
   }

  @SuppressLint("ResourceType") @Override public  RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
     GrabListAdapter grabListAdapter = (GrabListAdapter) adapter;
     View itemView = null;
     switch (viewType) {
       case 0:
         // attachToRoot is false because the RecyclerView attaches the row itself.
         itemView = grabListAdapter.getInflater().inflate(R.layout.fragment_grab_list_item, parent, false);
        GrabListItemHolders.GrabListItemViewHolder grabListItemViewHolder = new GrabListItemHolders.GrabListItemViewHolder(itemView);
        return grabListItemViewHolder;

      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
   }
}
