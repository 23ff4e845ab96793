/*
 * Binds each post map's "title" into one generated row holder. It opens the post through the
 * navigator given at construction, using the map's "id" parsed as a long.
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

import java.util.List;
import java.util.Map;

import unnamed.HelpCenterNavigator;
import unnamed.HelpCenterRecyclerViewAdapterBinder;
import unnamed.HelpCenterViewHolders;

/**
 * Hot posts of the help center, one title per row. A tap opens the post by its id.
 */
public class HelpCenterRecyclerViewAdapter extends ListAdapter<List<Map<String, String>>> implements HelpCenterRecyclerViewAdapterBinder {

    private final HelpCenterNavigator listener;

    /**
     * The annotation describes the row layout. Each ViewField name becomes a field of the
     * generated holder, such as titleView used in bindViewHolder.
     */
    @ViewType(layout = R.layout.fragment_help_center_item, views = {
            @ViewField(id = R.id.tv_help_item_title, name = "titleView", type = TextView.class)})
    public final int viewType = 0;

    public HelpCenterRecyclerViewAdapter(Context context, HelpCenterNavigator listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(HelpCenterViewHolders.TitleViewHolder holder, int position) {
        // The map is final so the click listener reads the id of the post bound at this position.
        final Map<String, String> post = getItems().get(position);
        holder.titleView.setText(post.get("title"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = post.get("id");
                // A tap does nothing when no navigator was given or the id is missing or empty. A
                // non-numeric id such as "abc" makes Long.parseLong throw NumberFormatException.
                if (listener != null && !TextUtils.isEmpty(id)) {
                    listener.openHelpDetail(Long.parseLong(id));
                }
            }
        });
    }
}
