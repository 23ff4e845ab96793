/*
 * Connects ComplainConditionSelectSubAdapter to the annotatedadapter library's delegator calls.
 * Its one view type, 0, uses the platform single-choice list item, whose text1 is a
 * CheckedTextView, and binding is handed back through ComplainConditionSelectSubAdapterBinder. The
 * adapter must be that class to create rows and a binder to bind them;
 * checkBinderInterfaceImplemented checks the binder side up front.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.ui.complain.ComplainConditionSelectSubAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ComplainConditionSelectSubAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast reaches getInflater; another adapter class fails with ClassCastException.
        ComplainConditionSelectSubAdapter annotatedAdapter = (ComplainConditionSelectSubAdapter) adapter;
        switch (viewType) {
            case 0:
                // This layout is what makes the holder's CheckedTextView cast hold; swapping in
                // another layout breaks it.
                View view0 = annotatedAdapter.getInflater().inflate(android.R.layout.simple_list_item_single_choice, parent, false);
                return new ComplainConditionSelectSubAdapterHolders.ItemViewHolder(view0);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        ComplainConditionSelectSubAdapterBinder binder = (ComplainConditionSelectSubAdapterBinder) adapter;
        // Any holder other than ItemViewHolder throws instead of binding.
        if (viewHolder instanceof ComplainConditionSelectSubAdapterHolders.ItemViewHolder) {
            binder.bindViewHolder((ComplainConditionSelectSubAdapterHolders.ItemViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // A missing binder surfaces here at setup rather than at the first bind's cast.
        if (!(adapter instanceof ComplainConditionSelectSubAdapterBinder)) {
            throw new RuntimeException("The adapter class ComplainConditionSelectSubAdapter must implement the binder interface ComplainConditionSelectSubAdapterBinder ");
        }
    }
}
