/*
 * Shows the drawer's first-level MenuList entries in one row layout. Each row gets the first-level
 * name, the menu title as a subtitle, and a Glide-loaded icon with a placeholder. Taps on the row
 * layout are forwarded to the MenuSelectListener given at construction. The entries come from the
 * ListAdapter base as items.
 */
package com.jalnovia.propertycommunity.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.DrawerItemViewHolders;
import unnamed.NavigationAdapterBinder;

public class NavigationAdapter extends ListAdapter<List<MenuList>> implements
        NavigationAdapterBinder {

    /**
     * May be null, in which case row taps do nothing.
     */
    private MenuSelectListener listener;

    /**
     * This is the only view type. Its views back the holder's itemText, itemIcon, itemSubText and
     * itemLayout fields used in bindViewHolder.
     */
    @ViewType(layout = R.layout.drawer_list_item, views = {
            @ViewField(id = R.id.drawer_list_item_text, name = "drawer_list_item_text", type = TextView.class),
            @ViewField(id = R.id.drawer_list_item_icon, name = "drawer_list_item_icon", type = ImageView.class),
            @ViewField(id = R.id.drawer_list_item_text_1, name = "drawer_list_item_text_1", type = TextView.class),
            @ViewField(id = R.id.drawer_list_item_layout, name = "drawer_list_item_layout", type = RelativeLayout.class)
    }, initMethod = true)
    public final int viewType = 0;

    public NavigationAdapter(Context context, MenuSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(DrawerItemViewHolders.DrawerItemViewHolder holder, int position) {
        final MenuList menuList = items.get(position);
        holder.itemText.setText(menuList.getFirstMenuName());
        // Only the entry is passed to the listener, not its position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onMenuSelected(menuList);
            }
        });
        // The second text line shows getMenuTitle, while the main line above shows
        // getFirstMenuName.
        holder.itemSubText.setText(menuList.getMenuTitle());
        // load icon of menu
        Glide.with(holder.itemIcon.getContext())
                .load(menuList.getMenuIcon())
                .placeholder(R.drawable.airpms_ch_btn_all)
                .centerCrop()
                .into(holder.itemIcon);
    }

    /**
     * No setup is done when the holder is created; all views are filled in bindViewHolder.
     */
    @Override
    public void initViewHolder(DrawerItemViewHolders.DrawerItemViewHolder holder, View rootView, ViewGroup parent) {
    }

    public interface MenuSelectListener {
        /**
         * Receives the MenuList entry of the tapped row.
         */
        void onMenuSelected(MenuList menu);
    }
}
