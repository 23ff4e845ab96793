/*
 * Keeps references to the layout, the city name text and the selection icon of one office row,
 * found once when the row is created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class ScheduledOfficesViewHolders {
    @SuppressLint("ResourceType")
    public static class ScheduledOfficesViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView cityNameView;
        public ImageView selectIcon;

        public ScheduledOfficesViewHolder(View v) {
            super(v);
            // A missing id leaves the field null instead of failing here, so the error shows up
            // only when the field is used.
            itemLayout = (RelativeLayout) v.findViewById(R.id.llayout);
            cityNameView = (TextView) v.findViewById(R.id.offices_item_city_name);
            selectIcon = (ImageView) v.findViewById(R.id.offices_item_city_select);
        }
    }
}
