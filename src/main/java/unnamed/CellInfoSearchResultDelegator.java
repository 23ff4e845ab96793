/*
 * Creates and binds rows for CellInfoSearchResultAdapter in the annotated-adapter scheme. There is
 * a single view type, 0, whose rows use the repair_cell_info_item layout and a
 * CellInfoItemViewHolder. Binding is handed back to the adapter through
 * CellInfoSearchResultBinder. The adapter passed in must be a CellInfoSearchResultAdapter for
 * creation and a CellInfoSearchResultBinder for binding, or the casts throw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class CellInfoSearchResultDelegator implements SupportRecyclerAdapterDelegator {

    @Override public int getViewTypeCount() {
        return 1;
    }

    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter supportAnnotatedAdapter) {
        // Checks up front that the adapter can be cast to the binder, so a wrong adapter fails
        // here rather than on the first bind.
        if (!(supportAnnotatedAdapter instanceof CellInfoSearchResultBinder)) {
            throw new RuntimeException("The adapter class CellInfoSearchResultAdapter must implement the binder interface CellInfoSearchResultAdapterBinder ");
        }
    }

    @Override @SuppressLint("ResourceType") public RecyclerView.ViewHolder onCreateViewHolder(
            SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // The cast gives access to the adapter's inflater.
        CellInfoSearchResultAdapter finalAdapter = (CellInfoSearchResultAdapter) adapter;

        switch (viewType) {
            case 0: {
                View view =
                        finalAdapter.getInflater().inflate(R.layout.repair_cell_info_item, parent, false);
                viewHolder = new CellInfoViewHolders.CellInfoItemViewHolder(view);
                break;
            }
            // Any view type other than 0 is rejected, which matches the count of 1 reported by
            // getViewTypeCount.
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return viewHolder;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        CellInfoSearchResultBinder binder = (CellInfoSearchResultBinder) adapter;

        if (viewHolder instanceof CellInfoViewHolders.CellInfoItemViewHolder) {
            binder.bindViewHolder((CellInfoViewHolders.CellInfoItemViewHolder) viewHolder, position);
            return;
        }
        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }

}
