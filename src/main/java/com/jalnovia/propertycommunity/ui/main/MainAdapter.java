/*
 * Binds a list of MenuSecond entries to rows, loading each icon with Glide, showing the
 * second-level menu name and passing taps to the MenuClickListener given to the constructor. The
 * entries come from the ListAdapter base as items. getItemViewType picks one of two annotated
 * layouts, and the holder for that layout is passed to the matching bind method. Both bind methods
 * do the same work on their own holder type, so a change to one usually needs the same change in
 * the other. Each row's flag image is shown or hidden from the entry's role-check string.
 */
package com.jalnovia.propertycommunity.ui.main;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.MainAdapterBinder;
import unnamed.MainViewHolders;

/**
 * 主页菜单 Adapter
 */
public class MainAdapter extends ListAdapter<List<MenuSecond>> implements MainAdapterBinder {
    private static final String TAG = MainAdapter.class.getSimpleName();
    private Context context;
    /**
     * May be null, in which case row taps are only logged and otherwise ignored.
     */
    private MenuClickListener listener;

    public MainAdapter(Context context, MenuClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindFirstViewHolder(MainViewHolders.FirstViewHolder holder, final int position) {
        // position is captured as final, so the click handler reports the position the row had
        // when it was bound.
        final MenuSecond menuSecond = items.get(position);
        // load icon of menu
        Glide.with(holder.icon.getContext())
                .load(menuSecond.getMenuIcon())
                .placeholder(R.drawable.airpms_all_btn_xjhc_2x)
                .centerCrop()
                .into(holder.icon);
        holder.text.setText(menuSecond.getSecondMenuName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "onClick.................");
                if (listener != null)
                    listener.onMenuClick(menuSecond, position, v);
            }
        });
        // An empty role-check string skips the switch and leaves the flag's current visibility
        // untouched. "1" hides the flag, while "0" and any other value show it. For example "1"
        // gives GONE and "2" falls to default and gives VISIBLE.
        if (!menuSecond.getRoleCheck().isEmpty()) {
            AppLogger.log("menuSecond.getCheckRole----->" + menuSecond.getRoleCheck());
            switch (menuSecond.getRoleCheck()) {
                case "0":
                    holder.flag.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.flag.setVisibility(View.GONE);
                    break;
                default:
                    holder.flag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * No per-holder setup is done when the holder is created; every view is configured in
     * bindFirstViewHolder.
     */
    @Override
    public void initFirstViewHolder(MainViewHolders.FirstViewHolder holder, View rootView, ViewGroup parent) {

    }

    @Override
    public void bindSecondViewHolder(MainViewHolders.SecondViewHolder holder, final int position) {
        final MenuSecond menuSecond = items.get(position);
        // load icon of menu
        Glide.with(holder.icon.getContext())
                .load(menuSecond.getMenuIcon())
                .placeholder(R.drawable.airpms_all_btn_xjhc_2x)
                .centerCrop()
                .into(holder.icon);
        // Same steps as bindFirstViewHolder, applied to the views of the second layout.
        holder.text.setText(menuSecond.getSecondMenuName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "onClick.................");
                if (listener != null)
                    listener.onMenuClick(menuSecond, position, v);
            }
        });
        // Same rule as the first layout: empty leaves the flag as it is, "1" hides it, anything
        // else shows it.
        if (!menuSecond.getRoleCheck().isEmpty()) {
            AppLogger.log("menuSecond.getCheckRole----->" + menuSecond.getRoleCheck());
            switch (menuSecond.getRoleCheck()) {
                case "0":
                    holder.flag.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.flag.setVisibility(View.GONE);
                    break;
                default:
                    holder.flag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initSecondViewHolder(MainViewHolders.SecondViewHolder holder, View rootView, ViewGroup parent) {

    }

    /**
     * View type 0 uses main_recyclerview_item. Its four views back the holder's icon, flag, text
     * and layout fields used in bindFirstViewHolder.
     */
    @ViewType(
            layout = R.layout.main_recyclerview_item,
            views = {
                    @ViewField(id = R.id.main_recyclerview_item_icon, name = "main_recyclerview_item_icon", type = ImageView.class),
                    @ViewField(id = R.id.main_recyclerview_item_flag, name = "main_recyclerview_item_flag", type = ImageView.class),
                    @ViewField(id = R.id.main_recyclerview_item_text, name = "main_recyclerview_item_text", type = TextView.class),
                    @ViewField(id = R.id.main_recyclerview_item_layout, name = "main_recyclerview_item_layout", type = RelativeLayout.class)
            },
            initMethod = true
    )
    public final int firstViewType = 0;

    /**
     * View type 1 uses main_recyclerview_item_2, with the same four roles bound by
     * bindSecondViewHolder.
     */
    @ViewType(
            layout = R.layout.main_recyclerview_item_2,
            views = {
                    @ViewField(id = R.id.main_recyclerview_item_2_icon, name = "main_recyclerview_item_2_icon", type = ImageView.class),
                    @ViewField(id = R.id.main_recyclerview_item_2_flag, name = "main_recyclerview_item_2_flag", type = ImageView.class),
                    @ViewField(id = R.id.main_recyclerview_item_2_text, name = "main_recyclerview_item_2_text", type = TextView.class),
                    @ViewField(id = R.id.main_recyclerview_item_2_layout, name = "main_recyclerview_item_2_layout", type = RelativeLayout.class)
            },
            initMethod = true
    )
    public final int secondViewType = 1;

    /**
     * The choice depends on the size of the whole list, not on position, so every row shares one
     * layout. For example, 5 items give type 0 for all rows, and 3 or fewer items give type 1.
     */
    @Override
    public int getItemViewType(int position) {
        // more than three menus use the first layout, otherwise the second one
        return (items.size() > 3 ? firstViewType : secondViewType);
    }

    // 主界面 Menu 的点击事件
    public interface MenuClickListener {
        /**
         * Receives the tapped entry, the position it was bound at, and the row layout view that
         * was clicked.
         */
        void onMenuClick(MenuSecond menu, int position, View v);
    }
}
