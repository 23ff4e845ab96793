/*
 * Binds QualityCheckPlanData rows to the item layout it shares with the rectify list and forwards
 * taps to the listener given at construction. The plan fragment fills it through setItems.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckPlanData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.QualityCheckPlanAdapterBinder;
import unnamed.QualityRectifyViewHolders.QualityRectifyItemViewHolder;

/**
 * Quality-check plans: name, cycle and progress. A tap opens the plan's tasks.
 */
public class QualityCheckPlanAdapter extends ListAdapter<List<QualityCheckPlanData>> implements QualityCheckPlanAdapterBinder {

    /**
     * Reuses the rectify list item layout. The holder it yields exposes the layout, nameView and
     * timeView fields that bindViewHolder fills.
     */
    @ViewType(
            initMethod = true,
            layout = R.layout.fragment_quality_rectify_item,
            views = {
                    @ViewField(id = R.id.fragment_quality_rectify_item_layout, name = "layout", type = LinearLayout.class),
                    @ViewField(id = R.id.fragment_quality_rectify_item_name, name = "nameView", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_item_time, name = "timeView", type = TextView.class)}
    )
    public final int viewType = 0;

    /**
     * Used without a null check in the click handler, so a null listener throws on the first tap.
     */
    private final OnPlanClickListener listener;

    public QualityCheckPlanAdapter(Context context, OnPlanClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initViewHolder(QualityRectifyItemViewHolder vh, View v, ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(QualityRectifyItemViewHolder holder, int position) {
        // Final so the click handler captures this bind's plan. A recycled holder gets a new
        // handler on its next bind.
        final QualityCheckPlanData plan = getItems().get(position);
        holder.nameView.setText(plan.getPlanName());
        // Cycle description and finish progress, joined by two spaces into one line.
        holder.timeView.setText(plan.getCycleTypeDes() + "  " + plan.getPlanFinish());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlanClick(plan);
            }
        });
    }

    public interface OnPlanClickListener {
        void onPlanClick(QualityCheckPlanData plan);
    }
}
