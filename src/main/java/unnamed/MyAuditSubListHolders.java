/*
 * Holds the view holder for one sub-row of the audit list, used by MyAuditSubListDelegator. The
 * constructor resolves the root layout, the theme, office, time and auditor texts, the pass and
 * reject buttons, and the layout that wraps the buttons. Binding code then reaches each of them
 * through a public field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

    public class MyAuditSubListHolders {

        @SuppressLint("ResourceType")
        public static class MyAuditSubViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout rootLayout;
            public TextView themeText;
            public TextView officeText;
            public TextView timeText;
            public TextView auditorText;
            public RelativeLayout buttonLayout;
            public Button passButton;
            public Button rejectButton;

            /**
             * Each cast must match the widget type in the layout, or creating the holder throws
             * ClassCastException. A missing id leaves its field null.
             */
            public MyAuditSubViewHolder(View itemView) {
                super(itemView);

                rootLayout = (RelativeLayout)itemView.findViewById(R.id.llayout);
                themeText = (TextView)itemView.findViewById(R.id.my_audit_meeting_theme_tv);
                officeText = (TextView)itemView.findViewById(R.id.my_audit_meeting_office);
                timeText = (TextView)itemView.findViewById(R.id.my_audit_meeting_time);
                auditorText = (TextView)itemView.findViewById(R.id.my_auditor);
                passButton = (Button)itemView.findViewById(R.id.my_audit_pass_btn);
                rejectButton = (Button)itemView.findViewById(R.id.my_audit_rejust_btn);

                buttonLayout = (RelativeLayout)itemView.findViewById(R.id.my_audit_sub_item_btn_rl);

            }
        }


    }
