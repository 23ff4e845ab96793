/*
 * Routes RecyclerView callbacks for the address-history list to the adapter. It checks that the
 * adapter implements AddressHistoryAdapterBinder, inflates the single row layout for view type 0
 * into an AddressHistoryViewHolder, and forwards creation and binding to the binder methods. Only
 * one view type exists, so any other view type or holder class throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.addressbook.AddressHistoryAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Delegator class that connects the adapter with its annotated binder methods
 */
public class AddressHistoryAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter){
        // Failing here up front gives a clear message for a missing interface instead of a
        // ClassCastException during binding.
        if (adapter instanceof AddressHistoryAdapterBinder == false){
            throw new RuntimeException("The adapter class AddressHistoryAdapter must implement the binder interface AddressHistoryAdapterBinder ");
        }
    }

    @Override public int getViewTypeCount() {
        return 1;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
        AddressHistoryAdapterBinder typedAdapter = (AddressHistoryAdapterBinder) adapter;
        // Holders of any other class are rejected, since no binder method exists for them.
        if (vh instanceof AddressHistoryHolders.AddressHistoryViewHolder) {
            typedAdapter.bindViewHolder((AddressHistoryHolders.AddressHistoryViewHolder) vh,position);
        }
        else {
            throw new IllegalArgumentException(
            "Binder method not found for unknown viewholder class " + vh.toString());
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        AddressHistoryAdapter ad = (AddressHistoryAdapter) adapter;
        switch (viewType) {
            // Type 0 is the only case, which matches getViewTypeCount() returning 1.
            case 0: {
                // attachToRoot is false because RecyclerView adds the row itself; parent is still
                // passed so the row's layout params are resolved against it.
                View view = ad.getInflater().inflate(R.layout.address_history_item, parent, false);
                 AddressHistoryHolders.AddressHistoryViewHolder vh = new  AddressHistoryHolders.AddressHistoryViewHolder(view);
                ((AddressHistoryAdapterBinder) adapter).onViewHolderCreated(vh, view, parent);
                return vh;
            }
            default: throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }
}
