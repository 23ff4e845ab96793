/*
 * Holds the row holder for community items, used by the search-result delegator and adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class CellInfoViewHolders {


     @SuppressLint("ResourceType") 
   public static class CellInfoItemViewHolder extends RecyclerView.ViewHolder {
      public ImageView headView;
      public TextView nameView;

      public CellInfoItemViewHolder(View itemView) {
         super(itemView);
         // Both lookups run once, when the holder is made, so binding can set the picture and name
         // without searching the view tree again.
         headView = (ImageView) itemView.findViewById(R.id.iv_cell_info_head);
         nameView = (TextView) itemView.findViewById(R.id.tv_cell_info_cell_name);

      }

   }

}
