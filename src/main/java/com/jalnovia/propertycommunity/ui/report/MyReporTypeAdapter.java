/*
 * Lists report types by typeName in a simple one-line row and passes the tapped type to the
 * listener.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.jalnovia.propertycommunity.data.model.response.MyReportTypeData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;

import java.util.List;

import unnamed.MyReporTypeAdapterBinder;
import unnamed.MyReporTypeAdapterHolders;

public class MyReporTypeAdapter extends ListAdapter<List<MyReportTypeData>> implements MyReporTypeAdapterBinder {

    @ViewType(layout = android.R.layout.simple_list_item_1, views = {@ViewField(id = android.R.id.text1, name = "nameView", type = TextView.class)})
    public final int viewType = 0;

    private final OnItemClickListener listener;

    public MyReporTypeAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(MyReporTypeAdapterHolders.ItemViewHolder holder, int position) {
        final MyReportTypeData item = getItems().get(position);
        // Only the type name is shown; the whole object goes to the listener, so the receiver also
        // has its typeId.
        holder.nameView.setText(item.typeName);
        // The listener is called without a null check, so callers must always supply one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(MyReportTypeData item);
    }
}
