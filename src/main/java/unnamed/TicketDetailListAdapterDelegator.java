/*
 * Connects the annotated-adapter library to HelpCenterTicketDetailListAdapter for a list with a
 * single row type, 0. onCreateViewHolder inflates the ticket detail row layout through the
 * adapter's inflater into a TicketDetailViewHolder. onBindViewHolder passes that holder and its
 * position back to the adapter through TicketDetailListAdapterBinder, and
 * checkBinderInterfaceImplemented verifies that the adapter implements that interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketDetailListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class TicketDetailListAdapterDelegator implements SupportRecyclerAdapterDelegator {
  @Override public int getViewTypeCount() {
    return 1;
  }

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterInstance) {
    // Rejects an adapter without the binder interface up front, so the cast in onBindViewHolder
    // cannot fail later.
    if (!(adapterInstance instanceof TicketDetailListAdapterBinder)) {
      throw new RuntimeException(
          "The adapter class HelpCenterTicketDetailListAdapter must implement the binder interface HelpCenterTicketDetailListAdapterBinder ");
    }
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapterInstance, RecyclerView.ViewHolder holder,
      int position) {
    TicketDetailListAdapterBinder targetBinder =
        (TicketDetailListAdapterBinder) adapterInstance;

    if (holder instanceof TicketDetailViewHolders.TicketDetailViewHolder) {
      targetBinder.bindViewHolder((TicketDetailViewHolders.TicketDetailViewHolder)holder,position);
    } else {
      // Any holder other than TicketDetailViewHolder throws IllegalArgumentException naming the
      // holder.
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapterInstance, ViewGroup parentView,
      int viewtype) {
    HelpCenterTicketDetailListAdapter adapter = (HelpCenterTicketDetailListAdapter) adapterInstance;
    RecyclerView.ViewHolder viewHolder=null;
    switch(viewtype) {

      case 0 : { 
      // attachToRoot is false since the RecyclerView attaches the row itself.
      View inflatedView = adapter.getInflater().inflate(R.layout.fragment_help_center_ticket_detail_list_item, parentView, false);
      viewHolder =  new TicketDetailViewHolders.TicketDetailViewHolder(inflatedView);
     break; }
      // Only type 0 exists, matching getViewTypeCount of 1; type 2, for example, throws "Unknown
      // view type 2".
      default: throw new IllegalArgumentException("Unknown view type " + viewtype);
    }
    return viewHolder;
  }
}
