/*
 * Holds ItemHolder, which looks up a help-list row's title, date and state text views once, when
 * the holder is created. It exposes them as public fields for the binding code to fill.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class TicketListViewHolder {

    @SuppressLint("ResourceType")
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public TextView state;

        public ItemHolder(View v) {
            super(v);
            // A layout without one of these ids leaves that field null.
            title = (TextView) v.findViewById(R.id.tv_help_list_item_title);
            date = (TextView) v.findViewById(R.id.tv_help_list_item_date);
            state = (TextView) v.findViewById(R.id.tv_help_list_item_state);
        }
    }
}
