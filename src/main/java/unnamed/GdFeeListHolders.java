/*
 * Caches the views of one fee-group row. Each is found by id once in the constructor, so binding
 * code can set the name, the total and the nested list without repeated lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Holds the view holder for a fee group: its name, subtotal and nested item list.
 */
public class GdFeeListHolders {

  @SuppressLint("ResourceType") public static class Holder extends RecyclerView.ViewHolder {
    public TextView feeName;

    public TextView feeTatal;

    /**
     * This is the nested list of items inside the group. The holder only finds it and sets no
     * adapter or layout manager on it.
     */
    public RecyclerView mRecyclerView;

    public Holder(View itemView) {
      super(itemView);
      feeName = (TextView) itemView.findViewById(R.id.gd_fee_list_name);
      feeTatal = (TextView) itemView.findViewById(R.id.gd_fee_list_total);
      mRecyclerView = (RecyclerView) itemView.findViewById(R.id.gd_fee_list_gv);
    }
  }
}
