/*
 * Delegate for MyReporTypeAdapter with one view type. onCreateViewHolder inflates the platform's
 * simple_list_item_1 row into a MyReporTypeAdapterHolders.ItemViewHolder. onBindViewHolder passes
 * each holder and its position to MyReporTypeAdapterBinder.bindViewHolder.
 * checkBinderInterfaceImplemented verifies that the adapter implements this interface, which the
 * bind cast depends on. No hook runs when a holder is created.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.ui.report.MyReporTypeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyReporTypeAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        // Has to match the switch below, where only type 0 is valid.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        MyReporTypeAdapter annotatedAdapter = (MyReporTypeAdapter) adapter;
        switch (viewType) {
            case 0:
                // attachToRoot is false since RecyclerView adds the row; the parent supplies only
                // the layout params.
                View view0 = annotatedAdapter.getInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                return new MyReporTypeAdapterHolders.ItemViewHolder(view0);
            default:
                // Any view type other than 0 throws IllegalArgumentException.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // This cast assumes the interface check has already passed.
        MyReporTypeAdapterBinder binder = (MyReporTypeAdapterBinder) adapter;
        if (viewHolder instanceof MyReporTypeAdapterHolders.ItemViewHolder) {
            binder.bindViewHolder((MyReporTypeAdapterHolders.ItemViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Reports a missing interface by name here, instead of as a ClassCastException during
        // binding.
        if (!(adapter instanceof MyReporTypeAdapterBinder)) {
            throw new RuntimeException("The adapter class MyReporTypeAdapter must implement the binder interface MyReporTypeAdapterBinder ");
        }
    }
}
