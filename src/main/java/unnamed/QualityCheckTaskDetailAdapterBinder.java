/*
 * Receives the create and bind calls for detail rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * QualityCheckTaskDetailAdapter must implement this interface to satisfy
 * checkBinderInterfaceImplemented.
 */
public interface QualityCheckTaskDetailAdapterBinder {

	/**
	 * Called once per newly created holder, before the delegator returns it, with the inflated
	 * view and its parent.
	 */
	void onBindExtraView(QualityCheckTaskDetailAdapterHolders.ItemViewHolder viewHolder, View view, ViewGroup parent);

	/**
	 * i is the adapter position passed on from onBindViewHolder.
	 */
	void bindViewHolder(QualityCheckTaskDetailAdapterHolders.ItemViewHolder viewHolder, int i);
}
