/*
 * Shows the signed-in staff member's meeting-room bookings, grouped by date, in a pull-to-refresh
 * list without paging. onRefresh sends staffId, companyCode and type "0" to MyScheduledPresenter,
 * which answers through showScheduledList or showError; both end the spinner. The nested row
 * adapters report taps and cancel reasons back here as OnScheduledActionListener. A confirmed
 * reason is sent through loadRoomDetail, and its answer reloads the list. The presenter is
 * attached in initUI and detached in onDestroy.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.MyScheduledPresenter;
import unnamed.MyScheduledView;
import unnamed.RequestBuilder;

/**
 * 我的预订: the user's meeting-room bookings grouped by date. A booking can be cancelled with a
 * reason, and a tap opens its detail.
 */
public class MyScheduledListActivity extends BaseActivity implements MyScheduledView,
        MyScheduledSubListAdapter.OnScheduledActionListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public AppPreferences userSession;
    @Inject
    public MyScheduledPresenter mPresenter;

    private PullLoadMoreRecyclerView listView;
    private MyScheduledListAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyScheduledListActivity.class));
    }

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
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的预订");

        listView = (PullLoadMoreRecyclerView) findViewById(R.id.list_view);
        // The activity serves both as the context and as the listener handed down to every
        // per-date sub-list adapter.
        adapter = new MyScheduledListAdapter(this, this);
        listView.setAdapter(adapter);
        // Only pull-to-refresh is used. onLoadMore stays empty because the whole list comes in one
        // request.
        listView.setLoadMoreEnabled(false);
        listView.setPullLoadMoreListener(this);

        // Injection must come before attachView, because mPresenter and userSession are unset
        // until inject runs.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, not only once in initUI. Changes made in
        // ScheduledDetailActivity, such as a cancellation, therefore show when the user comes
        // back.
        onRefresh();
    }

    /**
     * Each call builds a new map, so keys added by one request, such as type or reason, never
     * reach another request.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("staffId", userSession.getStaffId());
        params.put("companyCode", userSession.getCompanyCode());
        return params;
    }

    @Override
    public void onRefresh() {
        listView.setRefresh(true);
        Map<String, String> params = userParams();
        // The type key is always "0" here, and the same "0" goes to ScheduledDetailActivity as its
        // flag when an item is tapped.
        params.put("type", "0");
        mPresenter.loadScheduledList(RequestBuilder.build(params));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showScheduledList(List<MyScheduledListData> myScheduledList) {
        // The spinner is stopped first, then setItems replaces the whole date list with the new
        // answer.
        listView.setPullLoadMoreCompleted();
        adapter.setItems(myScheduledList);
    }

    @Override
    public void showError(String message) {
        listView.setPullLoadMoreCompleted();
        Snackbar.make(listView, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The booking was cancelled; the list is loaded again to show its new state.
     */
    @Override
    public void showRoomDetail(ScheduledMRoomResultData data) {
        onRefresh();
    }

    @Override
    public void onScheduleUpdated() {
        onRefresh();
    }

    @Override
    public void onReasonConfirmed(String orderId, String reason) {
        // The cancel request carries orderId and reason on top of the user keys. Its answer
        // arrives in showRoomDetail, which reloads the list.
        Map<String, String> params = userParams();
        params.put("orderId", orderId);
        params.put("reason", reason);
        mPresenter.loadRoomDetail(RequestBuilder.build(params));
    }

    @Override
    public void onItemClick(MyScheduledListSubData data) {
        // The booking's state and cantCancel value are passed along with flag "0". The detail
        // screen can then set its cancel button before its own load finishes.
        ScheduledDetailActivity.start(this, data.getOrderId(), data.getState(), "0", data.getCantCancel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initUI.
        mPresenter.detachView();
    }
}
