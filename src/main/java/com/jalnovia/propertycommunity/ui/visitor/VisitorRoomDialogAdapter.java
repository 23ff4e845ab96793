/*
 * Adapter for a single-choice list of rooms shown in the room dialog. Each row shows the room's
 * house info, a checked or unchecked icon, and a divider. Tapping a row sets the check flag on
 * that item alone, redraws every row, and sends the house info text to the registered listener.
 * Rows use the CompanyItemHolders view holder.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorRoomData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.CompanyItemHolders;
import unnamed.Logger;
import unnamed.VisitorRoomBinder;

public class VisitorRoomDialogAdapter extends ListAdapter<List<VisitorRoomData>> implements VisitorRoomBinder {
    private OnHouseSelectedListener listener;
    /**
     * The annotation declares the row layout and the four views the holder exposes. The value 0
     * assigned in the constructor is this row type's id.
     */
    @ViewType(initMethod = true, layout = R.layout.fragment_company_item, views = {@ViewField(id = R.id.fragment_company_item_text, name = "fragment_company_item_text", type = TextView.class),
            @ViewField(id = R.id.fragment_company_item_layout, name = "fragment_company_item_layout", type = RelativeLayout.class),
            @ViewField(id = R.id.fragment_company_item_icon, name = "fragment_company_item_icon", type = ImageView.class),
            @ViewField(id = R.id.fragment_company_item_line, name = "fragment_company_item_line", type = View.class)})
    public final int companyItem;

    public VisitorRoomDialogAdapter(Context context) {
        super(context);
        companyItem = 0;
    }


    /**
     * Clears every other item's flag so only one stays checked. For example, with three items and
     * position 1, the flags become false, true, false. The full refresh then redraws the
     * previously checked row as unchecked.
     */
    private void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (position == i) {
                items.get(i).setCheckFlag(true);
            } else {
                items.get(i).setCheckFlag(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewHolderCreated(CompanyItemHolders.CompanyItemViewHolder viewHolder, View itemView, ViewGroup parent) {

    }

    @Override
    public void bindViewHolder(CompanyItemHolders.CompanyItemViewHolder viewHolder, final int position) {
        final VisitorRoomData room = items.get(position);
        viewHolder.textView.setText(room.getHouseinfo());
        // The icon is always marked selected; the checked state is shown only through the
        // background drawable chosen below.
        viewHolder.iconView.setSelected(true);
        if (room.isCheckFlag()) {
            viewHolder.iconView.setBackgroundResource(R.drawable.airpms_btn_checked);

        } else {
            viewHolder.iconView.setBackgroundResource(R.drawable.airpms_btn_unchecked);

        }
        // A new listener is attached on each bind and captures this bind's position and room.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("onClick.............");
                selectItem(position);
                if (listener != null) {
                    // Only the house info text is reported, not the position or the item.
                    listener.onHouseSelected(room.getHouseinfo());
                }
            }
        });

        // Hides the divider under the last row. The else branch is needed because holders are
        // reused and may still carry a hidden divider.
        if (position == items.size() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
    }


    public void setListener(OnHouseSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnHouseSelectedListener {
        void onHouseSelected(String name);
    }
}
