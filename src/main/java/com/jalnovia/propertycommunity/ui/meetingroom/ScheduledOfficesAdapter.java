/*
 * Lists city offices by building name and reports a tapped one to a listener. Each row's views
 * come from the holder generated from the ViewType annotation, and bindViewHolder fills them from
 * the item at the same position. A tap recolours the tapped row, shows its tick and passes that
 * office to the listener set through setListener.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ScheduledOfficesAdapterBinder;
import unnamed.ScheduledOfficesViewHolders;

public class ScheduledOfficesAdapter extends ListAdapter<List<ScheduledAllOffices.CityOffice>> implements ScheduledOfficesAdapterBinder {

    public Context context;

    public ScheduledOfficesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public ScheduledOfficesAdapter.OnCityOfficeSelectedListener listener;

    public void setListener(ScheduledOfficesAdapter.OnCityOfficeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCityOfficeSelectedListener {
        void onCityOfficeSelected(ScheduledAllOffices.CityOffice cityOffice);
    }

    /**
     * Declares the single row type, giving its layout and the three views the generated holder
     * looks up.
     */
    @ViewType(layout = R.layout.scheduled_offices_item, views = {
            @ViewField(id = R.id.llayout, type = RelativeLayout.class, name = "llayout"),
            @ViewField(id = R.id.offices_item_city_name, type = TextView.class, name = "cityName"),
            @ViewField(id = R.id.offices_item_city_select, type = ImageView.class, name = "selectImg")
    }, initMethod = true)
    public final int viewType = 0;

    /**
     * No extra setup is done when a holder is created; all per-row state is set in bindViewHolder.
     */
    @Override
    public void createViewHolder(final ScheduledOfficesViewHolders.ScheduledOfficesViewHolder holder, final View view, final ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(final ScheduledOfficesViewHolders.ScheduledOfficesViewHolder holder, int position) {
        // The item comes from the list held by the base adapter, at the position being bound.
        final ScheduledAllOffices.CityOffice cityOffice = getItems().get(position);
        // Holders are recycled, so the tick and the colour are reset on every bind and only set again by a tap.
        holder.selectIcon.setVisibility(View.GONE);
        holder.cityNameView.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
        holder.cityNameView.setText(cityOffice.getBuildingName());
        // The click handler is rebuilt on every bind so it refers to this position's office, not
        // the one the recycled holder showed before. A tap changes only the tapped row; other
        // visible rows keep their look until they are bound again.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cityNameView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.selectIcon.setVisibility(View.VISIBLE);
                listener.onCityOfficeSelected(cityOffice);
            }
        });
    }
}
