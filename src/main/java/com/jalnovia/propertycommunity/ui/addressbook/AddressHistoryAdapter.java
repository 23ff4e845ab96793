/*
 * Shows a list of history strings, one row each, and reports the tapped string to the listener
 * given at construction. The row layout and its two views are declared through the @ViewType
 * field. The generated holder exposes those views under the names given there, and bindViewHolder
 * uses them to set the text and attach the click handler.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressHistoryAdapterBinder;
import unnamed.AddressHistoryHolders;

public class AddressHistoryAdapter extends ListAdapter<List<String>> implements AddressHistoryAdapterBinder {

    /**
     * View type 0 is the only type declared, so every row uses address_history_item.
     */
    @ViewType(
            initMethod = true,
            layout = R.layout.address_history_item,
            views = {
                    @ViewField(
                            name = "address_history_item_name",
                            id = R.id.address_history_item_name,
                            type = TextView.class),
                    @ViewField(
                            name = "rLayout",
                            id = R.id.rLayout,
                            type = RelativeLayout.class)
            }
    )
    public final int addressHistory = 0;

    private OnAddressHistoryClickListener listener;

    public AddressHistoryAdapter(Context context, OnAddressHistoryClickListener listener) {
        super(context);

        // Starts with an empty list, so getItemCount returns 0 until items are set. listener must
        // be non-null, because every row click calls it.
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    public interface OnAddressHistoryClickListener {
        void onHistoryClick(String history);
    }

    @Override
    public void bindViewHolder(AddressHistoryHolders.AddressHistoryViewHolder viewHolder, int position) {

        // Captured as final so each click reports the string bound to that row.
        final String history = items.get(position);
        viewHolder.address_history_item_name.setText(history);

        viewHolder.rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryClick(history);
            }
        });
    }

    @Override
    public void onViewHolderCreated(AddressHistoryHolders.AddressHistoryViewHolder viewHolder, View rootView, ViewGroup parent) {

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
