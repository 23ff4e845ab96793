/*
 * Holds the RecyclerView view holder for one visitor registration record row.
 * VisitorRecordAdapterDelegator creates it from the fragment_registration_record_list_itme layout
 * for view type 0. It then passes the holder to VisitorRecordBinder.bindViewHolder with each
 * position to fill in.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class VisitorRecordHolders {



    @SuppressLint("ResourceType")
    public static class RecordViewHolder extends RecyclerView.ViewHolder{

        /**
         * @m.component TextView
         * @m.id tv_visitor_record_date
         * @m.name dateText
         */
        public TextView dateText;
        /**
         * @m.component TextView
         * @m.id tv_visitor_record_refuse_reason
         * @m.name refuseReasonText
         */
        public TextView refuseReasonText;
        /**
         * @m.component TextView
         * @m.id tv_visitor_record_type
         * @m.name typeText
         */
        public TextView typeText;

        /**
         * Finds the type, date and refusal-reason TextViews once per holder; a missing id leaves
         * its field null, and a non-TextView under an id throws ClassCastException.
         */
        public RecordViewHolder(View itemView) {
            super(itemView);
            this.typeText = (TextView)itemView.findViewById(R.id.tv_visitor_record_type);
            this.dateText = (TextView)itemView.findViewById(R.id.tv_visitor_record_date);
            this.refuseReasonText = (TextView)itemView.findViewById(R.id.tv_visitor_record_refuse_reason);
        }
    }
}
