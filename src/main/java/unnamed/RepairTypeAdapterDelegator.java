/*
 * Creates and binds RecyclerView rows for RepairTypeAdapter. onCreateViewHolder inflates
 * repair_type_list_item through the adapter's inflater and wraps it in an ItemViewHolder.
 * onBindViewHolder then casts the adapter to RepairTypeListBinder and passes each such holder with
 * its position to bindItemViewHolder. checkBinderInterfaceImplemented throws when the adapter
 * lacks that interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.repair.RepairTypeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Creates and binds rows for RepairTypeAdapter, which supports the single view type 0.
 */
public class RepairTypeAdapterDelegator implements
        SupportRecyclerAdapterDelegator {

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(
            SupportAnnotatedAdapter supportAnnotatedAdapter,
            ViewGroup parent, int viewType) {

        // A ClassCastException is thrown here when the adapter is not a RepairTypeAdapter.
        RepairTypeAdapter adapter = (RepairTypeAdapter) supportAnnotatedAdapter;
        // Only view type 0 is accepted; any other value, such as 1, throws before anything is
        // inflated.
        switch (viewType) {
            case 0:
                break;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout parameters.
        View view = adapter.getInflater().inflate(R.layout.repair_type_list_item, parent, false);

        RepairTypeViewHolders.ItemViewHolder vh = new RepairTypeViewHolders.ItemViewHolder(view);
        return vh;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof RepairTypeListBinder)) {
            throw new RuntimeException("The adapter class RepairTypeAdapter must implement the binder interface RepairTypeListBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must agree with the switch in onCreateViewHolder, which knows only type 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter,
                                 RecyclerView.ViewHolder viewHolder, int position) {
        RepairTypeListBinder binder = (RepairTypeListBinder) adapter;

        if (viewHolder instanceof RepairTypeViewHolders.ItemViewHolder) {
            binder.bindItemViewHolder((RepairTypeViewHolders.ItemViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
                    + viewHolder.toString());
        }

    }
}
