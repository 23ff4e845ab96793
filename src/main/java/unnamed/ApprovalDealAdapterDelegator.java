/*
 * Serves the annotated-adapter library for ApprovalDealAdapter. It checks that the adapter
 * implements ApprovalDealAdapterBinder, creates rows from the approval_deal_item layout and routes
 * binding to the adapter's bindViewHolder. Only one view type, 0, exists, and any other type or
 * holder class throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.approval.ApprovalDealAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ApprovalDealAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {

    // Rejecting a non-binder adapter here is what the binder cast in onBindViewHolder relies on.
    if (!(adapter instanceof ApprovalDealAdapterBinder)) {
      throw new RuntimeException(
          "The adapter class ApprovalDealAdapter must implement the binder interface ApprovalDealAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // Must match the cases in onCreateViewHolder: a count of 1 allows only type 0.
    return 1;
  }


  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter_, RecyclerView.ViewHolder holder, int position) {

    ApprovalDealAdapterBinder adapter = (ApprovalDealAdapterBinder) adapter_;

    if (holder instanceof ApprovalDealViewHolders.ApprovalDealViewHolder) {
      adapter.bindViewHolder((ApprovalDealViewHolders.ApprovalDealViewHolder) holder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }

  }

  @Override @SuppressLint("ResourceType") public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter_, ViewGroup parent,
      int viewType) {

    ApprovalDealAdapter adapter__ = (ApprovalDealAdapter) adapter_;

    RecyclerView.ViewHolder viewHolder;

    switch (viewType) {

    case 0:
      // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
      // layout parameters.
      View item_view_0 = adapter__.getInflater().inflate(R.layout.approval_deal_item, parent, false);
      viewHolder = new ApprovalDealViewHolders.ApprovalDealViewHolder(item_view_0);
      break;


    default:
      throw new IllegalArgumentException("Unknown view type " + viewType);

    }

    return viewHolder;
  }

}
