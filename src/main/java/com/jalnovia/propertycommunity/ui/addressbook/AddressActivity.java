/*
 * Builds the address-book screen from its intent: it reads or creates the argument bundle, fills
 * in a default mode, then gives each of the two tab fragments and the search screen a copy of that
 * bundle. The tabs are built once in initUI and the FragmentPagerAdapter only hands them out by
 * position, so the titles array must stay in the same order as the tabs. The toolbar's title view
 * is kept in a field so the title can be changed later through setToolbarTitle.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
 * 通讯录: people and departments in two tabs, with a search. The "extra_bundle" extra tells the
 * tabs why the address book was opened ("addresstype_enum") and what the caller handed over.
 */
public class AddressActivity extends BaseActivity {

    private TextView titleView;
    private Bundle arguments;

    /**
     * Wraps the caller's bundle under "extra_bundle"; a null bundle is allowed, because initUI
     * then creates an empty one.
     */
    public static void start(Activity activity, Bundle arguments) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("extra_bundle", arguments);
        activity.startActivity(intent);
    }

    /**
     * Works only after initUI has set titleView; called before that, titleView is null and the
     * call throws a NullPointerException.
     */
    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initUI() {
        arguments = getIntent().getBundleExtra("extra_bundle");
        // An intent without the extra gives null here; the fresh bundle keeps the containsKey and
        // putSerializable calls below from failing.
        if (arguments == null) {
            arguments = new Bundle();
        }
        if (!arguments.containsKey("addresstype_enum")) {
            // Opened from the home menu with no mode: the plain, paged address book.
            arguments.putSerializable("addresstype_enum", AddressTypeEnum.NORMALPAGE);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("通讯录");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View search = findViewById(R.id.iv_search);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets its own copy, so whatever it writes into its bundle
                // cannot change the tabs' arguments.
                AddressSearchActivity.startSearch(AddressActivity.this, v, new Bundle(arguments));
            }
        });

        // Each tab gets its own copy, because newInstance writes the tab keys into the bundle.
        final Fragment[] tabs = {
                AddressListFragment.newInstance(0, "人员", new Bundle(arguments)),
                AddressDepartmentListFragment.newInstance(1, "部门", new Bundle(arguments))};
        // Must match the tabs by index: getPageTitle reads titles[position] while getItem reads
        // tabs[position], e.g. position 1 gives the department tab and its title.
        final String[] titles = {"人员", "部门"};
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances; FragmentPagerAdapter calls getItem only when the
                // fragment manager has no fragment for that position, so after a re-create the
                // restored fragments are used instead.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
