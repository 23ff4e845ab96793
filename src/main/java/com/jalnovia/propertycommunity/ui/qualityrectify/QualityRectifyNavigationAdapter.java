/*
 * Turns a list of rectify log entries into a vertical time line and adds one end mark after the
 * last entry. The item count and the view type are worked out from the position relative to the
 * log count, so the end mark exists only while there is at least one log. Each log row shows its
 * state, time, operator and reason, and the reason line collapses when it is empty.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyLogData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.views.DashedLineView;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.QualityRectifyDetailBinder;
import unnamed.QualityRectifyDetailHolders;

/**
 * The rectify log as a time line: one row per state change (type 0), closed by an end mark
 * (type 1).
 */
public class QualityRectifyNavigationAdapter extends ListAdapter<List<QualityRectifyLogData>> implements QualityRectifyDetailBinder {

    /**
     * A log row. The listed views become the named fields of the generated holder that
     * bindDetailViewHolder fills.
     */
    @ViewType(
            layout = R.layout.fragment_quality_rectify_detail_drawer_item,
            views = {
                    @ViewField(id = R.id.fragment_quality_rectify_detail_drawer_item_headlayout, name = "headLayout", type = View.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_drawer_item_state, name = "stateView", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_drawer_item_icon, name = "iconView", type = ImageView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_drawer_item_time, name = "timeView", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_drawer_item_user, name = "userView", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_drawer_item_reason, name = "reasonView", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_drawer_item_line2, name = "lineView", type = DashedLineView.class)
            },
            initMethod = true
    )
    public final int detailViewType = 0;

    /**
     * The end mark of the time line; its icon comes from the layout, and no data is bound to it.
     */
    @ViewType(
            layout = R.layout.fragment_quality_rectify_detail_drawer_item_2,
            views = {@ViewField(id = R.id.fragment_quality_rectify_detail_drawer_item2_icon, name = "icon", type = ImageView.class)},
            initMethod = true
    )
    public final int iconViewType = 1;

    public QualityRectifyNavigationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // For example, 3 logs give 4 rows, the last being the end mark, while an empty log list
        // gives 0 rows, so there is no lone end mark.
        return super.getItemCount() == 0 ? 0 : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 logs, positions 0 to 2 are log rows and position 3 is the end mark.
        return position < super.getItemCount() ? detailViewType : iconViewType;
    }

    @Override
    public void initDetailViewHolder(QualityRectifyDetailHolders.DetailViewHolder viewHolder, View itemView, ViewGroup parent) {
    }

    @Override
    public void bindDetailViewHolder(QualityRectifyDetailHolders.DetailViewHolder viewHolder, int position) {
        // Only positions below the log count get here, so the index is always in range.
        QualityRectifyLogData log = getItems().get(position);
        viewHolder.stateView.setText(log.getState());
        viewHolder.timeView.setText(log.getTime());
        viewHolder.userView.setText(log.getOperation());
        viewHolder.reasonView.setText(log.getReason());
        // An empty or null reason hides the line completely instead of leaving a blank gap.
        viewHolder.reasonView.setVisibility(TextUtils.isEmpty(log.getReason()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initIconViewHolder(QualityRectifyDetailHolders.IconViewHolder viewHolder, View itemView, ViewGroup parent) {
    }

    /**
     * Nothing is bound because the end mark shows only its fixed icon.
     */
    @Override
    public void bindIconViewHolder(QualityRectifyDetailHolders.IconViewHolder viewHolder, int position) {
    }
}
