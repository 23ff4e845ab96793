/*
 * Binds each stored push message to one list row. The message's date string is read as epoch
 * milliseconds and fills the month-day, year and time columns, its content fills the description,
 * and its check flag decides whether the unread dot shows. A tap on the row hands the message to
 * the listener given at construction. Rows come from the inherited items list, and the annotated
 * view type describes the row layout's views, which bindViewHolder reads from the holder under the
 * names given there.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.JMessageAdapterBinder;
import unnamed.JMessageViewHolders;

/**
 * Stored push messages, newest first: date column, text, and a dot while unread.
 */
public class JMessageAdapter extends ListAdapter<List<JMessageData>> implements JMessageAdapterBinder {

    /**
     * The name of each field here is the holder field that bindViewHolder reads, such as
     * holder.mouthView, so a rename here must be matched there.
     */
    @ViewType(layout = R.layout.jmessage_listview_item, views = {
            @ViewField(id = R.id.jmessage_item_comtent_rl, name = "itemLayout", type = RelativeLayout.class),
            @ViewField(id = R.id.jmessage_item_mouth, name = "mouthView", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_year, name = "yearView", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_time, name = "timeView", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_title, name = "titleView", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_des, name = "desView", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_left_point, name = "leftPoint", type = ImageView.class)
    })
    public final int viewType = 0;

    /**
     * onClick calls this without a null check, so a null listener fails only when a row is tapped.
     */
    private final OnJMessageClickListener listener;

    public JMessageAdapter(Context context, OnJMessageClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(JMessageViewHolders.JMessageViewHolder holder, int position) {
        // The message is final so each row's click listener captures its own message; every bind
        // sets a new listener, replacing the one a reused row had.
        final JMessageData message = items.get(position);
        Date date;
        try {
            // The date is taken as milliseconds since the epoch, so "0" is the start of 1970 UTC.
            // A null or non-numeric date throws NumberFormatException and blanks all three date
            // columns instead of failing the bind.
            date = new Date(Long.parseLong(message.getDate()));
        } catch (NumberFormatException e) {
            date = null;
        }
        // Each format is built on every bind and uses the device's default time zone; Locale.CHINA
        // sets the locale, not the zone.
        holder.mouthView.setText(date == null ? "" : new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date));
        holder.yearView.setText(date == null ? "" : new SimpleDateFormat("yyyy", Locale.CHINA).format(date));
        holder.timeView.setText(date == null ? "" : new SimpleDateFormat("HH:mm", Locale.CHINA).format(date));
        holder.titleView.setText("推送消息");
        holder.desView.setText(message.getContent());
        // Only an exact "1" counts as read; null or any other value shows the dot. INVISIBLE keeps
        // the dot's space, so the row's layout does not shift.
        holder.leftPoint.setVisibility("1".equals(message.getIsCheck()) ? View.INVISIBLE : View.VISIBLE);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onJMessageClick(message);
            }
        });
    }

    public interface OnJMessageClickListener {
        void onJMessageClick(JMessageData message);
    }
}
