/*
 * Drawer fragment showing the user's avatar and name, a pull-to-refresh list of first-level menus,
 * and a settings row. initUI creates the NavigationAdapter, attaches it to the list and sets the
 * click handlers. The host then supplies data through setUserName, setMenuItems and loadHeadImage,
 * and registers a NavigationDrawerCallbacks through setCallbacks to receive menu selections and
 * taps on the name. Those data setters touch views and the adapter, so they work only after initUI
 * has run.
 */
package com.jalnovia.propertycommunity.ui.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.setting.SettingsActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.AppLogger;

/**
 * Fragment used for managing interactions for and presentation of a navigation
 * drawer.
 */
public class NavigationDrawerFragment extends BaseFragment {

    /**
     * Tag for the verbose click log written when a menu row is selected.
     */
    private static final String TAG = NavigationDrawerFragment.class.getSimpleName();

    @Bind(R.id.drawer_main_recyclerview)
    PullLoadMoreRecyclerView recyclerView;
    @Bind(R.id.drawer_main_headimg)
    ImageView headimg;
    @Bind(R.id.drawer_main_name)
    TextView name;
    @Bind(R.id.drawer_main_setting_layout)
    RelativeLayout setting_layout;

    /**
     * Holds the attached activity, cast in onAttach and cleared in onDetach. Menu and header
     * events are sent to listener instead.
     */
    private NavigationDrawerCallbacks callbacks;
    /**
     * Set through setCallbacks and read at tap time. While it is null, menu selections and name
     * taps are ignored.
     */
    private NavigationDrawerCallbacks listener;
    private NavigationAdapter adapter;
    /**
     * Remember the position of the selected item.
     */
    private int selectedPosition = 0;

    public NavigationDrawerFragment() {
    }

    /**
     * Stores into listener, not callbacks, and can be called before or after initUI because the
     * handlers read the field when tapped.
     */
    public void setCallbacks(NavigationDrawerCallbacks callbacks) {
        this.listener = callbacks;
    }

    public void setUserName(String userName) {
        // Needs the bound name view, so call only after the view exists and before unbind clears
        // it.
        this.name.setText(userName);
    }

    public void setMenuItems(List<MenuList> menuItems) {
        // adapter is created in initUI; calling this earlier throws a NullPointerException.
        adapter.setItems(menuItems);
    }

    /**
     * Uses the hosting activity as the Glide context, so call only while the fragment is attached.
     */
    public void loadHeadImage(String url) {
        AppLogger.log("img------------->" + url);
        // load header
        Glide.with(getActivity())
                .load(url)
                .centerCrop()
                .into(headimg);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_main;
    }

    @Override
    protected void initUI(View rootView) {
        // Turns on both pull-to-refresh and load-more on the menu list.
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        adapter = new NavigationAdapter(getActivity(), new NavigationAdapter.MenuSelectListener() {
            @Override
            public void onMenuSelected(MenuList menu) {
                Log.v(TAG, "click.....");
                // The fragment's listener field is read when the row is tapped, not when the
                // adapter is created.
                if (NavigationDrawerFragment.this.listener != null) {
                    NavigationDrawerFragment.this.listener.onMenuItemSelected(menu);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Only the name text fires onHeaderClicked; the avatar view gets no click handler here.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHeaderClicked();
                }
            }
        });

        setting_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the settings screen directly, without going through the callbacks.
                SettingsActivity.start(getActivity());
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of
        // actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Any host activity that does not implement NavigationDrawerCallbacks fails here, with
            // a clearer message than the plain cast would give.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferenceManager
                .getDefaultSharedPreferences(getActivity());

        // Restores the position under the same key written in onSaveInstanceState. Without saved
        // state it keeps its default of 0.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState
                    .getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key string must match the one read in onCreate, or the position is not restored.
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    /**
     * Callbacks interface that all activities using this fragment must
     * implement.
     */
    public static interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onMenuItemSelected(MenuList menu);

        /**
         * Called when the user-name text in the drawer header is tapped.
         */
        void onHeaderClicked();
    }
}
