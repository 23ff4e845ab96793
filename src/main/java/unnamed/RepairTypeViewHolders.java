/*
 * Holds the view holder types for the repair-type list. ItemViewHolder looks up its row's views
 * once, when the holder is created, so binding can set them directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class RepairTypeViewHolders {


    @SuppressLint("ResourceType")
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout repairLl;
        public TextView name;
        public TextView description;
        public ImageView imagehead;
        public ImageView imageback;

        public ItemViewHolder(View v) {
            super(v);
            // Each lookup returns null if the inflated layout lacks that id, and the cast then
            // passes; a view of the wrong class throws ClassCastException here.
            repairLl = (LinearLayout) v.findViewById(R.id.repair_type_ll);
            name = (TextView) v.findViewById(R.id.repair_type_item_1_name);
            description = (TextView) v.findViewById(R.id.repair_type_item_1_description);
            imagehead = (ImageView) v.findViewById(R.id.repair_type_item_1_imagehead);
            imageback = (ImageView) v.findViewById(R.id.repair_type_item_1_imageback);
        }
    }
}
