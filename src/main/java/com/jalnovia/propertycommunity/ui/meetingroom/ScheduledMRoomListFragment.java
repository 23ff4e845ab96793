/*
 * Shows the meeting rooms booked for one building, room and time window as a paged list with
 * pull-to-refresh and load-more. newInstance stores the arguments, onCreate reads them back, and
 * initUI wires the adapter, injects the presenter and preferences, and sends the first request for
 * page "0". Each refresh, load-more or requestRoomList call builds a request through
 * RequestBuilder and hands it to the presenter, whose reply comes back in showScheduledMRooms.
 * That method uses the view's refreshing flag to decide whether the page replaces or extends the
 * adapter's items. When there are no rows at all, an empty page with a booking button is shown
 * instead.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.Logger;
import unnamed.RequestBuilder;
import unnamed.ScheduledMRoomListPresenter;
import unnamed.ScheduledMRoomView;
import unnamed.AppPreferences;

/**
 * 已有的会议室
 */

public class ScheduledMRoomListFragment extends BaseFragment implements View.OnClickListener, ScheduledMRoomAdapter.OnRoomClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, ScheduledMRoomView {
	public String meetingRoomId;
	public String buildingId;
	public String startTime;
	public String endTime;
	public String date;

	public ScheduledMRoomAdapter adapter;

	@Bind(R.id.list_view)
	PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

	@Bind(R.id.fl_emptylayout)
	FrameLayout flEmptylayout;

	@Inject
	public ScheduledMRoomListPresenter presenter;

	@Inject
	public AppPreferences userInfo;

	public String userId;
	public String token;

	/**
	 * The four values go into the arguments bundle so they survive recreation; onCreate reads them
	 * back under the same keys and derives date from startTime.
	 */
	public static ScheduledMRoomListFragment newInstance(String meetingRoomId, String buildingId, String startTime, String endTime) {
		ScheduledMRoomListFragment fragment = new ScheduledMRoomListFragment();
		Bundle args = new Bundle();
		args.putString("meetingRoomId", meetingRoomId);
		args.putString("buildingId", buildingId);
		args.putString("startTime", startTime);
		args.putString("endTime", endTime);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onClick(View v) {// 去预约
		switch (v.getId()) {
			case R.id.btn_empty:
				MeetingRoomUseListActivity.start(getActivity(), date, buildingId, meetingRoomId);
				break;
		}
	}

	@Override
	public void onRoomClick(ScheduledMRoomData mRoomData) {// 跳转预定
		SchedulesMRoomDetailActivity.start(getActivity(), startTime, endTime, mRoomData.getResourceId(), mRoomData.getResourceName());
	}

	@Override
	public void onLoadMore() {
		// Load-more requests are not marked as refreshing, so showScheduledMRooms appends their
		// reply instead of replacing the list.
		pullLoadMoreRecyclerView.setRefresh(false);

		// Pages hold ten rows, so the next page index is the item count divided by ten: 20 loaded
		// rows ask for page "2", and 25 rows also give "2".
		int page = adapter.getItemCount() / 10;
		ObjectBaseData objectBaseData = RequestBuilder.buildRequest(userId, token, buildingId, meetingRoomId, startTime, endTime, "", page + "");
		presenter.loadMeetingRoomTypes(objectBaseData);
	}

	@Override
	public void onRefresh() {
		// Marking the view as refreshing makes the reply replace the current items, and page "0"
		// restarts from the top.
		pullLoadMoreRecyclerView.setRefresh(true);

		ObjectBaseData objectBaseData = RequestBuilder.buildRequest(userId, token, buildingId, meetingRoomId, startTime, endTime, "", "0");
		presenter.loadMeetingRoomTypes(objectBaseData);
	}

	/**
	 * Inflates a new empty layout on every call and removes the old one first, so repeated calls
	 * never stack pages; the frame is made visible only when the adapter holds no items.
	 */
	private void showEmptyView() {// 空页面
		final View emptyView;
		emptyView = View.inflate(getActivity(), R.layout.fragment_empty_layout, null);
		ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.image_empty);
		emptyImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_meeting_room));
		Button toOtherTips = (Button) emptyView.findViewById(R.id.btn_empty);
		toOtherTips.setOnClickListener(this);
		flEmptylayout.removeAllViews();
		flEmptylayout.addView(emptyView);

		if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
			flEmptylayout.setVisibility(View.GONE);
		} else {
			flEmptylayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_schedule_meetingroom_list;
	}

	@Override
	protected void initUI(View rootView) {
		adapter = new ScheduledMRoomAdapter(getActivity());
		adapter.setOnRoomClickListener(this);
		pullLoadMoreRecyclerView.setAdapter(adapter);
		pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
		pullLoadMoreRecyclerView.setRefresh(true);

		// Injection has to come before presenter and userInfo are used below, because it is what
		// fills both fields.
		getActivityComponent().inject(this);
		presenter.attachMeetingRoomTypeView(this);

		// The staff id and company code are kept in fields because every later request is built
		// from them.
		userId = userInfo.getStaffId();
		token = userInfo.getCompanyCode();
		ObjectBaseData objectBaseData = RequestBuilder.buildRequest(userId, token, buildingId, meetingRoomId, startTime, endTime, date, "0");
		presenter.loadMeetingRoomTypes(objectBaseData);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		meetingRoomId = getArguments().getString("meetingRoomId");
		buildingId = getArguments().getString("buildingId");
		startTime = getArguments().getString("startTime");
		endTime = getArguments().getString("endTime");
		// date is passed only in the first request and to the empty page's button; later requests
		// send an empty date.
		date = toDateString(startTime);
	}

	@Override
	public void showScheduledMRooms(List<ScheduledMRoomData> datas) {
		Logger.log("setMRoomListData() datas.size() " + datas.size());
		if (pullLoadMoreRecyclerView == null)
			return;

		// The list stays if either earlier rows exist or this page has rows. The empty page
		// appears only when both are empty.
		if ((adapter.getItems() != null && !adapter.getItems().isEmpty()) || !datas.isEmpty()) {// 有数据
			flEmptylayout.setVisibility(View.GONE);
			pullLoadMoreRecyclerView.setVisibility(View.VISIBLE);

			// A refresh that returns rows replaces everything. A full page of ten leaves the
			// footer ready for more, and fewer rows mark the end.
			if (pullLoadMoreRecyclerView.isRefreshing()) {
				if (!datas.isEmpty()) {
					pullLoadMoreRecyclerView.setRefresh(false);
					pullLoadMoreRecyclerView.finishRefresh();

					if (adapter.getItems() != null) {
						adapter.getItems().clear();
					}
					adapter.setItems(datas);
					if (datas.size() < 10) {
						LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
					} else {
						LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
					}
				} else {
					// An empty refresh while rows are already shown keeps those rows and only
					// tells the user the data is up to date.
					Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
					View view = snackbar.getView();
					view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)); // change Snackbar's background color;
					snackbar.show();
				}
			} else {
				// On load-more, a page of ten rows leaves the footer in the Start state for
				// another request. A short or empty page sets TheEnd; for example, 4 rows are
				// appended and paging stops.
				Logger.logWithTag("ScheduledMRoomListFragment", "setGdListData()加载更多  datas.isEmpty()：" + datas.isEmpty());
				if (!datas.isEmpty()) {
					if (datas.size() < 10) {
						adapter.addItems(datas);
						LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
					} else {
						adapter.addItems(datas);
						LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
					}
				} else {
					LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
				}
			}
			// Ends the pull or load-more animation after either branch above.
			pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
		} else { //没有数据显示空页面
			pullLoadMoreRecyclerView.setRefresh(false);
			pullLoadMoreRecyclerView.setVisibility(View.GONE);
			showEmptyView();
		}
	}

	/**
	 * 日期
	 */
	public String toDateString(String startTime) {
		// Turns a "yyyy-MM-dd hh:mm" start time into its day part followed by a space. On a parse
		// error the stack trace is printed and null is returned.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");

		String date = null;
		try {
			date = dateFormat.format(simpleDateFormat.parse(startTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	@Override
	public void showError(String message) {
		// A reply can arrive after the view is gone, so no snackbar is attempted in that case.
		if (getView() == null)
			return;
		Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
		View view = snackbar.getView();
		view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)); // change Snackbar's background color;
		snackbar.show();
	}

	@Override
	public void showLoading() {
		// Hides the list and shows the empty page, the same way an empty reply is handled.
		pullLoadMoreRecyclerView.setRefresh(false);
		pullLoadMoreRecyclerView.setVisibility(View.GONE);
		showEmptyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Detaching here stops the presenter from calling back into this fragment after it leaves
		// its activity.
		presenter.detachView();
	}

	/**
	 * Always replaces the building, but replaces the start and end times only when they are
	 * non-empty, so null or "" keeps the previous values. It then reloads from page "0".
	 */
	public void requestRoomList(String buildingId, String startTime, String endTime) {
		this.buildingId = buildingId;

		// The old building's rows are dropped before the new request goes out, so they are never
		// mixed with the reply.
		if (adapter.getItems() != null) {
			adapter.getItems().clear();
			adapter.setItems(null);
		}

		pullLoadMoreRecyclerView.clearAnimation();
		pullLoadMoreRecyclerView.setRefresh(true);

		if (startTime != null && !"".equals(startTime)) {
			this.startTime = startTime;
		}
		if (endTime != null && !"".equals(endTime)) {
			this.endTime = endTime;
		}

		ObjectBaseData objectBaseData = RequestBuilder.buildRequest(userId, token, buildingId, meetingRoomId, this.startTime, this.endTime, "", "0");
		presenter.loadMeetingRoomTypes(objectBaseData);
	}
}
