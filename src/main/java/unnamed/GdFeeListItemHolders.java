/*
 * Caches the views of one fee-item row: name, quantity, price and the add and subtract buttons.
 * Each is looked up by id once in the constructor. The holder sets no text and no listeners;
 * binding code fills those in.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Holds the view holder for a fee item with its quantity buttons.
 */
public class GdFeeListItemHolders {

  @SuppressLint("ResourceType") public static class Holder extends RecyclerView.ViewHolder {
    public TextView name;

    public TextView num;

    public TextView price;

    public ImageButton addBtn;

    public ImageButton subtractBtn;

    public Holder(View itemView) {
      super(itemView);
      name = (TextView) itemView.findViewById(R.id.gd_fee_list_item_name);
      num = (TextView) itemView.findViewById(R.id.gd_fee_list_item_num);
      price = (TextView) itemView.findViewById(R.id.gd_fee_list_item_price);
      // If an id is missing from the inflated layout, findViewById leaves the field null rather
      // than failing here.
      addBtn = (ImageButton) itemView.findViewById(R.id.gd_fee_list_item_num_add);
      subtractBtn = (ImageButton) itemView.findViewById(R.id.gd_fee_list_item_num_subtract);
    }
  }
}
