/*
 * Shows string maps as one-line rows and reports the clicked map; both the cell and building
 * screens use it. The row title uses "cellName" when it is non-empty and falls back to
 * "buildingName", so the one adapter can show either kind of row. The listener receives the whole
 * map, and each screen reads its own key from it: "cellId" or "buildingCode".
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.HashMap;
import java.util.List;

import unnamed.SelectInfoAdapterBinder;
import unnamed.SelectInfoItemViewHolders;

public class SelectInfoAdapter extends ListAdapter<List<HashMap<String, String>>> implements SelectInfoAdapterBinder {

    /**
     * Uses the same row layout as the house list but declares only the title, so the arrow is left
     * as the layout defines it.
     */
    @ViewType(
            layout = R.layout.fragment_visitor_select_item,
            views = {
                    @ViewField(id = R.id.tv_title, name = "title", type = TextView.class)
            }
    )
    public final int viewType;

    private OnInfoClickListener listener;

    public SelectInfoAdapter(Context context) {
        super(context);
        viewType = 0;
    }

    @Override
    public void bindViewHolder(SelectInfoItemViewHolders.SelectInfoItemViewHolder holder, int position) {
        final HashMap<String, String> item = getItems().get(position);
        String cellName = item.get("cellName");
        // TextUtils.isEmpty treats null and "" alike. For example, {"cellName": "",
        // "buildingName": "B2"} shows B2.
        holder.titleView.setText(TextUtils.isEmpty(cellName) ? item.get("buildingName") : cellName);
        // The handler captures the map bound at this moment and passes that map object itself to
        // the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(item);
            }
        });
    }

    /**
     * Clicks that happen while no listener is set are ignored by the null check in bindViewHolder.
     */
    public void setOnInfoClickListener(OnInfoClickListener listener) {
        this.listener = listener;
    }

    public interface OnInfoClickListener {

        void onItemClick(HashMap<String, String> item);
    }
}
