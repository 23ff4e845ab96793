/*
 * Supplies row creation and binding for SelectHouseListAdapter, which has a single row type.
 * onCreateViewHolder inflates fragment_visitor_select_item and wraps it in a
 * SelectHouseItemViewHolder. Before returning that holder, it calls the adapter's
 * onViewHolderCreated so the adapter can set up the new row once. onBindViewHolder later passes
 * each holder and position to bindViewHolder. Both callbacks go through the
 * SelectHouseListAdapterBinder interface, which checkBinderInterfaceImplemented requires.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.visitor.SelectHouseListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

@SuppressWarnings("unused")
public class SelectHouseListAdapterDelegator implements SupportRecyclerAdapterDelegator  {

    /**
     * Checks the binder interface is implemented by the adapter class.
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {

        // Both onCreateViewHolder and onBindViewHolder cast the adapter to this interface. An
        // adapter without it would fail on its first row.
        if (!(adapter instanceof SelectHouseListAdapterBinder)) {
           throw new RuntimeException("The adapter class SelectHouseListAdapter must implement the binder interface SelectHouseListAdapterBinder ");
        }

     }

    /**
     * Gets the view type count
     */
    @Override
    public int getViewTypeCount() {
        // This must match onCreateViewHolder, where 0 is the only accepted view type.
        return 1;
    }

    /**
     * Binds the item to the view holder
     */
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

        // Throws ClassCastException if the adapter lacks the binder interface.
        SelectHouseListAdapterBinder binder = (SelectHouseListAdapterBinder) adapter;

        // Only SelectHouseItemViewHolder instances are bound. Any other holder class triggers the
        // exception below.
        if (holder instanceof SelectHouseItemViewHolders.SelectHouseItemViewHolder) {
            binder.bindViewHolder((SelectHouseItemViewHolders.SelectHouseItemViewHolder) holder, position);
        } else {
         throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }

    }

    /**
     * Creates the view holder
     */
    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter, ViewGroup parent, int viewType) {
        // The concrete class is required because the inflater comes from its getInflater.
        SelectHouseListAdapter adapter = (com.jalnovia.propertycommunity.ui.visitor.SelectHouseListAdapter) supportAnnotatedAdapter;

        switch (viewType) {

            case 0:
                // attachToRoot is false so the row gets parent's layout params without being added
                // to it. RecyclerView adds it later.
                View view0 = adapter.getInflater().inflate(R.layout.fragment_visitor_select_item, parent, false);
                SelectHouseItemViewHolders.SelectHouseItemViewHolder holder0 = new SelectHouseItemViewHolders.SelectHouseItemViewHolder(view0);

                // Notify adapter implementation
                SelectHouseListAdapterBinder binder = (SelectHouseListAdapterBinder) adapter;
                // This runs once per created holder, before any bind. Setup done here is not
                // repeated on each bindViewHolder call.
                binder.onViewHolderCreated((SelectHouseItemViewHolders.SelectHouseItemViewHolder) holder0, view0, parent);

                // The same holder object that onViewHolderCreated saw is the one RecyclerView
                // later reuses for binding.
                return holder0;

            default:
                // Any viewType except 0, such as 1, is rejected here.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

    }

 }
