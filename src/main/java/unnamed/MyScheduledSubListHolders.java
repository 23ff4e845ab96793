/*
 * Holds the view holder for one sub-row of the scheduled list, used by
 * MyScheduledSubListDelegator. The constructor resolves the root layout, the theme, office, time
 * and state texts, the state image, and the button layout with its action button. Binding code
 * then reads each of them through a public field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

    public class MyScheduledSubListHolders {

        @SuppressLint("ResourceType")
        public static class MyScheduledSubViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout rootLayout;
            public TextView themeText;
            public TextView officeText;
            public TextView timeText;
            public TextView stateText;
            public ImageView stateImage;
            public RelativeLayout buttonLayout;
            public Button actionButton;

            /**
             * Each cast must match the widget type declared in the layout, or holder creation
             * throws ClassCastException. An id absent from the layout leaves its field null.
             */
            public MyScheduledSubViewHolder(View itemView) {
                super(itemView);

                rootLayout = (RelativeLayout)itemView.findViewById(R.id.llayout);
                themeText = (TextView)itemView.findViewById(R.id.my_scheduled_meeting_theme_tv);
                officeText = (TextView)itemView.findViewById(R.id.my_scheduled_meeting_office);
                timeText = (TextView)itemView.findViewById(R.id.my_scheduled_meeting_time);
                stateText = (TextView)itemView.findViewById(R.id.my_scheduled_state);
                stateImage = (ImageView) itemView.findViewById(R.id.my_scheduled_state_img);

                buttonLayout = (RelativeLayout)itemView.findViewById(R.id.my_scheduled_sub_btn_rl);
                actionButton = (Button)itemView.findViewById(R.id.my_scheduled_btn);
            }
        }


    }
