/*
 * Does the per-view-type work for HelpCenterTicketListAdapter. onCreateViewHolder inflates the
 * ticket list row through the adapter's inflater and wraps it in TicketListViewHolder.ItemHolder.
 * onBindViewHolder hands that holder back to the adapter's ViewHolderBinder.bindViewHolder.
 * checkBinderInterfaceImplemented guards the cast that the bind step relies on, and
 * getViewTypeCount must stay in step with the cases onCreateViewHolder accepts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Creates and binds rows for HelpCenterTicketListAdapter, which supports the single view type 0.
 */
public class HelpCenterTicketListAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter,
                                                      ViewGroup parent, int viewType) {
        // A different adapter type throws ClassCastException here.
        HelpCenterTicketListAdapter adapter = (HelpCenterTicketListAdapter) supportAnnotatedAdapter;
        switch (viewType) {
            case 0:
                break;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        // Inflating with attachToRoot false lets the RecyclerView add the view itself while still
        // applying the parent's layout params.
        View view = adapter.getInflater().inflate(R.layout.fragment_help_center_ticket_list_item, parent, false);
        return new TicketListViewHolder.ItemHolder(view);
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof ViewHolderBinder)) {
            throw new RuntimeException("The adapter class HelpCenterTicketListAdapter must implement the binder interface ViewHolderBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // Casts without checking, so it relies on checkBinderInterfaceImplemented having passed
        // for this adapter.
        ViewHolderBinder binder = (ViewHolderBinder) adapter;
        // Any holder other than ItemHolder is rejected, matching the single view type created
        // above.
        if (viewHolder instanceof TicketListViewHolder.ItemHolder) {
            binder.bindViewHolder((TicketListViewHolder.ItemHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
                    + viewHolder.toString());
        }
    }
}
