/*
 * Binds waiting reports to rows that show staff name, type, star rating, address, date and source,
 * and forwards a row tap to the listener given at construction. The annotated view type names the
 * row layout and the views that the holder exposes. bindViewHolder reads the item at the position
 * from getItems and fills those views. The listener is called with the row's own data, and
 * ReportWaitingListFragment turns it into a detail screen.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ReportWaitingListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;

import java.util.List;

import unnamed.ReportWaitingListAdapterBinder;
import unnamed.ReportWaitingListViewHolders.ReportWaitingListItemHolder;

/**
 * Reports waiting for the user; a tap on a row opens its detail.
 */
public class ReportWaitingListAdapter extends ListAdapter<List<ReportWaitingListData>> implements ReportWaitingListAdapterBinder {

    /**
     * The only view type, value 0; each ViewField becomes a holder field under the given name,
     * such as nameText or ratingBar.
     */
    @ViewType(layout = R.layout.fragment_report_waiting_list_item, views = {
            @ViewField(id = R.id.fragment_report_waiting_item_name, name = "nameText", type = TextView.class),
            @ViewField(id = R.id.fragment_report_waiting_item_type, name = "typeText", type = TextView.class),
            @ViewField(id = R.id.fragment_report_waiting_item_ratingBar1, name = "ratingBar", type = RatingBar.class),
            @ViewField(id = R.id.fragment_report_waiting_item_address, name = "addressText", type = TextView.class),
            @ViewField(id = R.id.fragment_report_waiting_item_fromicon, name = "fromIcon", type = ImageView.class),
            @ViewField(id = R.id.fragment_report_waiting_item_time, name = "timeText", type = TextView.class),
            @ViewField(id = R.id.fragment_report_waiting_item_from, name = "fromText", type = TextView.class),
            @ViewField(id = R.id.fragment_report_waiting_item_layout, name = "layout", type = LinearLayout.class)})
    public final int item = 0;

    /**
     * The click handler calls this without a null check, so callers pass a non-null listener.
     */
    private final ReportWaitingListFragment.OnReportClickListener listener;

    public ReportWaitingListAdapter(Context context, ReportWaitingListFragment.OnReportClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(ReportWaitingListItemHolder holder, int position) {
        // Final, so the click listener below captures this row's item rather than a position that
        // may shift later.
        final ReportWaitingListData data = getItems().get(position);
        holder.nameText.setText(data.staffName);
        holder.typeText.setText(data.typeName);
        // A null or empty star gives zero; otherwise the text is parsed as a float, so "3.5" sets
        // a rating of 3.5.
        holder.ratingBar.setRating(TextUtils.isEmpty(data.star) ? 0 : Float.parseFloat(data.star));
        holder.addressText.setText(data.address);
        holder.timeText.setText(data.date);
        holder.fromText.setText(data.fromName);
        // A new listener is set on every bind, replacing the one from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReportClick(data);
            }
        });
    }

    /**
     * Nothing is set up when the holder is created; all the work happens in bindViewHolder.
     */
    @Override
    public void onViewHolderCreated(ReportWaitingListItemHolder holder, View viewHolderLayout, ViewGroup parent) {
    }
}
