/*
 * Holds the view holder for one address-history row, which looks up the name TextView and the
 * RelativeLayout container once, at construction, so binding can reuse them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class AddressHistoryHolders {
    @SuppressLint("ResourceType")
    public static class AddressHistoryViewHolder extends RecyclerView.ViewHolder{
       public TextView address_history_item_name;
       public RelativeLayout rLayout;
         public AddressHistoryViewHolder(View itemView) {
             super(itemView);
            // findViewById returns null if the inflated layout lacks these ids.
            address_history_item_name = (TextView) itemView.findViewById(R.id.address_history_item_name);
            rLayout= (RelativeLayout) itemView.findViewById(R.id.rLayout);
         }
    }
}
