/*
 * Fills one row per comment with author name, text and formatted time. Attachment names are listed
 * in a GridView through a plain ArrayAdapter. The row layout and holder fields come from the
 * ViewType annotation.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.helpcenter.Attachment;
import com.jalnovia.propertycommunity.data.model.response.helpcenter.Comment;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.TicketDetailListAdapterBinder;
import unnamed.TicketDetailViewHolders;
import unnamed.TimeUtils;

/**
 * The messages of one ticket: author, text, time and the names of attached files.
 */
public class HelpCenterTicketDetailListAdapter extends ListAdapter<List<Comment>> implements TicketDetailListAdapterBinder {

    /**
     * Each ViewField name becomes a field of the generated TicketDetailViewHolder, read in
     * bindViewHolder.
     */
    @ViewType(layout = R.layout.fragment_help_center_ticket_detail_list_item, views = {
            @ViewField(id = R.id.help_center_ticket_detail_user_head, name = "headImage", type = ImageView.class),
            @ViewField(id = R.id.help_center_ticket_detail_user_name, name = "userName", type = TextView.class),
            @ViewField(id = R.id.help_center_ticket_detail_content, name = "content", type = TextView.class),
            @ViewField(id = R.id.tv_help_list_item_date, name = "date", type = TextView.class),
            @ViewField(id = R.id.kf5_feed_back_detai_grid_view, name = "attachmentGrid", type = GridView.class)})
    public final int viewType = 0;

    public HelpCenterTicketDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(TicketDetailViewHolders.TicketDetailViewHolder holder, int position) {
        Comment comment = getItems().get(position);
        holder.userName.setText(comment.author_name);
        holder.content.setText(comment.content);
        // created_at is multiplied by 1000 before formatting, turning seconds into milliseconds.
        // For example, 90 becomes 90000.
        holder.date.setText(TimeUtils.formatDate(comment.created_at * 1000));
        List<String> names = new ArrayList<>();
        // A comment without attachments gets an empty name list, so the grid shows no cells.
        if (comment.attachments != null) {
            for (Attachment attachment : comment.attachments) {
                names.add(attachment.name);
            }
        }
        // A new adapter is set on every bind. Recycled rows therefore never keep the previous
        // comment's attachment names.
        holder.attachmentGrid.setAdapter(new ArrayAdapter<>(holder.itemView.getContext(),
                android.R.layout.simple_list_item_1, names));
    }
}
