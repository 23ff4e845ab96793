/*
 * Binds a list of QualityRectifyData to rows of a single row type described by the @ViewType
 * annotation, through the QualityRectifyAdapterBinder and holder types it implements. bindItem
 * shows each item's plan name and task time. A click anywhere on the row layout hands that row's
 * data to the listener given at construction.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.QualityRectifyAdapterBinder;
import unnamed.QualityRectifyViewHolders;

public class QualityRectifyAdapter extends ListAdapter<List<QualityRectifyData>> implements QualityRectifyAdapterBinder {

    /**
     * Declares the only row type: the row layout plus the ids and classes of its three views,
     * which bindItem reaches through the holder's layout, nameView and timeView.
     */
    @ViewType(
            initMethod = true,
            layout = R.layout.fragment_quality_rectify_item,
            views = {
                    @ViewField(id = R.id.fragment_quality_rectify_item_layout, name = "fragment_quality_rectify_item_layout", type = LinearLayout.class),
                    @ViewField(id = R.id.fragment_quality_rectify_item_name, name = "fragment_quality_rectify_item_name", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_item_time, name = "fragment_quality_rectify_item_time", type = TextView.class)}
    )
    public final int viewType;
    private final QualityRectifyFragment.OnRectifyItemClickListener itemListener;

    public QualityRectifyAdapter (Context context, QualityRectifyFragment.OnRectifyItemClickListener itemListener) {
        super(context);
        // The single row type takes the value 0; being final, the field must be assigned here.
        viewType = 0;
        this.itemListener = itemListener;
    }

    @Override
    public void bindItem(QualityRectifyViewHolders.QualityRectifyItemViewHolder holder, int position) {
        // Captured as final so the click listener created below reports exactly the item bound at
        // this position.
        final QualityRectifyData data = getItems().get(position);
        holder.nameView.setText(data.getPlanName());
        holder.timeView.setText(data.getTaskTime());
        // A new listener is set on every bind and replaces the one left by an earlier bind of a
        // recycled holder, so a click always reports the item currently shown.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // A null listener is allowed; clicks are then ignored.
                if (itemListener != null)
                    itemListener.onRectifyItemClick(data);
            }
        });
    }

    @Override
    public void initItemView (QualityRectifyViewHolders.QualityRectifyItemViewHolder holder, View itemView, ViewGroup viewGroup) {

    }
}
