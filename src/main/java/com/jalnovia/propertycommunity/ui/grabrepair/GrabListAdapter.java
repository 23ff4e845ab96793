/*
 * Binds each grab order to a row of type name, reason and address, hiding both picture views on
 * every bind. A row tap goes to GrabListFragment's OnGrabSelectedListener and the grab button goes
 * to OnGrabClickListener with the order's id and type name, leaving the session checks and
 * confirmation to the host. Both listeners are fixed when the adapter is built.
 */
package com.jalnovia.propertycommunity.ui.grabrepair;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GrabListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GrabListAdapterBinder;
import unnamed.GrabListItemHolders;

/**
 * Orders waiting to be grabbed. A tap on the row opens its detail; the button asks to grab it.
 */
public class GrabListAdapter extends ListAdapter<List<GrabListData>> implements GrabListAdapterBinder {

    /**
     * Each name given here is the field of the generated holder used in bindViewHolder.
     */
    @ViewType(layout = R.layout.fragment_grab_list_item,
            views = {
                    @ViewField(id = R.id.iv_grab_list_heard, name = "headerImage", type = ImageView.class),
                    @ViewField(id = R.id.tv_grab_list_title, name = "titleView", type = TextView.class),
                    @ViewField(id = R.id.tv_grab_list_sub_title, name = "subTitleView", type = TextView.class),
                    @ViewField(id = R.id.iv_grab_list_pic_1, name = "picture1", type = ImageView.class),
                    @ViewField(id = R.id.iv_grab_list_pic_2, name = "picture2", type = ImageView.class),
                    @ViewField(id = R.id.tv_grab_list_address, name = "addressView", type = TextView.class),
                    @ViewField(id = R.id.btn_grab_list, name = "grabButton", type = Button.class)})
    public final int viewType = 0;

    private final GrabListFragment.OnGrabSelectedListener selectedListener;
    /**
     * Must not be null; the button click calls it without the null check the row listener gets.
     */
    private final OnGrabClickListener grabClickListener;

    public GrabListAdapter(Context context, GrabListFragment.OnGrabSelectedListener selectedListener, OnGrabClickListener grabClickListener) {
        super(context);
        this.selectedListener = selectedListener;
        this.grabClickListener = grabClickListener;
    }

    @Override
    public void bindViewHolder(GrabListItemHolders.GrabListItemViewHolder holder, int position) {
        final GrabListData data = getItems().get(position);
        holder.titleView.setText(data.repairTypeName != null ? data.repairTypeName : "");
        holder.subTitleView.setText(data.repairreason != null ? data.repairreason : "");
        holder.addressView.setText(data.repairaddress != null ? data.repairaddress : "");
        // Hidden on every bind and never shown again here, so a recycled row never shows pictures.
        holder.picture1.setVisibility(View.GONE);
        holder.picture2.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host may not implement OnGrabSelectedListener; then a tap does nothing.
                if (selectedListener != null) {
                    selectedListener.onGrabSelected(data);
                }
            }
        });
        holder.grabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the id and type name only; the receiver decides whether grabbing is
                // allowed and shows the dialog.
                grabClickListener.showGrabDialog(data.repairid, data.repairTypeName);
            }
        });
    }

    /**
     * The second argument is the order's type name, which may be null.
     */
    public interface OnGrabClickListener {
        void showGrabDialog(String repairId, String p);
    }
}
