/*
 * Creates and binds the single row type of MrMessageAdapter for the annotated-adapter library.
 * Creation inflates mr_message_list_item through the adapter's inflater, wraps it in an
 * MrMessageViewHolder and lets the adapter set the holder up once. Binding forwards each position
 * to the adapter's bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.message.MrMessageAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MrMessageAdapterDelegator implements SupportRecyclerAdapterDelegator {
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	@SuppressLint("ResourceType")
	public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
		// The cast to the concrete adapter is needed for getInflater(); any other adapter class
		// fails here with ClassCastException.
		MrMessageAdapter controlledAdapter= (MrMessageAdapter) adapter;
		switch (viewType) {
			case 0 :
				// attachToRoot is false because the RecyclerView attaches the row itself; parent
				// only supplies layout params.
				final View view0 = controlledAdapter.getInflater().inflate(R.layout.mr_message_list_item, parent, false);
				MrMessageViewHolders.MrMessageViewHolder viewHolder0 = new MrMessageViewHolders.MrMessageViewHolder(view0);
				((MrMessageAdapterBinder) adapter).setupViewHolder(viewHolder0, view0, parent);
				return viewHolder0;

			default:
				// Only view type 0 exists, matching getViewTypeCount() of 1.
				throw new IllegalArgumentException("Unknown view type " + viewType);
		}

	}

	@Override
	public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
		// Gives a named error when the adapter lacks the binder interface, which both
		// onCreateViewHolder and onBindViewHolder cast to.
		if (!(adapter instanceof MrMessageAdapterBinder)) {
			throw new RuntimeException("The adapter class " + "MrMessageAdapter" + " must implement the binder interface " +
					"MrMessageAdapterBinder" + " ");
		}
	}

	@Override
	public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
		MrMessageAdapterBinder controlledAdapter= (MrMessageAdapterBinder) adapter;
		if (viewHolder instanceof MrMessageViewHolders.MrMessageViewHolder) {
			controlledAdapter.bindViewHolder((MrMessageViewHolders.MrMessageViewHolder) viewHolder, position);
		} else {
			throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
		}
	}

}
