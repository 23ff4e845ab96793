/*
 * Binds the city-grouped building list: each outer row shows a city name and hosts a nested
 * RecyclerView. That nested list uses a ScheduledOfficesAdapter to show the city's buildings. It
 * reuses the bookings list's row layout and MyScheduledListViewHolder, so dateText holds the city
 * name here. The selection listener from the constructor goes to every nested adapter, so any
 * building tap reaches one owner.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MyScheduledListHolders.MyScheduledListViewHolder;
import unnamed.ScheduledAllOfficeAdapterBinder;

/**
 * One row per city: its name and the list of its office buildings.
 */
public class ScheduledAllOfficeAdapter extends ListAdapter<List<ScheduledAllOffices>> implements ScheduledAllOfficeAdapterBinder {

    @ViewType(
            layout = R.layout.my_scheduled_item,
            views = {
                    @ViewField(id = R.id.my_scheduled_date_tv, name = "dateText", type = TextView.class),
                    @ViewField(id = R.id.list_view, name = "listView", type = RecyclerView.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    private final Context context;
    private final ScheduledOfficesAdapter.OnCityOfficeSelectedListener listener;

    public ScheduledAllOfficeAdapter(Context context, ScheduledOfficesAdapter.OnCityOfficeSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void initViewHolder(MyScheduledListViewHolder vh, View v, ViewGroup parent) {
        // A RecyclerView cannot lay out rows without a layout manager. It is set once per new
        // holder, and binding only swaps the adapter.
        vh.listView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void bindViewHolder(MyScheduledListViewHolder holder, int position) {
        ScheduledAllOffices city = getItems().get(position);
        holder.dateText.setText(city.getCityName());
        // A new adapter is made on every bind, so a recycled row never shows the buildings of the
        // city it held before.
        ScheduledOfficesAdapter officesAdapter = new ScheduledOfficesAdapter(context);
        // The listener is set before the adapter is attached, so every building row can report a
        // pick.
        officesAdapter.setListener(listener);
        holder.listView.setAdapter(officesAdapter);
        officesAdapter.setItems(city.getOfficeList());
    }
}
