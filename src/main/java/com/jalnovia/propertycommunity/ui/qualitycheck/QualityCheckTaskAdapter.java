/*
 * Binds QualityCheckTaskData rows to the item layout it shares with the plan adapter and sends
 * taps to the listener given at construction. That listener opens the scoring screen.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.QualityCheckTaskAdapterBinder;
import unnamed.QualityRectifyViewHolders.QualityRectifyItemViewHolder;

/**
 * The tasks of a plan: name, execute time and scored items of all items. A tap opens the scoring.
 */
public class QualityCheckTaskAdapter extends ListAdapter<List<QualityCheckTaskData>> implements QualityCheckTaskAdapterBinder {

    /**
     * The same layout and field names as the plan adapter, so both lists look alike.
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
     * Called without a null check, so it must not be null.
     */
    private final OnTaskClickListener listener;

    public QualityCheckTaskAdapter(Context context, OnTaskClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initViewHolder(QualityRectifyItemViewHolder vh, View v, ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(QualityRectifyItemViewHolder holder, int position) {
        // Final so the click handler captures this bind's task.
        final QualityCheckTaskData task = getItems().get(position);
        holder.nameView.setText(task.getTaskName());
        // Example: 3 of 5 items scored shows the execute time followed by "  已评3/5".
        holder.timeView.setText(task.getExecuteTime() + "  已评" + task.getFinshScoreItemCount() + "/" + task.getScoreItemCount());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskClick(task);
            }
        });
    }

    public interface OnTaskClickListener {
        void onTaskClick(QualityCheckTaskData task);
    }
}
