/*
 * Holds the row view holder used by MeetingRoomUseListDelegator. The constructor looks up the name
 * and description texts, the action button and the custom bar view once, so binding reuses them
 * without searching the view tree again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.meetingroom.CustomBarView;

    public class MeetingRoomUseListHolders {

        @SuppressLint("ResourceType")
        public static class MeetingRoomUseListViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText;
            public TextView descText;
            public Button actionButton;
            public CustomBarView customBarView;
            /**
             * If the inflated layout lacks one of these ids, findViewById returns null and that
             * field stays null.
             */
            public MeetingRoomUseListViewHolder(View itemView) {
                super(itemView);

                nameText = (TextView)itemView.findViewById(R.id.meetingroom_list_item_name);
                descText = (TextView)itemView.findViewById(R.id.meetingroom_list_item_des);
                actionButton = (Button)itemView.findViewById(R.id.meetingroom_list_item_btn);
                customBarView = (CustomBarView) itemView.findViewById(R.id.meetingroom_use_custom_view);

            }
        }


    }
