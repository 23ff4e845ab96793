/*
 * Routes RecyclerView holder creation and binding for the rectify list to the adapter, which must
 * implement QualityRectifyAdapterBinder. onCreateViewHolder inflates the single item layout, wraps
 * it in a QualityRectifyItemViewHolder and lets the adapter set it up; onBindViewHolder then
 * passes that holder and its position to the adapter's bindItem.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityRectifyAdapterDelegator implements SupportRecyclerAdapterDelegator {

	public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
		// Throws if the adapter lacks the binder interface, since both methods below cast the
		// adapter to it without checking.
		if (!(adapter instanceof QualityRectifyAdapterBinder)) throw new RuntimeException("The adapter class QualityRectifyAdapter must implement the binder interface QualityRectifyAdapterBinder ");
	}

	public int getViewTypeCount() {
		// Only view type 0 exists, matching the single case in onCreateViewHolder.
		return 1;
	}

	public void onBindViewHolder(SupportAnnotatedAdapter adapter,
			RecyclerView.ViewHolder viewHolder, int position) {
		QualityRectifyAdapterBinder binder = (QualityRectifyAdapterBinder) adapter;

		if (viewHolder instanceof QualityRectifyViewHolders.QualityRectifyItemViewHolder) {
			binder.bindItem((QualityRectifyViewHolders.QualityRectifyItemViewHolder)viewHolder,position);
		} else {
			// Any other holder class cannot be bound here, so it throws rather than leave the row
			// empty.
			throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+viewHolder.toString());
		}

	}

	@SuppressLint("ResourceType")
	public RecyclerView.ViewHolder onCreateViewHolder(
			SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
		final QualityRectifyAdapter annotatedAdapter = (QualityRectifyAdapter) adapter;

		View view;

		switch (viewType) {

			case 0: {
				// With attachToRoot false, the parent is used only for layout parameters.
				view = annotatedAdapter.getInflater().inflate(R.layout.fragment_quality_rectify_item, parent, false);
				QualityRectifyViewHolders.QualityRectifyItemViewHolder holder = new QualityRectifyViewHolders.QualityRectifyItemViewHolder(view);
				((QualityRectifyAdapterBinder)adapter).initItemView(holder, view, parent);
				return holder;
			}

			default: throw new IllegalArgumentException("Unknown view type "+viewType);
		}


	}
}
