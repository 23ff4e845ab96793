/*
 * Caches the single checkbox of a selectable sub-fee row, found by id once when the holder is
 * created. Its text and checked state are left to binding code.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.jalnovia.propertycommunity.R;

/**
 * Holds the view holder for a selectable fee item.
 */
public class GdFeeSubHolders {

  @SuppressLint("ResourceType") public static class Holder extends RecyclerView.ViewHolder {
    public CheckBox mCheckBox;

    public Holder(View itemView) {
      super(itemView);
      mCheckBox = (CheckBox) itemView.findViewById(R.id.gd_collection_list_sub_item_checkbox);
    }
  }
}
