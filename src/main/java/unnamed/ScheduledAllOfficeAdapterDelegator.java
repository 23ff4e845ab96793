/*
 * The adapter library drives these callbacks for each row. The two casts in onCreateViewHolder and
 * the cast in onBindViewHolder only succeed for a ScheduledAllOfficeAdapter that implements
 * ScheduledAllOfficeAdapterBinder. checkBinderInterfaceImplemented turns a missing binder into a
 * clear error instead of a ClassCastException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledAllOfficeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.MyScheduledListHolders;

/**
 * Routes creation and binding for ScheduledAllOfficeAdapter to ScheduledAllOfficeAdapterBinder. Only view type 0 exists, and it inflates R.layout.my_scheduled_item.
 */
public class ScheduledAllOfficeAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Any adapter lacking the binder interface is rejected here with a message naming both
        // types.
        if (!(adapter instanceof ScheduledAllOfficeAdapterBinder)) {
            throw new RuntimeException("The adapter class ScheduledAllOfficeAdapter must implement the binder interface ScheduledAllOfficeAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        // This cast is needed for getInflater, which the binder interface does not offer.
        ScheduledAllOfficeAdapter concreteAdapter = (ScheduledAllOfficeAdapter) adapter;

        switch (viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches item views itself; parent is
                // passed only to build the layout params.
                final View v = concreteAdapter.getInflater().inflate(R.layout.my_scheduled_item, parent, false);
                MyScheduledListHolders.MyScheduledListViewHolder vh = new MyScheduledListHolders.MyScheduledListViewHolder(v);
                ((ScheduledAllOfficeAdapterBinder) adapter).initViewHolder(vh, v, parent);
                return vh;
            }
        }

        // Any viewType other than 0 ends here, which matches getViewTypeCount returning 1.
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        ScheduledAllOfficeAdapterBinder concreteAdapter = (ScheduledAllOfficeAdapterBinder) adapter;
        // Holders built by onCreateViewHolder always pass this check. The else branch fires only
        // for a holder of another class.
        if (holder instanceof MyScheduledListHolders.MyScheduledListViewHolder) {
            concreteAdapter.bindViewHolder((MyScheduledListHolders.MyScheduledListViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }
}
