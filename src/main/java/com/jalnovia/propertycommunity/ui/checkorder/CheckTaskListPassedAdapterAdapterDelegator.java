/*
 * Connects CheckTaskListPassedAdapter to the annotated-adapter support library. It reports one
 * view type, checks that the adapter implements CheckTaskListPassedAdapterBinder, creates
 * ControlItemViewHolder rows for type 0 and forwards binding to the adapter's bindViewHolder.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class CheckTaskListPassedAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

	@Override public int getViewTypeCount(){
		return 1;
	}

	@Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {

		if( ! (adapter instanceof  CheckTaskListPassedAdapterBinder)  ) {
			throw new RuntimeException("The adapter class CheckTaskListPassedAdapter must implement the binder interface CheckTaskListPassedAdapterBinder ");
		}

	}

	@Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
		CheckTaskListPassedAdapterBinder binder = (CheckTaskListPassedAdapterBinder)adapter;

		// Only ControlItemViewHolder is known; any other holder class raises
		// IllegalArgumentException.
		if( holder instanceof CheckTaskListPassedAdapterHolders.ControlItemViewHolder ) {
			binder.bindViewHolder((CheckTaskListPassedAdapterHolders.ControlItemViewHolder)holder, position);
		} else {
			throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+holder.toString());
		}

	}

	@SuppressLint("ResourceType")
    @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType){
		// Casts to the concrete adapter class to reach getInflater, so this delegator works only
		// with CheckTaskListPassedAdapter.
		CheckTaskListPassedAdapter binder = (CheckTaskListPassedAdapter) adapter;

		switch (viewType) {
			case 0: // ControlItem
				// The row is inflated against parent for its layout params but not attached, since
				// RecyclerView attaches row views itself.
				View view = binder.getInflater().inflate(R.layout.fragment_check_order_passed_recycler_item, parent, false);
				return new CheckTaskListPassedAdapterHolders.ControlItemViewHolder(view);
			// Any view type other than 0 is rejected, which matches getViewTypeCount returning 1.
			default:
				throw new IllegalArgumentException("Unknown view type "+viewType);
		}

	}

}
