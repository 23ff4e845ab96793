/*
 * Plays the same annotated-adapter role for ApprovalDetailAdapter. It verifies the adapter
 * implements ApprovalDetailAdapterBinder, builds each row from approval_process_item and forwards
 * binding to the adapter. A single view type, 0, is supported, and any other type or holder class
 * raises an exception.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.approval.ApprovalDetailAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ApprovalDetailAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {

    // This check is what the binder cast in onBindViewHolder relies on.
    if (!(adapter instanceof ApprovalDetailAdapterBinder)) {
      throw new RuntimeException(
              "The adapter class ApprovalDetailAdapter must implement the binder interface ApprovalDetailAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // One type only, matching the single case 0 in onCreateViewHolder.
    return 1;
  }


  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter_, RecyclerView.ViewHolder holder, int position) {

    ApprovalDetailAdapterBinder adapter = (ApprovalDetailAdapterBinder) adapter_;

    if (holder instanceof ApprovalDetailViewHolders.ApprovalDetailViewHolder) {
      adapter.bindViewHolder((ApprovalDetailViewHolders.ApprovalDetailViewHolder) holder, position);
    } else {
      // Reached only if a holder not created by onCreateViewHolder here is passed in.
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }

  }

  @Override @SuppressLint("ResourceType") public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter_, ViewGroup parent,
      int viewType) {

    ApprovalDetailAdapter adapter__ = (ApprovalDetailAdapter) adapter_;

    RecyclerView.ViewHolder viewHolder;

    switch (viewType) {

      case 0:
        // Inflated with attachToRoot false since RecyclerView adds the row to itself; parent gives
        // the layout parameters.
        View item_view_0 = adapter__.getInflater().inflate(R.layout.approval_process_item, parent, false);
        viewHolder = new ApprovalDetailViewHolders.ApprovalDetailViewHolder(item_view_0);
        break;


      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);

    }

    return viewHolder;
  }

}
