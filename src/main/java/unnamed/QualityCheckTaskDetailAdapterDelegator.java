/*
 * Connects the annotated-adapter library to QualityCheckTaskDetailAdapter. onCreateViewHolder
 * inflates fragment_quality_check_task_detail_item, wraps it in an ItemViewHolder and calls
 * onBindExtraView once on it. onBindViewHolder then passes that holder and its position to
 * bindViewHolder on every bind. Both methods cast the adapter, so checkBinderInterfaceImplemented
 * has to pass before either is called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * This delegator maps the single view type of QualityCheckTaskDetailAdapter to its holder and its
 * binder calls.
 */
public class QualityCheckTaskDetailAdapterDelegator implements SupportRecyclerAdapterDelegator {

	/**
	 * An adapter that does not implement QualityCheckTaskDetailAdapterBinder is rejected up front,
	 * so the binder casts below cannot fail.
	 */
	public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
		if (!(adapter instanceof QualityCheckTaskDetailAdapterBinder)) throw new RuntimeException("The adapter class QualityCheckTaskDetailAdapter must implement the binder interface QualityCheckTaskDetailAdapterBinder ");
	}

	/**
	 * With only one type, 0 is the only viewType that onCreateViewHolder accepts.
	 */
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Binding needs only the binder interface. Creation needs the concrete adapter class for its
	 * inflater.
	 */
	public void onBindViewHolder(SupportAnnotatedAdapter adapter,
			RecyclerView.ViewHolder viewHolder, int position) {
		QualityCheckTaskDetailAdapterBinder binder = (QualityCheckTaskDetailAdapterBinder) adapter;

		// Any other holder class means the adapter and this delegator disagree about types, so it
		// fails instead of binding nothing.
		if (viewHolder instanceof QualityCheckTaskDetailAdapterHolders.ItemViewHolder) {
			// The position is passed on unchanged, so it is the one RecyclerView asked to bind.
			binder.bindViewHolder((QualityCheckTaskDetailAdapterHolders.ItemViewHolder)viewHolder,position);
		} else {
			throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+viewHolder.toString());
		}

	}

	@SuppressLint("ResourceType")
	public RecyclerView.ViewHolder onCreateViewHolder(
			SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
		// The cast to QualityCheckTaskDetailAdapter is needed for getInflater. Any other adapter
		// class throws ClassCastException here.
		final QualityCheckTaskDetailAdapter annotatedAdapter = (QualityCheckTaskDetailAdapter) adapter;

		View view;

		switch (viewType) {

			case 0: {
				// attachToRoot is false because RecyclerView attaches item views itself.
				view = annotatedAdapter.getInflater().inflate(R.layout.fragment_quality_check_task_detail_item, parent, false);
				// onBindExtraView runs here, once per created holder and before RecyclerView
				// receives it. Setup done there is not repeated when the holder is rebound to
				// another position.
				QualityCheckTaskDetailAdapterHolders.ItemViewHolder holder = new QualityCheckTaskDetailAdapterHolders.ItemViewHolder(view);
				((QualityCheckTaskDetailAdapterBinder)adapter).onBindExtraView(holder, view, parent);
				return holder;
			}

			// Every viewType except 0 is rejected, which matches getViewTypeCount of 1.
			default: throw new IllegalArgumentException("Unknown view type "+viewType);
		}


	}
}
