/*
 * Binds the options of one condition group as single-choice rows and checks the one whose code
 * equals selectedCode. Taps go to the listener; ComplainConditionSelectFragment then updates
 * selectedCode and redraws the rows.
 */
package com.jalnovia.propertycommunity.ui.complain;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.jalnovia.propertycommunity.data.model.response.ComplainConditionListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;

import java.util.List;

import unnamed.ComplainConditionSelectSubAdapterBinder;
import unnamed.ComplainConditionSelectSubAdapterHolders;

public class ComplainConditionSelectSubAdapter extends ListAdapter<List<ComplainConditionListData>> implements ComplainConditionSelectSubAdapterBinder {

    @ViewType(layout = android.R.layout.simple_list_item_single_choice, views = {@ViewField(id = android.R.id.text1, name = "nameView", type = CheckedTextView.class)})
    public final int viewType = 0;

    private final OnItemClickListener listener;

    /** The code of the chosen option, shown checked. */
    public String selectedCode;

    public ComplainConditionSelectSubAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(ComplainConditionSelectSubAdapterHolders.ItemViewHolder holder, int position) {
        final ComplainConditionListData item = getItems().get(position);
        holder.nameView.setText(item.name);
        // Set to true or false on every bind because rows are recycled. With selectedCode 2, only
        // the row coded 2 is checked, and a null code on either side checks nothing.
        holder.nameView.setChecked(item.code != null && item.code.equals(selectedCode));
        // A fresh listener on each bind, so a reused row reports its current option.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ComplainConditionListData item);
    }
}
