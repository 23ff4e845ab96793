/*
 * Connects ComplainConditionSelectAdapter to the annotatedadapter library's delegator calls. One
 * view type, 0, is inflated from the platform single-line list item, and binding is handed back
 * through ComplainConditionSelectAdapterBinder. The adapter must be a
 * ComplainConditionSelectAdapter to create rows and a binder to bind them;
 * checkBinderInterfaceImplemented tests the binder side before use.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.ui.complain.ComplainConditionSelectAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ComplainConditionSelectAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        // Matches the single case in onCreateViewHolder, so adding a type means changing both.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast reaches getInflater; another adapter class fails with ClassCastException.
        ComplainConditionSelectAdapter annotatedAdapter = (ComplainConditionSelectAdapter) adapter;
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself.
                View view0 = annotatedAdapter.getInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                return new ComplainConditionSelectAdapterHolders.ItemViewHolder(view0);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        ComplainConditionSelectAdapterBinder binder = (ComplainConditionSelectAdapterBinder) adapter;
        // Any holder other than ItemViewHolder throws instead of binding.
        if (viewHolder instanceof ComplainConditionSelectAdapterHolders.ItemViewHolder) {
            binder.bindViewHolder((ComplainConditionSelectAdapterHolders.ItemViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof ComplainConditionSelectAdapterBinder)) {
            throw new RuntimeException("The adapter class ComplainConditionSelectAdapter must implement the binder interface ComplainConditionSelectAdapterBinder ");
        }
    }
}
