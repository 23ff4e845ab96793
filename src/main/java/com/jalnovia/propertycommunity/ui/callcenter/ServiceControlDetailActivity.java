/*
 * Shows one caller across four tabs. start passes the record id and the phone number as extras.
 * initUI reads them, puts the number in the title, and gives the id to the first tab and the
 * number to the other three. The pager adapter takes both its page count and its titles from
 * TITLES.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * One caller in tabs: the call with its recording, the call history, fees and arrears, and repair
 * and complaint records.
 */
public class ServiceControlDetailActivity extends BaseActivity {

    /**
     * The order must match the switch in getItem: index 0 is the call, 1 the history, 2 the fees,
     * and 3 the repairs and complaints.
     */
    private static final String[] TITLES = {"来电信息", "历史来电", "费用信息", "报修投诉"};

    public static void start(Activity activity, String id, String telNo) {
        Intent intent = new Intent(activity, ServiceControlDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("telNo", telNo);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initUI() {
        final String id = getIntent().getStringExtra("id");
        // A missing extra comes back null and is passed on to the tabs as it is.
        final String telNo = getIntent().getStringExtra("telNo");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText(telNo);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // A limit of TITLES.length keeps every tab's page alive once it is created, so none is
        // torn down when the user swipes away from it.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the pager has no fragment for a position yet; any position
                // above 2 falls to the default, the repair and complaint tab.
                switch (position) {
                    case 0:
                        return MyServiceControlBaseDetailFragment.newInstance(id);
                    case 1:
                        return MyServiceControlHistoricalCallFragment.newInstance(telNo);
                    case 2:
                        return MyServiceControlCostInfoFragment.newInstance(telNo);
                    default:
                        return MyServiceControlRepairAndComplaintFragment.newInstance(telNo);
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
