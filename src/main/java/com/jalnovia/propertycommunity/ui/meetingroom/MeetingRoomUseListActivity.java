/*
 * Lists the rooms of one building for one date, with their bookings. start passes the date,
 * building and room. initUI sets the date as the title, builds a pull-to-refresh list with
 * load-more turned off, injects and attaches the presenter, and then refreshes. Both of the
 * presenter's answers end the refresh indicator. Tapping a room closes this screen and returns to
 * the one before it.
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
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.RequestBuilder;
import unnamed.ScheduledMRoomListPresenter;
import unnamed.ScheduledMRoomView;

/**
 * The rooms of one building over one day with their bookings, shown when no room is free in the
 * picked time range. A room's button goes back to pick another time.
 */
public class MeetingRoomUseListActivity extends BaseActivity implements ScheduledMRoomView,
        ScheduledMRoomAdapter.OnRoomClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public ScheduledMRoomListPresenter meetingRoomPresenter;
    @Inject
    public AppPreferences userPreferences;

    private PullLoadMoreRecyclerView listView;
    private MeetingRoomUseListAdapter adapter;

    public static void start(Activity activity, String date, String buildingId, String roomId) {
        Intent intent = new Intent(activity, MeetingRoomUseListActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("roomId", roomId);
        activity.startActivity(intent);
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
        // Sets the back icon by hand and makes it close the screen, with no action-bar up
        // handling.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("date"));

        listView = (PullLoadMoreRecyclerView) findViewById(R.id.list_view);
        adapter = new MeetingRoomUseListAdapter(this);
        adapter.setOnRoomClickListener(this);
        listView.setAdapter(adapter);
        // One request returns the whole day, so paging is off and onLoadMore does nothing.
        listView.setLoadMoreEnabled(false);
        listView.setPullLoadMoreListener(this);

        // Injected after the views are built but before onRefresh uses the presenter.
        getActivityComponent().inject(this);
        meetingRoomPresenter.attachMeetingRoomTypeView(this);
        // The first load runs just as a user's pull would.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The indicator stays until showScheduledMRooms or showError stops it.
        listView.setRefresh(true);
        Intent intent = getIntent();
        // The arguments are positional: staff, company, building and room, two empty strings, the
        // date, and a fixed "0".
        meetingRoomPresenter.loadMeetingRoomTypes(RequestBuilder.buildRequest(userPreferences.getStaffId(), userPreferences.getCompanyCode(),
                intent.getStringExtra("buildingId"), intent.getStringExtra("roomId"), "", "", intent.getStringExtra("date"), "0"));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showScheduledMRooms(List<ScheduledMRoomData> scheduledMRooms) {
        // The indicator is stopped before the new items replace the old ones.
        listView.setPullLoadMoreCompleted();
        adapter.setItems(scheduledMRooms);
    }

    @Override
    public void showLoading() {
        listView.setRefresh(true);
    }

    @Override
    public void showError(String message) {
        listView.setPullLoadMoreCompleted();
        // The message is shown as it is, with no fallback for empty text.
        Snackbar.make(listView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRoomClick(ScheduledMRoomData data) {
        // The tapped room is not used; closing returns to the earlier screen so another time can
        // be picked.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Here super.onDestroy runs before the presenter is detached.
        super.onDestroy();
        meetingRoomPresenter.detachView();
    }
}
