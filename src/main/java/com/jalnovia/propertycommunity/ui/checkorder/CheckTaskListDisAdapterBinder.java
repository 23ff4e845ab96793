/*
 * CheckTaskListDisAdapter implements this so the delegator can bind each row holder at a position.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

public interface CheckTaskListDisAdapterBinder {
          public void bindViewHolder(CheckTaskListDisAdapterHolders.ControlItemViewHolder viewHolder, 
final int position) ; 

}
