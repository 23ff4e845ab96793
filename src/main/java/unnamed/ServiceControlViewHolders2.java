/*
 * Holds the RecyclerView view holders for repair and complaint rows. Each holder caches its icon,
 * title, content, state, time and rating bar views, looked up once from its row layout, so binding
 * a position needs no further lookups. RepairComplaintAdapterDelegator creates RepairViewHolder
 * for view type 0 and ComplaintViewHolder for view type 1.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * 物业服务中的 报修 和 投诉 的view holder
 */

public class ServiceControlViewHolders2 {

    /**
     * View Holder for Repair data
     */
    @SuppressLint("ResourceType")
    public static class RepairViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView content;

    public TextView title;

        public TextView state;

        public TextView time;


        public RatingBar ratingBar;

        /**
         * Looks up the repair-specific ids, which must exist in the repair item layout the
         * delegator inflates for type 0. findViewById returns null for an id that is absent, which
         * would leave that field null.
         */
        public RepairViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_my_service_repair_icon);
            content = (TextView) itemView.findViewById(R.id.tv_my_service_repair_content);
            title = (TextView) itemView.findViewById(R.id.tv_my_service_repair_title);
            state = (TextView) itemView.findViewById(R.id.tv_my_service_repair_state);
            time = (TextView) itemView.findViewById(R.id.tv_my_service_repair_time);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rt_my_service_repair_ratingBar);
        }


    }

    /**
     * View Holder for complaint data
     */
    @SuppressLint("ResourceType")
    public static class ComplaintViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView content;

        public TextView title;

        public TextView state;

        public RatingBar ratingBar;

        public TextView time;


        /**
         * Looks up the complaint-specific ids in the complaint item layout inflated for type 1.
         * Any id missing from that layout leaves its field null.
         */
        public ComplaintViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_my_service_complaint_icon);
            content = (TextView) itemView.findViewById(R.id.tv_my_service_complaint_content);
            title = (TextView) itemView.findViewById(R.id.tv_my_service_complaint_title);
            state = (TextView) itemView.findViewById(R.id.tv_my_service_complaint_state);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rt_my_service_complaint_ratingBar);
            time = (TextView) itemView.findViewById(R.id.tv_my_service_complaint_time);
        }


    }
}
