/*
 * Shows the user's reports in a two-line row, with type and state on top and content and date
 * below, and passes taps to an optional listener.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.jalnovia.propertycommunity.data.model.response.MyReportListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;

import java.util.List;

import unnamed.MyReporListAdapterBinder;
import unnamed.MyReporListAdapterHolders;

public class MyReporListAdapter extends ListAdapter<List<MyReportListData>> implements MyReporListAdapterBinder {

    @ViewType(layout = android.R.layout.simple_list_item_2, views = {@ViewField(id = android.R.id.text1, name = "titleView", type = TextView.class), @ViewField(id = android.R.id.text2, name = "subView", type = TextView.class)})
    public final int viewType = 0;

    private final OnItemClickListener listener;

    public MyReporListAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(MyReporListAdapterHolders.ItemViewHolder holder, int position) {
        final MyReportListData item = getItems().get(position);
        // The two labels are joined with two spaces, for example "typeName  stateName".
        holder.titleView.setText(item.typeName + "  " + item.stateName);
        // Content and date sit on separate lines of the second text view, with the date after a
        // line break.
        holder.subView.setText(item.content + "\n" + item.date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null here. A tap then does nothing, so the list can be shown
                // read-only.
                if (listener != null) listener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(MyReportListData item);
    }
}
