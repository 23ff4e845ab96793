/*
 * Binds complaints waiting to be handled to two-line rows. The ViewType annotation names the row
 * layout and the titleView and subView fields that bindViewHolder fills. A tapped row's complaint
 * is passed to the constructor's listener.
 */
package com.jalnovia.propertycommunity.ui.complain;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.jalnovia.propertycommunity.data.model.response.ComplainList;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;

import java.util.List;

import unnamed.ComplainDealAdapterBinder;
import unnamed.ComplainDealAdapterHolders;

public class ComplainDealAdapter extends ListAdapter<List<ComplainList>> implements ComplainDealAdapterBinder {

    @ViewType(layout = android.R.layout.simple_list_item_2, views = {@ViewField(id = android.R.id.text1, name = "titleView", type = TextView.class), @ViewField(id = android.R.id.text2, name = "subView", type = TextView.class)})
    public final int viewType = 0;

    /**
     * Called on every tap without a null check, so a listener must be supplied.
     */
    private final OnItemClickListener listener;

    public ComplainDealAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(ComplainDealAdapterHolders.ItemViewHolder holder, int position) {
        final ComplainList item = getItems().get(position);
        // The title is house and state separated by two spaces, e.g. "3-201  Open"; the subtitle
        // is the content, a line break, then the complaint date.
        holder.titleView.setText(item.houseName + "  " + item.stateName);
        holder.subView.setText(item.content + "\n" + item.complainDate);
        // Replaced on each bind, so a recycled row hands over the complaint it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ComplainList item);
    }
}
