/*
 * Lets the user pick an office building from a city-grouped list and returns it to the caller.
 * initUI builds the list, injects and attaches ScheduledAllOfficePresenter, and loads once.
 * onRefresh sends staffId and companyCode, and the presenter answers through showOffices or
 * showError. A building tapped in a nested ScheduledOfficesAdapter arrives in
 * onCityOfficeSelected, which sets the result and closes the screen.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.RequestBuilder;
import unnamed.ScheduledAllOfficePresenter;
import unnamed.ScheduledAllOfficeView;

/**
 * Picks the office building whose meeting rooms ScheduledActivity shows. The title is the building
 * shown now ("title"); the pick goes back with result code 0 as the Serializable "cityOffice".
 */
public class ScheduledAllOfficeActivity extends BaseActivity implements ScheduledAllOfficeView,
        ScheduledOfficesAdapter.OnCityOfficeSelectedListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public ScheduledAllOfficePresenter presenter;
    @Inject
    public AppPreferences userInfo;

    private PullLoadMoreRecyclerView listView;
    private ScheduledAllOfficeAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.layout_toolbar_list;
    }

    @Override
    public void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));

        listView = (PullLoadMoreRecyclerView) findViewById(R.id.list_view);
        adapter = new ScheduledAllOfficeAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(false);
        listView.setPullLoadMoreListener(this);

        // Injection must run before attachView and the first onRefresh, which read presenter and
        // userInfo.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The list loads once on open. Unlike the bookings list, there is no reload on resume.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        listView.setRefresh(true);
        Map<String, String> params = new HashMap<>();
        params.put("staffId", userInfo.getStaffId());
        params.put("companyCode", userInfo.getCompanyCode());
        presenter.loadOffices(RequestBuilder.build(params));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showOffices(List<ScheduledAllOffices> cities) {
        listView.setPullLoadMoreCompleted();
        // Replaces the whole city list with the new answer.
        adapter.setItems(cities);
    }

    @Override
    public void showError(String message) {
        listView.setPullLoadMoreCompleted();
        Snackbar.make(listView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCityOfficeSelected(ScheduledAllOffices.CityOffice cityOffice) {
        Intent data = new Intent();
        data.putExtra("cityOffice", cityOffice);
        // Result code 0 has the same value as Activity.RESULT_CANCELED, and leaving with back also
        // ends with 0 but no data. The caller must therefore look for the "cityOffice" extra
        // rather than test the code.
        setResult(0, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
