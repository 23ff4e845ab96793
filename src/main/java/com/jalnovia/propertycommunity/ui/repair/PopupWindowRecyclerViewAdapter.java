/*
 * A list adapter for the house picker sheet: each item is a map whose "houseinfo" value is shown
 * in a single TextView. Tapping a row reports that map's "houseinfo", "houseCode" and "username"
 * to the listener set by InputRepairListFragment. The @ViewType annotation declares the single row
 * layout and the "title" field that the holder exposes to bindViewHolder.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.HashMap;
import java.util.List;

import unnamed.PopupWindowRecyclerViewAdapterBinder;
import unnamed.PopupWindowViewHolders;

public class PopupWindowRecyclerViewAdapter extends ListAdapter<List<HashMap<String, String>>> implements PopupWindowRecyclerViewAdapterBinder {

    private InputRepairListFragment.HouseSelectListener listener;

    /**
     * Declares type 0 with the layout and the tv_popup_title view named "title"; initMethod = true
     * is what requires the initViewHolder override below.
     */
    @ViewType(
            layout = R.layout.fragment_popup_window_list_item,
            views = {@ViewField(
                    id = R.id.tv_popup_title,
                    name = "title",
                    type = TextView.class
            )},
            initMethod = true

    )
    public final int viewType = 0;

    public PopupWindowRecyclerViewAdapter(Context context) {
        super(context);
    }

    /**
     * With no listener set, taps on rows are ignored.
     */
    public void setListener(InputRepairListFragment.HouseSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(PopupWindowViewHolders.PopupWindowViewHolder holder, int
            position) {
        // The map for this position is captured as final so the click handler reports this row's
        // values, even after the holder is rebound to another row.
        List<HashMap<String, String>> hashMaps = getItems();
        final HashMap<String, String> stringStringHashMap = hashMaps.get(position);
        holder.title.setText(stringStringHashMap.get("houseinfo"));
        // A new listener is attached on every bind, so a recycled row never reports its previous
        // house.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHouseSelected(stringStringHashMap.get("houseinfo"), stringStringHashMap.get("houseCode"), stringStringHashMap.get("username"));
                }
            }
        });
    }

    /**
     * Nothing is prepared once per holder; all per-row work happens in bindViewHolder.
     */
    @Override
    public void initViewHolder(PopupWindowViewHolders.PopupWindowViewHolder holder, View itemView, ViewGroup parent) {
    }

}
