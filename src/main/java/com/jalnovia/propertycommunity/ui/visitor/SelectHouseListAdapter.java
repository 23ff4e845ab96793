/*
 * Shows each VisitorHoseInfoData as one row with its house name and reports which house was
 * clicked. The @ViewType annotation on viewType declares the row layout and the two views the
 * holder exposes as titleView and nextArrowView. bindViewHolder fills a row from getItems() and
 * sets its click handler, and onViewHolderCreated adjusts each newly created holder.
 * setOnHouseClickListener sets the listener that both click paths report to.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.SelectHouseItemViewHolders;
import unnamed.SelectHouseListAdapterBinder;

public class SelectHouseListAdapter extends ListAdapter<List<VisitorHoseInfoData>> implements SelectHouseListAdapterBinder{

    /**
     * This is the only view type, and the constructor sets it to 0 because a final field has to be
     * assigned there.
     */
    @ViewType(
            layout = R.layout.fragment_visitor_select_item,
            views = {
                    @ViewField(id = R.id.tv_title, name = "title", type = TextView.class),
                    @ViewField(id = R.id.iv_visitor_next, name = "nextArrow", type = ImageView.class)
            },
            initMethod = true
    )
    public final int viewType;

    private OnHouseClickListener listener;

    public SelectHouseListAdapter(Context context) {
        super(context);
        viewType = 0;
    }

    /**
     * position indexes into getItems(), so it must be smaller than the list size. The click
     * handler captures the house bound at this moment, so a reused holder reports whichever house
     * it was last bound to.
     */
    @Override
    public void bindViewHolder(SelectHouseItemViewHolders.SelectHouseItemViewHolder holder, int position) {
        final VisitorHoseInfoData house = getItems().get(position);
        holder.titleView.setText(house.getHouseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onHouseClick(house);
            }
        });
    }

    @Override
    public void onViewHolderCreated(SelectHouseItemViewHolders.SelectHouseItemViewHolder holder, View itemView,
            ViewGroup parent) {
        // The shared row layout includes a next arrow, and house rows hide it. This is done once
        // per new holder, so binding never touches it.
        holder.nextArrowView.setVisibility(View.GONE);
    }

    /**
     * Clicks that happen while no listener is set are dropped by the null check in bindViewHolder.
     */
    public void setOnHouseClickListener(OnHouseClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, and implemented by SelectHouseFragment in this package.
     */
    interface OnHouseClickListener {
        void onHouseClick(VisitorHoseInfoData house);
    }
}
