/*
 * Supplies row creation and binding for SelectInfoAdapter, which has only one row type. It
 * inflates the same fragment_visitor_select_item layout used by the house list, but wraps it in a
 * SelectInfoItemViewHolder that looks up only the title view. Binding goes through
 * SelectInfoAdapterBinder. Unlike the house list, there is no callback when a holder is created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

@SuppressWarnings("unused")
public class SelectInfoAdapterDelegator implements SupportRecyclerAdapterDelegator  {

    /**
     * Checks the binder interface is implemented by the adapter class.
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {

        // onBindViewHolder casts the adapter to this interface without checking, so this test
        // catches the same mismatch.
        if (!(adapter instanceof SelectInfoAdapterBinder)) {
           throw new RuntimeException("The adapter class SelectInfoAdapter must implement the binder interface SelectInfoAdapterBinder ");
        }

     }

    /**
     * Gets the view type count
     */
    @Override
    public int getViewTypeCount() {
        // Matches the single case, type 0, in onCreateViewHolder.
        return 1;
    }

    /**
     * Binds the item to the view holder
     */
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

        // Throws ClassCastException if the adapter does not implement the binder.
        SelectInfoAdapterBinder binder = (SelectInfoAdapterBinder) adapter;

        // Holders of any other class are rejected rather than left unbound.
        if (holder instanceof SelectInfoItemViewHolders.SelectInfoItemViewHolder) {
            binder.bindViewHolder((SelectInfoItemViewHolders.SelectInfoItemViewHolder) holder, position);
        } else {
         throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }

    }

    /**
     * Creates the view holder
     */
    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter, ViewGroup parent, int viewType) {
        // The concrete adapter is needed only for its getInflater method.
        com.jalnovia.propertycommunity.ui.visitor.SelectInfoAdapter adapter = (com.jalnovia.propertycommunity.ui.visitor.SelectInfoAdapter) supportAnnotatedAdapter;

        switch (viewType) {

            case 0:
                // The row is inflated against parent for layout params but not attached (false).
                // RecyclerView attaches it itself.
                View view0 = adapter.getInflater().inflate(R.layout.fragment_visitor_select_item, parent, false);
                return new SelectInfoItemViewHolders.SelectInfoItemViewHolder(view0);

            default:
                // Any other viewType, for example 1, throws here.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

    }

 }
