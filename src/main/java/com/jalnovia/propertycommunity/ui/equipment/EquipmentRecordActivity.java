/*
 * Hosts three tabbed record lists for one device. Each tab is an EquipmentRecordListFragment built
 * from the "deviceId" extra and a flag taken from flags. All three fragments are built at the
 * start of initUI and kept in a SparseArray, which the pager adapter returns by position. titles
 * sets both the tab count and the labels. Page start and end events with the same page name are
 * sent to analytics in onResume and onPause.
 */
package com.jalnovia.propertycommunity.ui.equipment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

public class EquipmentRecordActivity extends BaseActivity{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView mTitle;
    protected String tag = this.getClass().getSimpleName();
    /**
     * Refers to this activity instance from the moment it is constructed.
     */
    private Context context = EquipmentRecordActivity.this;
    private String deviceId;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * titles and flags are parallel arrays: index i pairs a tab label with the flag its fragment
     * sends.
     */
    String [] titles;
    String [] flags;
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_equipment_record;
    }

    @Override
    public void initUI() {
        // May be null, and in that case it is passed to every fragment as it is.
        deviceId = getIntent().getStringExtra("deviceId");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);// 左侧添加一个默认的返回图标
        }
        mTitle.setText("维保记录");
        titles = new String[]{"巡检", "报修", "维保"};
        flags = new String[]{"1", "2", "3"};
        // Each fragment's position matches its tab. For example, tab 1, "报修", gets flag "2".
        fragments.put(0,EquipmentRecordListFragment.newInstance(deviceId,flags[0]));
        fragments.put(1,EquipmentRecordListFragment.newInstance(deviceId,flags[1]));
        fragments.put(2,EquipmentRecordListFragment.newInstance(deviceId,flags[2]));
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The limit equals the tab count, so with three tabs every page stays alive and none
        // reloads when the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, using the same page name.
        MobclickAgent.onPageEnd("维保记录");	//统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("维保记录");
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {super(fm);}
        @Override
        public int getCount() {
            return titles.length;
        }
        @Override
        public Fragment getItem(int position) {
            Log.v(tag,"mList.get(position)---->"+titles[position]);
            // Returns the prebuilt fragment. FragmentPagerAdapter calls getItem only when its
            // FragmentManager does not already hold a fragment for that position.
            return fragments.get(position);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
