/*
 * Builds and binds the rows of a popup-window list for a RecyclerView adapter with a single view
 * type. onCreateViewHolder inflates a row through the adapter's inflater, wraps it in a
 * PopupWindowViewHolder and lets the adapter, acting as PopupWindowRecyclerViewAdapterBinder, set
 * it up. onBindViewHolder hands each holder and position back to the same adapter to fill in, and
 * checkBinderInterfaceImplemented throws unless the adapter implements that binder interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.repair.PopupWindowRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class PopupWindowRecyclerViewAdapterDelegator implements
        SupportRecyclerAdapterDelegator {

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(
            SupportAnnotatedAdapter supportAnnotatedAdapter,
            ViewGroup parent, int viewType) {

        PopupWindowRecyclerViewAdapter adapter = (PopupWindowRecyclerViewAdapter) supportAnnotatedAdapter;
        // Only view type 0 exists, matching getViewTypeCount; any other value throws before
        // anything is inflated.
        switch (viewType) {
            case 0:
                break;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        // Passing parent with false gives the row the parent's layout params without attaching it,
        // since RecyclerView attaches rows itself.
        View view = adapter.getInflater().inflate(R.layout.fragment_popup_window_list_item, parent, false);

        PopupWindowViewHolders.PopupWindowViewHolder vh = new PopupWindowViewHolders.PopupWindowViewHolder(view);
        ((PopupWindowRecyclerViewAdapterBinder) supportAnnotatedAdapter).initViewHolder(vh, view, parent);
        return vh;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof PopupWindowRecyclerViewAdapterBinder)) {
            throw new RuntimeException("The adapter class PopupWindowRecyclerViewAdapter must implement the binder interface PopupWindowRecyclerViewAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter,
                                 RecyclerView.ViewHolder viewHolder, int position) {
        PopupWindowRecyclerViewAdapterBinder binder = (PopupWindowRecyclerViewAdapterBinder) adapter;

        // Only PopupWindowViewHolder rows can be bound; any other holder class throws.
        if (viewHolder instanceof PopupWindowViewHolders.PopupWindowViewHolder) {
            binder.bindViewHolder((PopupWindowViewHolders.PopupWindowViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
                    + viewHolder.toString());
        }

    }
}
