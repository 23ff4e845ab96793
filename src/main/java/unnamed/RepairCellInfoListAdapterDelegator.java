/*
 * Creates and binds the rows of the cell selection list for a RecyclerView adapter with one view
 * type. onCreateViewHolder inflates the row layout through the adapter's inflater and wraps it in
 * a CellInfoViewHolder. onBindViewHolder passes each holder and position to the adapter as
 * RepairCellInfoListBinder to fill, and checkBinderInterfaceImplemented throws unless the adapter
 * implements that interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.repair.RepairCellInfoListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class RepairCellInfoListAdapterDelegator implements
        SupportRecyclerAdapterDelegator {

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(
            SupportAnnotatedAdapter supportAnnotatedAdapter,
            ViewGroup parent, int viewType) {

        RepairCellInfoListAdapter adapter = (RepairCellInfoListAdapter) supportAnnotatedAdapter;
        // View type 0 is the only accepted value, in line with getViewTypeCount returning 1;
        // others throw.
        switch (viewType) {
            case 0:
                break;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        // Inflated against parent without attaching, so RecyclerView can add the row itself.
        View view = adapter.getInflater().inflate(R.layout.repair_cell_info_item, parent, false);

        RepairCellInfoViewHolders.CellInfoViewHolder vh = new RepairCellInfoViewHolders.CellInfoViewHolder(view);
        return vh;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof RepairCellInfoListBinder)) {
            throw new RuntimeException("The adapter class RepairCellInfoListAdapter must implement the binder interface RepairCellInfoListAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter,
                                 RecyclerView.ViewHolder viewHolder, int position) {
        // The cast throws ClassCastException if the adapter does not implement the binder.
        RepairCellInfoListBinder binder = (RepairCellInfoListBinder) adapter;


        // Any holder other than CellInfoViewHolder is rejected with an exception.
        if (viewHolder instanceof RepairCellInfoViewHolders.CellInfoViewHolder) {
            binder.bindViewHolder((RepairCellInfoViewHolders.CellInfoViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
                    + viewHolder.toString());
        }

    }
}
