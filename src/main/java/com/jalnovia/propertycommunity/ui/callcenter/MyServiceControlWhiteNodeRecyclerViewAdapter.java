/*
 * Shows whitelist entries as one row type whose holder fields come from the view-type annotation.
 * bindWhiteNodeViewHolder fills the name and number and wires the delete text to the listener.
 * Removing the entry is left to the listener; this adapter only reports the id.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.WhiteNodeBinder;
import unnamed.WhiteNodeViewHolders;

/**
 * Whitelist rows: name and number, with a delete action that reports the entry's id.
 */
public class MyServiceControlWhiteNodeRecyclerViewAdapter extends ListAdapter<List<ServiceControlWhiteNodeData>> implements WhiteNodeBinder {

    public interface OnWhiteNodeActionListener {
        void onDeleteNode(String id);
    }

    /**
     * The only view type, so every position uses this layout.
     */
    @ViewType(
            layout = R.layout.fragment_service_control_white_node_recycler_item,
            views = {
                    @ViewField(id = R.id.tv_delete, name = "delete", type = TextView.class),
                    @ViewField(id = R.id.tv_person_phone_num, name = "phoneNum", type = TextView.class),
                    @ViewField(id = R.id.tv_title_name, name = "title", type = TextView.class),
                    @ViewField(id = R.id.top_view, name = "topView", type = RelativeLayout.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    /**
     * Null until setListener is called; while it is null, delete taps do nothing.
     */
    private OnWhiteNodeActionListener listener;

    public MyServiceControlWhiteNodeRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void setListener(OnWhiteNodeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void createWhiteNodeViewHolder(WhiteNodeViewHolders.WhiteNodeViewHolder holder, View view, ViewGroup parent) {
    }

    @Override
    public void bindWhiteNodeViewHolder(WhiteNodeViewHolders.WhiteNodeViewHolder holder, int position) {
        final ServiceControlWhiteNodeData item = getItems().get(position);
        // TextUtils.isEmpty is true for null as well as for an empty string, so either case shows
        // a blank field.
        holder.title.setText(TextUtils.isEmpty(item.telName) ? "" : item.telName);
        holder.phoneNum.setText(TextUtils.isEmpty(item.telNo) ? "" : item.telNo);
        // A new click listener is set on every bind and replaces the one from the view's previous
        // row, so a recycled row reports the id of the entry it now shows.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteNode(item.id);
                }
            }
        });
    }
}
