/*
 * Hosts the complaint screens: a two-tab pager with the pending list and the handled list, plus a
 * filter fragment laid over the whole screen. The conditions map is the state all three share.
 * Both lists read it through getConditions on every refresh, and the filter copies it when it
 * opens. onConditionsSelected replaces it with the filter's map and refreshes the lists.
 */
package com.jalnovia.propertycommunity.ui.complain;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;

/**
 * Complaints to handle and handled complaints in two tabs. The toolbar's right button opens the
 * condition filter; the chosen conditions go into both lists' requests.
 */
public class ComplainDealActivity extends BaseActivity {

    @Inject
    public AppPreferences userSession;

    /**
     * Starts empty, so the first loads carry only the staff and company codes.
     */
    private Map<String, String> conditions = new ArrayMap<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ComplainDealActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_meterread_detail;
    }

    @Override
    public void initUI() {
        // Injection runs before the rest of initUI, so injected fields are set by the time the
        // screen is built.
        getActivityComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText("投诉处理");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView filterButton = (TextView) findViewById(R.id.btn_title_right);
        filterButton.setText("筛选");
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding over android.R.id.content covers the tabs; the back-stack entry lets
                // back, the up arrow or popBackStack remove it.
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new ComplainConditionSelectFragment())
                        .addToBackStack(null).commit();
            }
        });

        ViewPager viewPager = (ViewPager) findViewById(R.id.meterread_item_viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks for a fragment only when it has none for that position. Position
                // 0 is the pending list and position 1 the handled list, matching the titles and
                // the count of 2.
                return position == 0 ? new ComplainDealListFragment() : new ComplainCheckListFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "待处理" : "已处理";
            }
        });
        ((TabLayout) findViewById(R.id.meterread_item_tab)).setupWithViewPager(viewPager);
    }

    public Map<String, String> getConditions() {
        return conditions;
    }

    /**
     * Takes the filter's choice, closes the filter and reloads both lists with it.
     */
    public void onConditionsSelected(Map<String, String> selected) {
        conditions = selected;
        getSupportFragmentManager().popBackStack();
        // Only fragments that implement OnPullLoadMoreListener are refreshed, which means the two
        // lists and not the filter; a null entry also fails the instanceof test.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PullLoadMoreRecyclerView.OnPullLoadMoreListener) {
                ((PullLoadMoreRecyclerView.OnPullLoadMoreListener) fragment).onRefresh();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like back, so with the filter open it closes the filter rather than the
        // activity.
        onBackPressed();
        return true;
    }
}
