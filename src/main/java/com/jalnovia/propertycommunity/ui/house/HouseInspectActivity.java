/*
 * Loads the current inspection batch for the signed-in staff member and company, then loads its
 * houses in a second request. Each house is shown as a list row, and tapping a row opens
 * HouseRoomActivity for it. The presenter calls back showBatch, which triggers loadHouses, and
 * then showHouses. The houses list and the ArrayAdapter rows are kept in the same order, so a row
 * position indexes the houses list directly.
 */
package com.jalnovia.propertycommunity.ui.house;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.BatchInfoData;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.HouseInspectPresenter;
import unnamed.HouseInspectView;
import unnamed.RequestBuilder;

/**
 * The current inspection batch and its houses; a house opens its rooms.
 */
public class HouseInspectActivity extends BaseActivity implements HouseInspectView {

    @Inject
    public HouseInspectPresenter presenter;

    @Inject
    public AppPreferences userSession;

    /**
     * Holds the houses behind the list rows in row order; the click handler reads this list by
     * position.
     */
    private final List<HouseInspectInfo> houses = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HouseInspectActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    public void initUI() {
        // Injection comes first because params() and the presenter calls below need the injected
        // fields.
        getActivityComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText("验房");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.lv_list);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HouseInspectInfo house = houses.get(position);
                HouseRoomActivity.start(HouseInspectActivity.this, house.houseId, house.houseName);
            }
        });
        presenter.attachView(this);
        // Only the batch is requested here; the houses load from showBatch once the batch is
        // known.
        presenter.loadBatch(RequestBuilder.build(params()));
    }

    private Map<String, String> params() {
        Map<String, String> params = new ArrayMap<>();
        params.put("staffId", userSession.getStaffId());
        params.put("companyCode", userSession.getCompanyCode());
        return params;
    }

    @Override
    public void showBatch(BatchInfoData batch) {
        // A fresh map is built per call. batchId is added only for a non-null batch, so a null
        // batch still loads houses with only staffId and companyCode.
        Map<String, String> params = params();
        if (batch != null) {
            ((TextView) findViewById(R.id.toolbar_title)).setText(batch.batchName);
            params.put("batchId", batch.batchId);
        }
        presenter.loadHouses(RequestBuilder.build(params));
    }

    @Override
    public void showHouses(List<HouseInspectInfo> list) {
        // Replaces both the backing list and the rows in one pass, so positions keep matching. Row
        // text is the house name, two spaces, then the state name.
        houses.clear();
        houses.addAll(list);
        adapter.clear();
        for (HouseInspectInfo house : houses) {
            adapter.add(house.houseName + "  " + house.stateName);
        }
    }

    @Override
    public void showError(String message) {
        // A null or empty message falls back to a generic error text.
        Snackbar.make(listView, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaches before the activity is torn down, so no callback reaches a destroyed view.
        presenter.detachView();
        super.onDestroy();
    }
}
