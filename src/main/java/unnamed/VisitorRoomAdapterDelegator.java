package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.visitor.VisitorRoomDialogAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Delegator for VisitorRoomDialogAdapter. It has a single view type, 0, which uses
 * CompanyItemViewHolder and the company item layout.
 */
public class VisitorRoomAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Checks whether the adapter class implements the binder interface.
     *
     * @param adapter The annotated adapter
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Fails fast with a RuntimeException when the adapter does not implement
        // VisitorRoomBinder, because both bind and create cast to it.
        if(!(adapter instanceof VisitorRoomBinder)){
            throw new RuntimeException("The adapter class VisitorRoomDialogAdapter must implement the binder interface VisitorRoomDialogAdapterBinder ");
        }
    }

    /**
     * Get the view type count of the adapter.
     *
     * @return view type count
     */
    @Override
    public int getViewTypeCount() {
        // Must agree with onCreateViewHolder, where view type 0 is the only case.
        return 1;
    }

    /**
     * Calls the binder method matching the view holder.
     *
     * @param adapter    The annotated adapter
     * @param viewHolder The view holder to bind
     * @param position   The position of the item
     */
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        VisitorRoomBinder myAdapter = (VisitorRoomBinder)adapter;
        // Any holder other than CompanyItemViewHolder is rejected with IllegalArgumentException.
        if(viewHolder instanceof CompanyItemHolders.CompanyItemViewHolder) {
            myAdapter.bindViewHolder((CompanyItemHolders.CompanyItemViewHolder)viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+viewHolder.toString());
        }
    }

    /**
     * Creates the view holder for the given view type and notifies the adapter.
     *
     * @param adapter   The annotated adapter
     * @param parent    the parent view group
     * @param viewType  the view type
     * @return A new instance of the created view holder
     */
    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;

        // The adapter must also be a VisitorRoomDialogAdapter for getInflater(), otherwise this
        // throws ClassCastException.
        VisitorRoomDialogAdapter myAdapter = (VisitorRoomDialogAdapter) adapter;
        switch(viewType) {
            case 0:
                view = myAdapter.getInflater().inflate(R.layout.fragment_company_item, parent, false);
                // Once the holder exists, the adapter's onViewHolderCreated is called with the
                // holder, view and parent. This happens once per holder and before it is returned
                // for binding.
                viewHolder = new CompanyItemHolders.CompanyItemViewHolder(view);
                ((VisitorRoomBinder) adapter).onViewHolderCreated((CompanyItemHolders.CompanyItemViewHolder) viewHolder, view, parent);
                break;
            default:
                // Any view type other than 0 throws.
                throw new IllegalArgumentException("Unknown view type "+viewType);
        }
        return viewHolder;
    }
}
