/*
 * An outer list with one row per date. Each row holds a nested RecyclerView that shows that date's
 * bookings through its own MyAuditSubListAdapter. With initMethod set, initViewHolder runs when a
 * holder is created and gives the nested list its layout manager. bindViewHolder builds a new
 * sub-adapter on every bind and passes the action listener down, so pass and reject taps reach
 * whoever built this adapter.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MyAuditListBinder;
import unnamed.MyAuditListHolders.MyAuditListViewHolder;

/**
 * Bookings waiting for the user's review, grouped by date, one nested list per date.
 */
public class MyAuditListAdapter extends ListAdapter<List<MyScheduledListData>> implements MyAuditListBinder {

    /**
     * Describes the date text and the nested list that the generated holder exposes as dateText
     * and listView.
     */
    @ViewType(
            layout = R.layout.my_scheduled_item,
            views = {
                    @ViewField(id = R.id.my_scheduled_date_tv, name = "dateText", type = TextView.class),
                    @ViewField(id = R.id.list_view, name = "listView", type = RecyclerView.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    /**
     * Kept to build the layout managers and the sub-adapters.
     */
    private final Context context;
    private final MyAuditSubListAdapter.OnAuditActionListener listener;

    public MyAuditListAdapter(Context context, MyAuditSubListAdapter.OnAuditActionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void initViewHolder(MyAuditListViewHolder vh, View v, ViewGroup parent) {
        // Set once per holder, because the holder and its nested list are reused across dates.
        vh.listView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void bindViewHolder(MyAuditListViewHolder holder, int position) {
        MyScheduledListData data = getItems().get(position);
        holder.dateText.setText(data.getDate());
        // A new sub-adapter on each bind, so a recycled row never keeps the bookings of the date
        // it showed before.
        MyAuditSubListAdapter subListAdapter = new MyAuditSubListAdapter(context);
        subListAdapter.setListener(listener);
        holder.listView.setAdapter(subListAdapter);
        // The items are set after the adapter is attached to the nested list.
        subListAdapter.setItems(data.getList());
    }
}
