/*
 * Supplies row creation and binding for RegistrationInfoAdapter, which has only one row type.
 * onCreateViewHolder inflates the list item layout with the adapter's own inflater and wraps it in
 * a RegistrationInfoItemViewHolder. onBindViewHolder then passes that holder and its position to
 * the adapter through the RegistrationInfoAdapterBinder interface. checkBinderInterfaceImplemented
 * throws under the same condition that would make the cast in onBindViewHolder fail.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.visitor.RegistrationInfoAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

@SuppressWarnings("unused")
public class RegistrationInfoAdapterDelegator implements SupportRecyclerAdapterDelegator  {

    /**
     * Checks the binder interface is implemented by the adapter class.
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {

        // onBindViewHolder casts the adapter to this interface without checking, so an adapter
        // without it could never bind a row.
        if (!(adapter instanceof RegistrationInfoAdapterBinder)) {
           throw new RuntimeException("The adapter class RegistrationInfoAdapter must implement the binder interface RegistrationInfoAdapterBinder ");
        }

     }

    /**
     * Gets the view type count
     */
    @Override
    public int getViewTypeCount() {
        // Must match the switch in onCreateViewHolder, which accepts only type 0.
        return 1;
    }

    /**
     * Binds the item to the view holder
     */
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

        // Throws ClassCastException here if the adapter lacks the binder interface.
        RegistrationInfoAdapterBinder binder = (RegistrationInfoAdapterBinder) adapter;

        // Any holder class other than the one onCreateViewHolder builds is rejected, not silently
        // left unbound.
        if (holder instanceof RegistrationInfoItemViewHolders.RegistrationInfoItemViewHolder) {
            binder.bindViewHolder((RegistrationInfoItemViewHolders.RegistrationInfoItemViewHolder) holder, position);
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
        // The concrete adapter class is needed because the inflater comes from its getInflater
        // method.
        RegistrationInfoAdapter adapter = (com.jalnovia.propertycommunity.ui.visitor.RegistrationInfoAdapter) supportAnnotatedAdapter;

        switch (viewType) {

            case 0:
                // With attachToRoot false, the row takes its layout params from parent but is not
                // added to it. RecyclerView attaches the row itself.
                View view0 = adapter.getInflater().inflate(R.layout.fragment_registration_info_list_itme, parent, false);
                return new RegistrationInfoItemViewHolders.RegistrationInfoItemViewHolder(view0);

            default:
                // Any other value, such as 1, ends here.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

    }

 }
