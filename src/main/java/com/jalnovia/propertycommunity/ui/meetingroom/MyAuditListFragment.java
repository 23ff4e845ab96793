/*
 * Loads the bookings the user reviews and sends pass or reject actions. initUI builds the toolbar
 * and the list, injects and attaches the presenter, and refreshes. onRefresh asks for the list
 * with a fixed type; onAudit sends one booking's orderId and the chosen state. The presenter
 * answers an update with onScheduleUpdated, which reloads the whole list. The sub-list actions
 * arrive here through the adapter, which receives this fragment as its listener.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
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
 * The bookings the user reviews, grouped by date; each waiting booking can be passed or rejected.
 */
public class MyAuditListFragment extends BaseFragment implements MyScheduledView,
        MyAuditSubListAdapter.OnAuditActionListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public MyScheduledPresenter mPresenter;
    @Inject
    public AppPreferences userSession;

    private PullLoadMoreRecyclerView listView;
    private MyAuditListAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_toolbar_list;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The back arrow closes the whole host activity, not just this fragment.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("会议室审核");

        listView = (PullLoadMoreRecyclerView) view.findViewById(R.id.list_view);
        adapter = new MyAuditListAdapter(getContext(), this);
        listView.setAdapter(adapter);
        // Each request returns the full list, so load-more is off and onLoadMore does nothing.
        listView.setLoadMoreEnabled(false);
        listView.setPullLoadMoreListener(this);

        // Injected after the views are built and before onRefresh uses the presenter.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        onRefresh();
    }

    /**
     * Returns a fresh map on every call, so the refresh and audit requests never share entries.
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
        // A fixed type of "1" is added to the user fields for this list.
        params.put("type", "1");
        mPresenter.loadScheduledList(RequestBuilder.build(params));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showScheduledList(List<MyScheduledListData> myScheduledList) {
        listView.setPullLoadMoreCompleted();
        // Each answer replaces all the date groups.
        adapter.setItems(myScheduledList);
    }

    @Override
    public void showError(String message) {
        listView.setPullLoadMoreCompleted();
        // The message is shown as it is, with no fallback for empty text.
        Snackbar.make(listView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showRoomDetail(ScheduledMRoomResultData data) {
    }

    @Override
    public void onScheduleUpdated() {
        // A reload after every update, so the changed booking shows its new state.
        onRefresh();
    }

    @Override
    public void onAudit(MyScheduledListSubData data, String state) {
        Map<String, String> params = userParams();
        params.put("orderId", data.getOrderId());
        // The state string is passed on exactly as the sub-list adapter gave it.
        params.put("state", state);
        mPresenter.updateSchedule(RequestBuilder.build(params));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached with the view rather than in onDestroy, since the list that answers update is
        // gone at this point.
        mPresenter.detachView();
    }
}
