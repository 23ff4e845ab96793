/*
 * Shows one meter-reading task. Setup loads the task's items and selects the first one, which
 * loads that building's units; each unit becomes a tab whose page lists its meters. The selected
 * item is kept in item and read by the pager whenever it builds a page, so it is set before its
 * units are requested. Each page, after showing its readings, calls refreshProgress, and the
 * answer replaces items and refreshes the selected item's percentage on the right-hand button.
 */
package com.jalnovia.propertycommunity.ui.meter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.MeterReadItemPresenter;
import unnamed.MeterReadItemView;
import unnamed.RequestBuilder;

/**
 * The items of a task, one per building and meter type, chosen with the toolbar's right button;
 * the chosen building's units are the tabs, each with the meters of its houses.
 */
public class MeterReadItemActivity extends BaseActivity implements MeterReadItemView {

    @Inject
    public MeterReadItemPresenter presenter;

    /**
     * Taken from the start intent. It goes into every request and into every page's arguments.
     */
    private String taskId;
    private List<MeterReadTaskItemInfo> items = new ArrayList<>();
    /**
     * Null until showItems receives a non-empty list. getItem reads it, and there are no pages
     * before a selection because units stays empty until then.
     */
    private MeterReadTaskItemInfo item;
    private List<MeterReadUnitInfo> units = new ArrayList<>();
    private TextView itemButton;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    public static void start(Context context, String taskId, String taskName) {
        Intent intent = new Intent(context, MeterReadItemActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_meterread_detail;
    }

    @Override
    public void initUI() {
        // Injection comes first because the presenter is used at the end of initUI.
        getActivityComponent().inject(this);
        taskId = getIntent().getStringExtra("taskId");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("taskName"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        itemButton = (TextView) findViewById(R.id.btn_title_right);
        itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseItem();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.meterread_item_viewpager);
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                MeterReadUnitInfo unit = units.get(position);
                // A page is built from the item selected at creation time together with its unit.
                return MeterReadItemListFragment.newInstance(taskId, item.getBuildingCode(), item.getMeterType(), unit.getUnitName(), unit.getUnitCode());
            }

            @Override
            public int getCount() {
                return units.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a
                // new item's units do not reuse fragments still holding the old building's
                // arguments.
                return POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return units.get(position).getUnitName();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.meterread_item_tab)).setupWithViewPager(viewPager);

        presenter.attachView(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("taskId", taskId);
        presenter.loadItems(taskId, RequestBuilder.build(params));
    }

    private static String itemName(MeterReadTaskItemInfo item) {
        // For example, building "B1", meter type name "Water" and percentage 40 give "B1 Water
        // 40%".
        return item.getBuildingName() + " " + item.getMeterTypeName() + " " + item.getFinishPercent() + "%";
    }

    private void chooseItem() {
        // The names follow the current items list. An empty list gives a dialog with no choices.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = itemName(items.get(i));
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectItem(items.get(which));
            }
        }).show();
    }

    private void selectItem(MeterReadTaskItemInfo selected) {
        // The item is set before the units are requested, so the pages built for the answer use
        // this building and meter type.
        item = selected;
        itemButton.setText(itemName(selected));
        Map<String, String> params = new ArrayMap<>();
        params.put("taskId", taskId);
        params.put("buildingCode", selected.getBuildingCode());
        presenter.loadUnits(taskId, selected.getBuildingCode(), RequestBuilder.build(params));
    }

    @Override
    public void showItems(List<MeterReadTaskItemInfo> list) {
        items = list;
        // An empty list leaves the previous selection and its pages unchanged.
        if (!items.isEmpty()) selectItem(items.get(0));
    }

    @Override
    public void showUnits(List<MeterReadUnitInfo> list) {
        units = list;
        // The list is replaced first, so the rebuilt pages and tab titles read the new units.
        pagerAdapter.notifyDataSetChanged();
    }

    /** A unit's page calls this when it shows its readings, so that the chosen item's progress follows them. */
    public void refreshProgress() {
        presenter.loadProgress(taskId);
    }

    @Override
    public void showProgress(List<MeterReadTaskItemInfo> list) {
        items = list;
        for (MeterReadTaskItemInfo stored : list) {
            // The stored item is matched by building code and meter type, not by object, because
            // the answer holds new objects. Only the progress text is refreshed, and the units are
            // not reloaded.
            if (item != null && stored.getBuildingCode().equals(item.getBuildingCode()) && stored.getMeterType().equals(item.getMeterType())) {
                item = stored;
                itemButton.setText(itemName(stored));
            }
        }
    }

    @Override
    public void showError(String message) {
        // A null or empty message is replaced by a fixed fallback text.
        Snackbar.make(viewPager, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before teardown so answers no longer reach this screen.
        presenter.detachView();
        super.onDestroy();
    }
}
