/*
 * Holder container for work-order rows. GdAdapterDelegator creates GdItemViewHolder from
 * gd_list_item, and GdAdapter fills it through GdAdapterBinder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Holds the view holder for rows of the work order list.
 */
public class GdAdapterHolders {

  @SuppressLint("ResourceType") public static class GdItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TextView state;

    public TextView content;

    public TextView address;

    /**
     * Both buttons are typed TextView, so the views with the btn1 and btn2 ids must be TextViews
     * or subclasses, or the casts below throw.
     */
    public TextView firstButton;

    public TextView secondButton;

    /**
     * Each child is looked up once per holder, so binding reads fields instead of searching the
     * row. A field is null if the layout lacks its id.
     */
    public GdItemViewHolder(View itemView) {
      super(itemView);
      title = (TextView) itemView.findViewById(R.id.gd_list_item_title);
      state = (TextView) itemView.findViewById(R.id.gd_list_item_state);
      content = (TextView) itemView.findViewById(R.id.gd_list_item_content);
      address = (TextView) itemView.findViewById(R.id.gd_list_item_address);
      firstButton = (TextView) itemView.findViewById(R.id.gd_list_item_btn1);
      secondButton = (TextView) itemView.findViewById(R.id.gd_list_item_btn2);
    }
  }
}
