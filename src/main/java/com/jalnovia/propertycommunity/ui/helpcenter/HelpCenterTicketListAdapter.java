/*
 * Binds each ticket row from a string map: the description becomes the title, created_at is
 * formatted as a date, and a numeric status code is shown as a status label. Tapping a row hands
 * the ticket id and the raw status to the navigator given at construction.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.HashMap;
import java.util.List;

import unnamed.HelpCenterNavigator;
import unnamed.TimeUtils;
import unnamed.TicketListViewHolder;
import unnamed.ViewHolderBinder;

public class HelpCenterTicketListAdapter extends ListAdapter<List<HashMap<String,String>>> implements ViewHolderBinder {

    private final HelpCenterNavigator listener;

    /**
     * Declares the single row type, with its layout and the title, date and state views that the
     * holder exposes.
     */
    @ViewType(layout = R.layout.fragment_help_center_ticket_list_item, views = {
            @ViewField(id = R.id.tv_help_list_item_title, name = "title", type = TextView.class),
            @ViewField(id = R.id.tv_help_list_item_date, name = "date", type = TextView.class),
            @ViewField(id = R.id.tv_help_list_item_state, name = "state", type = TextView.class)})
    public final int viewType = 0;

    public HelpCenterTicketListAdapter(final Context context, HelpCenterNavigator listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(TicketListViewHolder.ItemHolder holder, final int position) {
        // Missing or empty values fall back: the title to a fixed placeholder, and the status and
        // id to "0", so a row with no status shows the first status label.
        HashMap<String,String> map = getItems().get(position);

        String date ;
        String title = TextUtils.isEmpty(map.get("description"))?"未知":map.get("description");
        final String state = TextUtils.isEmpty(map.get("status"))?"0":map.get("status");
        // "created_at" is in seconds, as the help desk gives it; an empty one becomes 0.
        // Long.parseLong throws NumberFormatException for any non-numeric value.
        String timestamp = TextUtils.isEmpty(map.get("created_at"))?"0":map.get("created_at");
        final String ticketId = TextUtils.isEmpty(map.get("id"))?"0":map.get("id");
        // Seconds are turned into milliseconds before formatting, so "1500000000" becomes
        // 1500000000000.
        date = TimeUtils.formatDate(Long.parseLong(timestamp) * 1000);

        holder.title.setText(title);
        holder.date.setText(date);
        // The codes "0" to "3" each get their own label; any other value, such as "4" or "9",
        // shows the closed label.
        if("0".equals(state)){
            holder.state.setText("尚未受理");
        }else if("1".equals(state)){
            holder.state.setText("受理中");
        }else if("2".equals(state)){
            holder.state.setText("等待回复");
        }else if("3".equals(state)){
            holder.state.setText("已解决");
        }else {
            holder.state.setText("已关闭");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigator can be null if the adapter was built without one; the click then
                // does nothing.
                if(listener!=null){
                    listener.openTicketDetail(ticketId,state);
                }
            }
        });
    }
}
