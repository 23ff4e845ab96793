/*
 * Holds references to the views of one message row. They are looked up once, when the row is
 * created, so each later bind reuses them without searching the view tree again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class JMessageViewHolders {
    @SuppressLint("ResourceType")
    public static class JMessageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView mouthView,yearView,timeView,titleView,desView;
        public ImageView leftPoint;

        public JMessageViewHolder(View v) {
            super(v);
            // findViewById returns null for an id missing from the inflated layout, and the cast
            // passes null through, so the field ends up null rather than failing here.
            itemLayout = (RelativeLayout) v.findViewById(R.id.jmessage_item_comtent_rl);
            mouthView = (TextView) v.findViewById(R.id.jmessage_item_mouth);
            yearView = (TextView) v.findViewById(R.id.jmessage_item_year);
            timeView = (TextView) v.findViewById(R.id.jmessage_item_time);
            titleView = (TextView) v.findViewById(R.id.jmessage_item_title);
            desView = (TextView) v.findViewById(R.id.jmessage_item_des);
            leftPoint = (ImageView) v.findViewById(R.id.jmessage_item_left_point);

        }
    }
}
