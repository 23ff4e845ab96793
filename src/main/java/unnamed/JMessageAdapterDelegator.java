/*
 * Creates and binds the rows of the message list for a RecyclerView adapter that is passed in as
 * rvadapter. Only view type 0 is handled. For that type, onCreateViewHolder inflates the item
 * layout through the adapter's inflater and wraps it in a JMessageViewHolder. onBindViewHolder
 * then hands that holder and its position to the adapter's JMessageAdapterBinder implementation.
 * checkBinderInterfaceImplemented lets a caller fail early when the adapter lacks that interface,
 * because onBindViewHolder casts to it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.message.JMessageAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class JMessageAdapterDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public int getViewTypeCount() {
        // Must agree with the switch in onCreateViewHolder, which accepts only view type 0.
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter rvadapter) {
        if (!(rvadapter instanceof JMessageAdapterBinder)) {
            throw new RuntimeException("The adapter class JMessageAdapter must implement the binder interface JMessageAdapterBinder ");
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter rvadapter, RecyclerView.ViewHolder holder, int position) {
        // This cast throws ClassCastException if the adapter does not implement the binder
        // interface.
        JMessageAdapterBinder binder = (JMessageAdapterBinder) rvadapter;

        if (holder instanceof JMessageViewHolders.JMessageViewHolder) {
            binder.bindViewHolder((JMessageViewHolders.JMessageViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " +
                    holder.toString());
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter rvadapter, ViewGroup parent, int viewType) {
        JMessageAdapter adapter = (JMessageAdapter) rvadapter;
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0:
                // With attachToRoot false, the RecyclerView adds the row itself and parent only
                // supplies layout params.
                View view0 = adapter.getInflater().inflate(R.layout.jmessage_listview_item, parent, false);
                holder = new JMessageViewHolders.JMessageViewHolder(view0);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        return holder;
    }


}
