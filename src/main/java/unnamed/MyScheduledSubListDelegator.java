/*
 * Creates and binds the sub-rows of MyScheduledSubListAdapter, which must also implement
 * MyScheduledSubListBinder. onCreateViewHolder inflates the sub-item layout with the adapter's
 * inflater, wraps it in a MyScheduledSubViewHolder and lets the binder's initViewHolder prepare
 * it. onBindViewHolder forwards each holder and position to bindViewHolder. A single view type, 0,
 * covers every sub-row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.meetingroom.MyScheduledSubListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.MyScheduledSubListHolders.MyScheduledSubViewHolder;

public class MyScheduledSubListDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // An adapter that is not a MyScheduledSubListBinder is rejected here, since both methods
        // below cast it to that interface.
        if (!(adapter instanceof MyScheduledSubListBinder)) {
            throw new RuntimeException("The adapter class MyScheduledSubListAdapter must implement the binder interface MyScheduledSubListAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        MyScheduledSubListAdapter concreteAdapter = (MyScheduledSubListAdapter) adapter;

        // Case 0 is the single type that getViewTypeCount() reports. Every other value falls
        // through to the IllegalArgumentException.
        switch (viewType) {
            case 0: {


                // Inflate view
                final View v = concreteAdapter.getInflater().inflate(R.layout.my_scheduled_sub_item, parent, false);

                // Create view holder
                MyScheduledSubViewHolder vh = new MyScheduledSubViewHolder(v);

                // Call binder method initViewHolder()
                ((MyScheduledSubListBinder) adapter).initViewHolder(vh, v, parent);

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

        MyScheduledSubListBinder concreteAdapter = (MyScheduledSubListBinder) adapter;

        // Only MyScheduledSubViewHolder has a binder method. Any other holder raises
        // IllegalArgumentException naming it.
        if (holder instanceof MyScheduledSubViewHolder) {
            concreteAdapter.bindViewHolder((MyScheduledSubViewHolder) holder, position);
        }
        else{
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+holder.toString());
        }
    }
}
