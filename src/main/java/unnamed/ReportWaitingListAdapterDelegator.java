/*
 * Creates and binds the rows of the report waiting list for the annotated-adapter library.
 * onCreateViewHolder inflates the single item layout for view type 0, wraps it in a
 * ReportWaitingListItemHolder and lets the adapter adjust it. onBindViewHolder then forwards each
 * holder and position to the adapter's bind method. Both casts depend on the adapter implementing
 * ReportWaitingListAdapterBinder, which checkBinderInterfaceImplemented verifies by throwing
 * otherwise.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.ReportWaitingListViewHolders.ReportWaitingListItemHolder;

public  class ReportWaitingListAdapterDelegator
        implements
        SupportRecyclerAdapterDelegator {


    @Override
    public int getViewTypeCount() {
        // View type 0 is the only type; onCreateViewHolder rejects any other value.
        return 1;
    }

    /**
     * Maps a view type onto its item layout and ViewHolder.
     */
    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        ReportWaitingListAdapter annotatedAdapter = (ReportWaitingListAdapter) adapter;
        // The result is discarded, but the call throws NullPointerException if adapter is null,
        // because the cast above lets null through.
        annotatedAdapter.getClass();
        switch (viewType) {
            case 0:
                // Passing false for attachToRoot lets parent supply the layout params while
                // leaving RecyclerView to add the view itself.
                View view_Layout0 = annotatedAdapter.getInflater().inflate(R.layout.fragment_report_waiting_list_item, parent, false);
                ReportWaitingListItemHolder viewHolder0 = new ReportWaitingListItemHolder(view_Layout0);

                // ViewHolder can be modified through the adapter's interface: {@link ReportWaitingListAdapterBinder#onViewHolderCreated(ReportWaitingListItemHolder, View, ViewGroup)}
                ((ReportWaitingListAdapterBinder) adapter).onViewHolderCreated(viewHolder0, view_Layout0, parent);
                return viewHolder0;
            default:
                // Any type other than 0, for example 1, ends up here.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    /**
     * Binds the data depending on the ViewHolder type to the ViewHolder.
     */
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        ReportWaitingListAdapterBinder annotatedAdapter = (ReportWaitingListAdapterBinder) adapter;

        // Every holder created above is a ReportWaitingListItemHolder, so this else branch fires
        // only for a holder that came from somewhere else.
        if (viewHolder instanceof ReportWaitingListItemHolder) {
            annotatedAdapter.bindViewHolder((ReportWaitingListItemHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Fails fast with a clear message instead of a ClassCastException during the first create
        // or bind.
        if (!(adapter instanceof ReportWaitingListAdapterBinder)) {
            throw new RuntimeException("The adapter class ReportWaitingListAdapter must implement the binder interface ReportWaitingListAdapterBinder ");
        }
    }

}
