/*
 * Creates and binds the rows of the offices list for a RecyclerView adapter that is passed in as
 * rvadapter. Only view type 0 is handled. A new row inflates the item layout through the adapter's
 * inflater, wraps it in a ScheduledOfficesViewHolder, and then calls the adapter's
 * createViewHolder once for that holder. Each bind forwards the holder and position to
 * bindViewHolder. Both steps rely on the adapter implementing ScheduledOfficesAdapterBinder, which
 * checkBinderInterfaceImplemented can verify up front.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledOfficesAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ScheduledOfficesAdapterDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public int getViewTypeCount() {
        // Must match the switch in onCreateViewHolder, which accepts only view type 0.
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter rvadapter) {
        if (!(rvadapter instanceof ScheduledOfficesAdapterBinder)) {
            throw new RuntimeException("The adapter class ScheduledOfficesAdapter must implement the binder interface ScheduledOfficesAdapterBinder ");
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter rvadapter, RecyclerView.ViewHolder holder, int position) {
        ScheduledOfficesAdapterBinder binder = (ScheduledOfficesAdapterBinder) rvadapter;

        if (holder instanceof ScheduledOfficesViewHolders.ScheduledOfficesViewHolder) {
            binder.bindViewHolder((ScheduledOfficesViewHolders.ScheduledOfficesViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " +
                    holder.toString());
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter rvadapter, ViewGroup parent, int viewType) {
        ScheduledOfficesAdapter adapter = (ScheduledOfficesAdapter) rvadapter;
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0:
                View view0 = adapter.getInflater().inflate(R.layout.scheduled_offices_item, parent, false);
                holder = new ScheduledOfficesViewHolders.ScheduledOfficesViewHolder(view0);
                ((ScheduledOfficesAdapterBinder) rvadapter).createViewHolder((ScheduledOfficesViewHolders.ScheduledOfficesViewHolder) holder, view0, parent);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        return holder;
    }


}
