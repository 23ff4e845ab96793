/*
 * Creates and binds the single row type of PropertyNoticeAdapter for the annotated-adapter
 * library. It inflates propertynotice_listview_item into a PropertyNoticeViewHolder. Unlike the
 * repair-message delegator, it runs no setup step at creation, so all per-row work happens in the
 * adapter's bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.message.PropertyNoticeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class PropertyNoticeAdapterDelegator implements SupportRecyclerAdapterDelegator {
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	@SuppressLint("ResourceType")
	public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
		// The cast to the concrete adapter is needed only to reach getInflater(); another adapter
		// class fails here with ClassCastException.
		PropertyNoticeAdapter controlledAdapter= (PropertyNoticeAdapter) adapter;
		switch (viewType) {
			case 0 :
				// attachToRoot is false so the RecyclerView can add the row itself, while parent
				// still supplies layout params.
				final View view0 = controlledAdapter.getInflater().inflate(R.layout.propertynotice_listview_item, parent, false);
				PropertyNoticeViewHolders.PropertyNoticeViewHolder viewHolder0 = new PropertyNoticeViewHolders.PropertyNoticeViewHolder(view0);
				return viewHolder0;

			default:
				// Only type 0 is handled, matching getViewTypeCount() of 1.
				throw new IllegalArgumentException("Unknown view type " + viewType);
		}

	}

	@Override
	public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
		// Gives a named error for an adapter without the binder interface, which onBindViewHolder
		// casts to.
		if (!(adapter instanceof PropertyNoticeAdapterBinder)) {
			throw new RuntimeException("The adapter class " + "PropertyNoticeAdapter" + " must implement the binder interface " +
					"PropertyNoticeAdapterBinder" + " ");
		}
	}

	@Override
	public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
		PropertyNoticeAdapterBinder controlledAdapter= (PropertyNoticeAdapterBinder) adapter;
		if (viewHolder instanceof PropertyNoticeViewHolders.PropertyNoticeViewHolder) {
			controlledAdapter.bindViewHolder((PropertyNoticeViewHolders.PropertyNoticeViewHolder) viewHolder, position);
		} else {
			throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
		}
	}

}
