/*
 * Creates and binds the rows of MyScheduledListAdapter, which must also implement
 * MyScheduledListBinder. onCreateViewHolder inflates the row layout with the adapter's inflater,
 * wraps it in a MyScheduledListViewHolder and calls the binder's initViewHolder. onBindViewHolder
 * passes each holder and position to bindViewHolder. The row layout is the same resource that
 * MyAuditListDelegator inflates.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.meetingroom.MyScheduledListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.MyScheduledListHolders.MyScheduledListViewHolder;

public class MyScheduledListDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Stops an adapter that is not a MyScheduledListBinder here, since the casts in both
        // methods below rely on that interface.
        if (!(adapter instanceof MyScheduledListBinder)) {
            throw new RuntimeException("The adapter class MyScheduledListAdapter must implement the binder interface MyScheduledListAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        MyScheduledListAdapter concreteAdapter = (MyScheduledListAdapter) adapter;

        // Type 0 is the only one, as getViewTypeCount() returns 1. Any other type throws after the
        // switch.
        switch (viewType) {
            case 0: {


                // Inflate view
                final View v = concreteAdapter.getInflater().inflate(R.layout.my_scheduled_item, parent, false);

                // Create view holder
                MyScheduledListViewHolder vh = new MyScheduledListViewHolder(v);

                // Call binder method initViewHolder()
                ((MyScheduledListBinder) adapter).initViewHolder(vh, v, parent);

                return vh;
            }

        }

        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

        MyScheduledListBinder concreteAdapter = (MyScheduledListBinder) adapter;

        // A holder of any other class cannot be bound and raises IllegalArgumentException.
        if (holder instanceof MyScheduledListViewHolder) {
            concreteAdapter.bindViewHolder((MyScheduledListViewHolder) holder, position);
        }
        else{
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+holder.toString());
        }
    }
}
