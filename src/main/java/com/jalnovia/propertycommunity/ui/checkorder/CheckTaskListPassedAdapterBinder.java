/*
 * The delegator calls this method to fill one row at a position.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

public interface CheckTaskListPassedAdapterBinder {

	public void bindViewHolder(final CheckTaskListPassedAdapterHolders.ControlItemViewHolder vh, int position);
}
