/*
 * Connects ComplainCheckAdapter to the annotatedadapter library's delegator calls. It knows one
 * view type, 0, inflated from the platform two-line list item, and hands binding back to the
 * adapter through ComplainCheckAdapterBinder. The adapter must be a ComplainCheckAdapter to create
 * rows and a binder to bind them; checkBinderInterfaceImplemented tests the binder side early.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.ui.complain.ComplainCheckAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ComplainCheckAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast reaches getInflater; any other adapter class fails here with
        // ClassCastException.
        ComplainCheckAdapter annotatedAdapter = (ComplainCheckAdapter) adapter;
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row to its parent itself.
                View view0 = annotatedAdapter.getInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
                return new ComplainCheckAdapterHolders.ItemViewHolder(view0);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        ComplainCheckAdapterBinder binder = (ComplainCheckAdapterBinder) adapter;
        // Only ItemViewHolder can be bound; any other holder class throws.
        if (viewHolder instanceof ComplainCheckAdapterHolders.ItemViewHolder) {
            binder.bindViewHolder((ComplainCheckAdapterHolders.ItemViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Failing here surfaces a missing binder at setup instead of at the first bind's cast.
        if (!(adapter instanceof ComplainCheckAdapterBinder)) {
            throw new RuntimeException("The adapter class ComplainCheckAdapter must implement the binder interface ComplainCheckAdapterBinder ");
        }
    }
}
