/*
 * Holds the views of one property notice row: the container, date, time and title texts, and the
 * pointIcon image, all looked up once when the holder is created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class PropertyNoticeViewHolders {

	@SuppressLint("ResourceType")
	public static class PropertyNoticeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView dateText;
        public TextView timeText;
        public TextView titleText;
        public ImageView pointIcon;

        /**
         * Every findViewById runs only here, so binding does not search the view tree again; an id
         * absent from the inflated layout leaves its field null.
         */
        public PropertyNoticeViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.item_rlayout);
            dateText = (TextView) itemView.findViewById(R.id.tv_listview_item_date);
            timeText = (TextView) itemView.findViewById(R.id.tv_listview_item_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_listview_item_title);
            pointIcon = (ImageView) itemView.findViewById(R.id.iv_left_point);
        }
    }

}
