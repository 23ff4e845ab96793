/*
 * Holds the views of one waiting-report row so that binding code can fill them without searching
 * the layout again. The nested holder looks up each child once by id in the row view that the
 * delegator inflates from fragment_report_waiting_list_item. Fields are public so that the
 * adapter's bind method can set text, rating and icons directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class ReportWaitingListViewHolders {

    @SuppressLint("ResourceType")
    public static class ReportWaitingListItemHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView typeText;
        public RatingBar ratingBar;
        public TextView addressText;
        public ImageView fromIcon;
        public TextView timeText;
        public TextView fromText;
        public LinearLayout layout;

        public ReportWaitingListItemHolder(View viewHolderLayout) {
            super(viewHolderLayout);

            // Each cast assumes the id names a view of that type in the row layout; a type
            // mismatch throws ClassCastException, and a missing id leaves the field null.
            nameText = (TextView) viewHolderLayout.findViewById( R.id.fragment_report_waiting_item_name);
            typeText = (TextView) viewHolderLayout.findViewById( R.id.fragment_report_waiting_item_type);
            ratingBar = (RatingBar) viewHolderLayout.findViewById( R.id.fragment_report_waiting_item_ratingBar1);
            addressText = (TextView) viewHolderLayout.findViewById( R.id.fragment_report_waiting_item_address);
            fromIcon = (ImageView) viewHolderLayout.findViewById( R.id.fragment_report_waiting_item_fromicon);
            timeText = (TextView) viewHolderLayout.findViewById( R.id.fragment_report_waiting_item_time);
            fromText = (TextView) viewHolderLayout.findViewById( R.id.fragment_report_waiting_item_from);
            // The whole-row container, a separate target from the text fields, for example for
            // row-level clicks or styling.
            layout = (LinearLayout) viewHolderLayout.findViewById( R.id.fragment_report_waiting_item_layout);
            
        }
    }


}
