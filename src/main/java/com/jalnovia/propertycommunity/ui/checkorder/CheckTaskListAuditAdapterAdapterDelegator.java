/*
 * Creates and binds the rows of CheckTaskListAuditAdapter for a RecyclerView. onCreateViewHolder
 * inflates fragment_check_order_audit_recycler_item for view type 0 and wraps it in a
 * ControlItemViewHolder. onBindViewHolder hands that holder and the position to the adapter's
 * bindViewHolder through CheckTaskListAuditAdapterBinder. checkBinderInterfaceImplemented fails
 * early if the adapter lacks that interface, which is what makes the later cast hold.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class CheckTaskListAuditAdapterAdapterDelegator 
implements SupportRecyclerAdapterDelegator {


         
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Any adapter that does not implement the binder interface is rejected here with a
        // RuntimeException, before the cast in onBindViewHolder can fail.
        if (! (adapter instanceof CheckTaskListAuditAdapterBinder)) {
            throw new RuntimeException("The adapter class CheckTaskListAuditAdapter "
                    + "must implement the binder interface CheckTaskListAuditAdapterBinder ");
        }
    }

     
    @Override
    public int getViewTypeCount() {
        // Only view type 0 exists, so the count is 1. onCreateViewHolder's switch must gain a case
        // for each type added here.
        return 1;
    }
     
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, 
final int position) {
      CheckTaskListAuditAdapterBinder binder = (CheckTaskListAuditAdapterBinder) adapter;
      // Only holders built by onCreateViewHolder below can reach this check. Any other holder
      // class means no binder method exists for it, so the call throws.
      if (viewHolder instanceof CheckTaskListAuditAdapterHolders.ControlItemViewHolder) {
          
          binder.bindViewHolder((CheckTaskListAuditAdapterHolders.ControlItemViewHolder) viewHolder, position);
      } else {
          throw new IllegalArgumentException("Binder method not found for unknown "
                  + "viewholder class " + viewHolder.toString());
      }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter,
            ViewGroup parent, int viewType) {
        // The adapter is cast to the concrete class to reach getInflater. A different
        // SupportAnnotatedAdapter passed in would throw ClassCastException.
        CheckTaskListAuditAdapter castedAdapter = 
(CheckTaskListAuditAdapter) adapter;
        switch (viewType) {
            case 0:
                LayoutInflater inflater = castedAdapter.getInflater();
                // attachToRoot is false because RecyclerView attaches the item view itself.
                // Passing parent still lets the layout's size params resolve against it.
                View viewControlItem = inflater.inflate(R.layout.fragment_check_order_audit_recycler_item, parent, false);
                return new CheckTaskListAuditAdapterHolders.ControlItemViewHolder(viewControlItem);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

}
