/*
 * Serves an annotated RecyclerView adapter that has a single department row type. It inflates
 * address_department_item into an AddressDepartmentViewHolder and passes binding to the adapter
 * through AddressDepartmentAdapterBinder. checkBinderInterfaceImplemented fails early when the
 * binder is missing, so the cast in onBindViewHolder holds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class AddressDepartmentAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter){
        // Checked up front so a missing binder shows as this message, not as a ClassCastException
        // while binding.
        if (adapter instanceof AddressDepartmentAdapterBinder == false){
            throw new RuntimeException("The adapter class AddressDepartmentAdapter must implement the binder interface AddressDepartmentAdapterBinder ");
        }
    }

    /**
     * With one type, viewType 0 is the only one onCreateViewHolder accepts.
     */
    @Override public int getViewTypeCount() {
        return 1;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
        AddressDepartmentAdapterBinder typedAdapter = (AddressDepartmentAdapterBinder) adapter;
        // Only the department holder created below can be bound; any other holder class throws.
        if (vh instanceof AddressDepartmentHolders.AddressDepartmentViewHolder) {
            typedAdapter.bindViewHolder((AddressDepartmentHolders.AddressDepartmentViewHolder) vh, position);
        }
        else {
            throw new IllegalArgumentException(
            "Binder method not found for unknown viewholder class " + vh.toString());
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast reaches the adapter's inflater; an adapter of another class throws
        // ClassCastException.
        AddressDepartmentAdapter ad = (AddressDepartmentAdapter) adapter;
        switch (viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the row; the parent supplies
                // only layout params.
                View view = ad.getInflater().inflate(R.layout.address_department_item, parent, false);
                return new AddressDepartmentHolders.AddressDepartmentViewHolder(view);
            }
            // For example, viewType 2 lands here.
            default: throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }
}
