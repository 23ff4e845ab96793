package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.visitor.VisitorRegistrationRecordAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Delegator for VisitorRegistrationRecordAdapter. It has a single view type, 0, which is always
 * backed by RecordViewHolder.
 */
public class VisitorRecordAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Checks whether the adapter class implements the binder interface.
     *
     * @param adapter The annotated adapter
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Fails fast with a RuntimeException when the adapter does not implement
        // VisitorRecordBinder, because onBindViewHolder casts to it.
        if(!(adapter instanceof VisitorRecordBinder)){
            throw new RuntimeException("The adapter class VisitorRegistrationRecordAdapter must implement the binder interface VisitorRegistrationRecordAdapterBinder ");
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
        VisitorRecordBinder myAdapter = (VisitorRecordBinder)adapter;
        // Any holder other than RecordViewHolder is rejected with IllegalArgumentException instead
        // of being bound.
        if(viewHolder instanceof VisitorRecordHolders.RecordViewHolder) {
            myAdapter.bindViewHolder((VisitorRecordHolders.RecordViewHolder)viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+viewHolder.toString());
        }
    }

    /**
     * Creates the view holder for the given view type.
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

        // Besides implementing the binder interface, the adapter must be a
        // VisitorRegistrationRecordAdapter for getInflater(), otherwise this throws
        // ClassCastException.
        VisitorRegistrationRecordAdapter myAdapter = (VisitorRegistrationRecordAdapter) adapter;
        switch(viewType) {
            case 0:
                                // attachToRoot is false so the parent's layout params apply while
                                // RecyclerView adds the view itself.
                                view = myAdapter.getInflater().inflate(R.layout.fragment_registration_record_list_itme, parent, false);
                                viewHolder = new VisitorRecordHolders.RecordViewHolder(view);
                                break;
            default:
                // Any view type other than 0 throws.
                throw new IllegalArgumentException("Unknown view type "+viewType);
        }
        return viewHolder;
    }
}
