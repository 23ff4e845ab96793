/*
 * Adapter for the management-message list, with one row type whose layout and three views are
 * declared in the ViewType annotation. bindViewHolder fills the time and content text from the
 * item at the position and reports taps to the listener given to the constructor. The activity
 * supplies that listener and opens the message on tap.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MRMessageList;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MrMessageAdapterBinder;
import unnamed.MrMessageViewHolders;

public class MrMessageAdapter extends ListAdapter<List<MRMessageList>> implements
        MrMessageAdapterBinder {
    /**
     * Set once in the constructor; each row tap calls it.
     */
    private OnMessageClickListener clickListener;

    @ViewType(
            initMethod = true,
            layout = R.layout.mr_message_list_item,
            views = {
                    @ViewField(id = R.id.mr_message_list_item_rl, name = "rlayout",
                            type = RelativeLayout.class),
                    @ViewField(id = R.id.mrmessage_time, name = "time", type = TextView.class),
                    @ViewField(id = R.id.mrmessage_content, name = "content",
                            type = TextView.class)})
    public final int viewType = 0;

    public MrMessageAdapter(Context context, OnMessageClickListener onMessageClickListener) {
        super(context);
        clickListener = onMessageClickListener;
    }

    @Override
    public void bindViewHolder(MrMessageViewHolders.MrMessageViewHolder holder, int position) {
        // Reads from the base adapter's item list, which the activity fills with setItems and
        // addItems.
        final MRMessageList message = getItems().get(position);

        holder.timeText.setText(message.getCreateTime());
        holder.contentText.setText(message.getContent());

        // A new listener on each bind captures that row's item, so a reused row reports the
        // message it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMessageClick(message);
            }
        });
    }

    /**
     * No setup is needed beyond the declared views.
     */
    @Override
    public void setupViewHolder(MrMessageViewHolders.MrMessageViewHolder holder, View view,
                                ViewGroup parent) {
    }

    /**
     * Implemented by the activity to receive the message behind a tapped row.
     */
    public interface OnMessageClickListener {
        public void onMessageClick(MRMessageList mr);
    }
}
