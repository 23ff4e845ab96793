/*
 * The audit adapter implements this so the delegator can bind each row holder at a position.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

public interface CheckTaskListAuditAdapterBinder {
          public void bindViewHolder(CheckTaskListAuditAdapterHolders.ControlItemViewHolder viewHolder, 
final int position) ; 

}
