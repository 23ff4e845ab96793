/*
 * Connects the annotated-adapter library to HelpCenterRecyclerViewAdapter for a list with a single
 * row type, 0. onCreateViewHolder inflates the help item layout through the adapter's inflater and
 * wraps it in a TitleViewHolder. onBindViewHolder then hands that holder back to the adapter
 * through HelpCenterRecyclerViewAdapterBinder. checkBinderInterfaceImplemented guards the cast
 * used when binding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class HelpCenterRecyclerViewAdapterDelegator implements SupportRecyclerAdapterDelegator {
  @Override public int getViewTypeCount() {
    return 1;
  }

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterInstance) {
    // Throws a RuntimeException when the adapter lacks the binder interface, so a wrong adapter is
    // reported here rather than as a ClassCastException in onBindViewHolder.
    if (!(adapterInstance instanceof HelpCenterRecyclerViewAdapterBinder)) {
      throw new RuntimeException(
          "The adapter class HelpCenterRecyclerViewAdapter must implement the binder interface HelpCenterRecyclerViewAdapterBinder ");
    }
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapterInstance, RecyclerView.ViewHolder holder,
      int position) {
    HelpCenterRecyclerViewAdapterBinder targetBinder =
        (HelpCenterRecyclerViewAdapterBinder) adapterInstance;

    if (holder instanceof HelpCenterViewHolders.TitleViewHolder) {
      targetBinder.bindViewHolder((HelpCenterViewHolders.TitleViewHolder)holder,position);
    } else {
      // Only TitleViewHolder rows can be bound; any other holder type throws
      // IllegalArgumentException naming the holder.
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapterInstance, ViewGroup parentView,
      int viewtype) {
    HelpCenterRecyclerViewAdapter adapter = (HelpCenterRecyclerViewAdapter) adapterInstance;
    RecyclerView.ViewHolder viewHolder=null;
    switch(viewtype) {

      case 0 : { 
      // attachToRoot is false because the RecyclerView adds the row view itself.
      View inflatedView = adapter.getInflater().inflate(R.layout.fragment_help_center_item, parentView, false);
      viewHolder =  new HelpCenterViewHolders.TitleViewHolder(inflatedView);
     break; }
      // Any type other than 0 throws; for example, 1 gives "Unknown view type 1".
      default: throw new IllegalArgumentException("Unknown view type " + viewtype);
    }
    return viewHolder;
  }
}
