/*
 * Delegate for MyReporListAdapter with one view type. It inflates the platform's two-line
 * simple_list_item_2 row into a MyReporListAdapterHolders.ItemViewHolder, then forwards each
 * holder and its position to MyReporListAdapterBinder.bindViewHolder.
 * checkBinderInterfaceImplemented verifies the interface that the bind cast needs. New holders are
 * returned without any setup hook.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.ui.report.MyReporListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyReporListAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        // Must match the switch below, which handles only type 0.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        MyReporListAdapter annotatedAdapter = (MyReporListAdapter) adapter;
        switch (viewType) {
            case 0:
                // The two-line layout has the text1 and text2 views that the holder looks up. The
                // parent gives only the layout params.
                View view0 = annotatedAdapter.getInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
                return new MyReporListAdapterHolders.ItemViewHolder(view0);
            default:
                // Any view type other than 0 throws.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // This cast depends on the adapter having passed the interface check.
        MyReporListAdapterBinder binder = (MyReporListAdapterBinder) adapter;
        if (viewHolder instanceof MyReporListAdapterHolders.ItemViewHolder) {
            binder.bindViewHolder((MyReporListAdapterHolders.ItemViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // A missing interface is reported here by name, ahead of any ClassCastException.
        if (!(adapter instanceof MyReporListAdapterBinder)) {
            throw new RuntimeException("The adapter class MyReporListAdapter must implement the binder interface MyReporListAdapterBinder ");
        }
    }
}
