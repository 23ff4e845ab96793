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
       public TextView nameView;
       public RelativeLayout layout;
         /**
          * Looks up the views once per holder, so each bind reuses them. The layout must contain
          * both ids with these view types, or the casts fail or the fields stay null.
          */
         public AddressHistoryViewHolder(View itemView) {
             super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.address_history_item_name);
            layout= (RelativeLayout) itemView.findViewById(R.id.rLayout);
         }
    }
}
