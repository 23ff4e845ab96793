/*
 * Creates and binds rows for a RecyclerView adapter with a single view type: type 0 inflates the
 * white node row layout into a WhiteNodeViewHolder. The adapter passed in is cast to the concrete
 * white node adapter, to get its inflater, and to WhiteNodeBinder. Each new holder goes to
 * createWhiteNodeViewHolder, and each position is bound through bindWhiteNodeViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlWhiteNodeRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class WhiteNodeAdapterDelegator  implements SupportRecyclerAdapterDelegator {


    @Override
    public int getViewTypeCount() {
        // Only view type 0 is defined, matching the single accepted branch in onCreateViewHolder.
        return 1;
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast throws ClassCastException for any other adapter class. The inflater comes from
        // this adapter.
        MyServiceControlWhiteNodeRecyclerViewAdapter myAdapter = (MyServiceControlWhiteNodeRecyclerViewAdapter) adapter;

        WhiteNodeViewHolders.WhiteNodeViewHolder holder = null;
        LayoutInflater inflater = myAdapter.getInflater();
        View view;
        if (viewType == 0) {
        /* inflate the layout */
            view = inflater.inflate(R.layout.fragment_service_control_white_node_recycler_item, parent, false);
            holder = new WhiteNodeViewHolders.WhiteNodeViewHolder(view);
        } else {
            // Any other view type, for example 1, throws here before the binder is called.
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        // Let the binder set up the new view holder
        WhiteNodeBinder binder = (WhiteNodeBinder) adapter;
        binder.createWhiteNodeViewHolder(holder, view, parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        WhiteNodeBinder methodHolder = ((WhiteNodeBinder) adapter);
        // A holder of any other class is rejected with an exception rather than bound.
        if (holder instanceof WhiteNodeViewHolders.WhiteNodeViewHolder) {
            methodHolder.bindWhiteNodeViewHolder((WhiteNodeViewHolders.WhiteNodeViewHolder)holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Throws a RuntimeException with a descriptive message when the adapter is not a
        // WhiteNodeBinder, instead of failing later with a ClassCastException in create or bind.
        if (!(adapter instanceof WhiteNodeBinder)) {
            throw new RuntimeException("The adapter class " + "MyServiceControlWhiteNodeRecyclerViewAdapter must implement the binder interface " + "MyServiceControlWhiteNodeRecyclerViewAdapterBinder ");
        }
    }
}
