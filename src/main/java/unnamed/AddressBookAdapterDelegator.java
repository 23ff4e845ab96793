/*
 * Serves an annotated RecyclerView adapter with one row type. It inflates address_book_item into
 * an AddressBookViewHolder and passes binding to the adapter's AddressBookAdapterBinder
 * implementation. checkBinderInterfaceImplemented fails early, so the binder cast in
 * onBindViewHolder can rely on it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.addressbook.AddressBookAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class AddressBookAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter){
        // The adapter is checked up front so a missing binder shows as this message, not as a
        // ClassCastException during binding.
        if (adapter instanceof AddressBookAdapterBinder == false){
            throw new RuntimeException("The adapter class AddressBookAdapter must implement the binder interface AddressBookAdapterBinder ");
        }
    }

    /**
     * With a single type, 0 is the only viewType that onCreateViewHolder accepts.
     */
    @Override public int getViewTypeCount() {
        return 1;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
        AddressBookAdapterBinder typedAdapter = (AddressBookAdapterBinder) adapter;
        // Only the holder class created below can be bound; any other holder throws.
        if (vh instanceof AddressBookHolders.AddressBookViewHolder) {
            typedAdapter.bindViewHolder((AddressBookHolders.AddressBookViewHolder) vh, position);
        }
        else {
            throw new IllegalArgumentException(
            "Binder method not found for unknown viewholder class " + vh.toString());
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast is needed to reach the adapter's inflater; any other adapter class throws
        // ClassCastException here.
        AddressBookAdapter ad = (AddressBookAdapter) adapter;
        switch (viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the row itself; the parent only
                // supplies layout params.
                View view = ad.getInflater().inflate(R.layout.address_book_item, parent, false);
                return new AddressBookHolders.AddressBookViewHolder(view);
            }
            // For example, viewType 1 ends here with an IllegalArgumentException.
            default: throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }
}
