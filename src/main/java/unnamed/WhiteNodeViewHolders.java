/*
 * Holds the RecyclerView view holder for white node rows. It looks up the delete, phone number,
 * title and top layout views once when built, so binding code can reuse them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * 物业服务中的 白名单的view holder
 */

public class WhiteNodeViewHolders {

    /**
     * View Holder for White node data
     */
    @SuppressLint("ResourceType")
    public static class WhiteNodeViewHolder extends RecyclerView.ViewHolder {

        public TextView delete;

        public TextView phoneNum;

    public TextView title;

        public RelativeLayout topView;



        /**
         * The ids must exist in the white node row layout that WhiteNodeAdapterDelegator inflates.
         * An id missing from that layout leaves its field null.
         */
        public WhiteNodeViewHolder(View itemView) {
            super(itemView);

            delete = (TextView) itemView.findViewById(R.id.tv_delete);
            phoneNum = (TextView) itemView.findViewById(R.id.tv_person_phone_num);
            title = (TextView) itemView.findViewById(R.id.tv_title_name);
            topView = (RelativeLayout) itemView.findViewById(R.id.top_view);
        }


    }

}
