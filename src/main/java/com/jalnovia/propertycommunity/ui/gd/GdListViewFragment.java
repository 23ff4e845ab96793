/*
 * Shows a paged list of work orders for one type, category and company filter, loading pages
 * through the injected presenter and turning row actions into detail screens, order-state requests
 * or complaint submissions. The fragment arguments read in onCreate and the session values read in
 * initUI feed every request built with RequestBuilder. The presenter answers through the
 * OrderListView callbacks: page results fill or extend the adapter, empty and failed loads switch
 * the list to an empty or error view, and single-row results patch one item in place. Pages hold
 * ten items, and a page shorter than ten marks the end of the list. Each resume clears the list
 * and reloads page one.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.OrderListresultData;
import com.jalnovia.propertycommunity.data.model.response.OrderStateData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.ArriveOrUnhangDialog;
import unnamed.LoadingFooterHelper;
import unnamed.Logger;
import unnamed.GdListViewPresenter;
import unnamed.OrderListView;
import unnamed.RejectReasonDialog;
import unnamed.RequestBuilder;

/**
 * 工单列表
 */
public class GdListViewFragment extends BaseFragment implements GdAdapter.OnActionListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, OrderListView {

    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView mListView;

    /**
     * Created in initUI; showSuccess and showOrderState read and change its item list directly.
     */
    private GdAdapter adapter;

    @Inject public GdListViewPresenter presenter;
    @Inject public AppPreferences userSession;

    /**
     * Filled from the arguments in onCreate and passed unchanged into every list request and
     * detail intent.
     */
    private String type, category = "";
    /**
     * Null until initUI copies them from the session, so no request may be built before initUI has
     * run.
     */
    private String orgId, userPhone, staffId;
    /**
     * Replaced by refreshListByCompany; later refresh, resume and load-more requests use the
     * latest value.
     */
    private String companyIds = "";

    /**
     * Set from the id argument of a complaint action and read back in showSuccess as an index into
     * the adapter's items, so it must still point at the same row when the complaint result
     * arrives.
     */
    private int clickedPosition;

    /**
     * Storing the values as arguments lets onCreate read them back, also when the system recreates
     * the fragment.
     */
    public static GdListViewFragment newInstance(String type, String category, String companyIds) {
        GdListViewFragment fragment = new GdListViewFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("category", category);
        args.putString("companyIds", companyIds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles messages sent through the handler given to ArriveOrUnhangDialog; msg.obj must be a
     * Bundle holding repairid, and each what code maps to a fixed order-state value passed to the
     * presenter.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 0 sends state "1" with the arrival description and time taken from the
                // Bundle.
                case 0: {//arrive
                    Bundle args = (Bundle) msg.obj;
                    String arriveTime = args.getString("arriveTime");
                    String arriveDes = args.getString("arriveDes");
                    ObjectBaseData baseData = RequestBuilder.buildOrderStateRequest(args.getString("repairid"),
                            orgId,
                            userPhone,
                            staffId,
                            "1",
                            arriveDes,
                            arriveTime,
                            "","","","","","","","","",null);
                    presenter.updateOrderState(baseData);
                }
                break;
                // what 1 sends state "3" with every text field left empty.
                case 1: {
                    Bundle args = (Bundle) msg.obj;
                    ObjectBaseData baseData = RequestBuilder.buildOrderStateRequest(args.getString("repairid"),
                            orgId,
                            userPhone,
                            staffId,
                            "3",
                            "","","","","","","","","","","",null);
                    presenter.updateOrderState(baseData);
                }
                break;
                // what 2 sends state "2" with the des and time values taken from the Bundle.
                case 2: {
                    Bundle args = (Bundle) msg.obj;
                    String time = args.getString("time");
                    String des = args.getString("des");
                    ObjectBaseData baseData = RequestBuilder.buildOrderStateRequest(args.getString("repairid"),
                            orgId,
                            userPhone,
                            staffId,
                            "2",
                            des,
                            time,
                            "","","","","","","","","",null);
                    presenter.updateOrderState(baseData);
                }
                break;
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * The presenter and userSession fields are null until inject runs here, so attachView and the
     * session reads must stay after it.
     */
    @Override
    public void initUI(View v) {
        adapter = new GdAdapter(getActivity(), this);
        mListView.setAdapter(adapter);
        mListView.setPullLoadMoreListener(this);
        // Starts in refreshing mode so the first page the presenter returns is treated by
        // showOrderList as a full replacement.
        mListView.setRefresh(true);

        adapter.setType(type);
        adapter.setCategory(category);

        getActivityComponent().inject(this);
        presenter.attachView(this);

        // Read once here; a session change made afterwards reaches this fragment only when initUI
        // runs again.
        orgId = userSession.getStaffId();
        userPhone = userSession.getStaffName();
        staffId = userSession.getCompanyCode();
    }


    /**
     * Opens the detail screen with no nextstate extra and the caller's flag as type, while
     * onAction passes the fragment's own type.
     */
    @Override
    public void onOpenDetail(OrderListresultData data, String flag) {
        Intent intent = new Intent();
        intent.putExtra("repairid", data.repairid);
        intent.putExtra("repairstate", data.repairState);
        intent.putExtra("repairtypename", data.repairTypeName);
        intent.putExtra("assistflag", data.assistFlag);
        intent.putExtra("type", flag);
        intent.putExtra("category", category);
        intent.setClass(getActivity(), GdDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAction(final OrderListresultData data, int pos, final int id) {
        Intent intent;
        switch (pos) {
            case 1:
                intent = new Intent();
                intent.putExtra("repairid", data.repairid);
                intent.putExtra("repairstate", data.repairState);
                intent.putExtra("repairtypename", data.repairTypeName);
                intent.putExtra("assistflag", data.assistFlag);
                intent.putExtra("nextstate", "1");
                intent.putExtra("type", type);
                intent.putExtra("category", category);
                intent.setClass(getActivity(), GdDetailActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent();
                intent.putExtra("repairid", data.repairid);
                intent.putExtra("repairstate", data.repairState);
                intent.putExtra("repairtypename", data.repairTypeName);
                intent.putExtra("assistflag", data.assistFlag);
                intent.putExtra("nextstate", "5");
                intent.putExtra("type", type);
                intent.putExtra("category", category);
                intent.setClass(getActivity(), GdDetailActivity.class);
                startActivity(intent);
                break;
            case 3://到达或挂起
                // The dialog receives messageHandler, so its results can come back through
                // handleMessage above.
                ArriveOrUnhangDialog arriveOrUnhangDialog = new ArriveOrUnhangDialog(getActivity(), data, messageHandler, "3");
                arriveOrUnhangDialog.show();
                break;
            case 4:
                intent = new Intent();
                intent.putExtra("repairid", data.repairid);
                intent.putExtra("repairstate", data.repairState);
                intent.putExtra("repairtypename", data.repairTypeName);
                intent.putExtra("assistflag", data.assistFlag);
                intent.putExtra("nextstate", "7");
                intent.putExtra("type", type);
                intent.putExtra("category", category);
                intent.setClass(getActivity(), GdDetailActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent();
                intent.putExtra("repairid", data.repairid);
                intent.putExtra("repairstate", data.repairState);
                intent.putExtra("repairtypename", data.repairTypeName);
                intent.putExtra("assistflag", data.assistFlag);
                intent.putExtra("nextstate", "3");
                intent.putExtra("type", type);
                intent.putExtra("category", category);
                intent.setClass(getActivity(), GdDetailActivity.class);
                startActivity(intent);
                break;
            case 6:
                // Saved before the dialog opens because showSuccess, called later by the
                // presenter, needs to know which row to mark.
                this.clickedPosition = id;
                final RejectReasonDialog dialog = new RejectReasonDialog(getActivity());
                dialog.show();
                dialog.setTitle("申诉");
                dialog.setHint("请输入申诉信息");
                dialog.setCancelText(getResources().getString(R.string.dialog_cancel));
                dialog.setConfirmText(getResources().getString(R.string.dialog_confirm));
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String reason = dialog.getReason();
                        // An empty reason keeps the dialog open with an error message; only a
                        // non-empty reason dismisses it and submits the complaint.
                        if (TextUtils.isEmpty(reason)) {
                            dialog.setErrorMessage("请输入申诉信息");
                        } else {
                            dialog.dismiss();
                            // Reads the session values directly instead of the cached fields, and
                            // adds the row's checkId and repairid.
                            ObjectBaseData data1 = RequestBuilder.buildComplaintRequest(userSession.getStaffId(), userSession.getCompanyCode(), data.checkId, data.repairid, reason);
                            presenter.submitComplaint(data1);
                        }
                    }
                });

                break;
        }
    }


    @Override
    public void showOrderList(List<OrderListresultData> mData) {
        if (mListView.isRefreshing()) {
            if (!mData.isEmpty()) {
                mListView.setRefresh(false);
                mListView.showContentView();
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
                adapter.setItems(mData);
                if (mData.size() < 10) {
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.Normal);
                }
            } else {
                // An empty refresh keeps the current items and only tells the user the data is
                // already up to date.
                Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
            }
        } else {
            if (!mData.isEmpty()) {
                if (mData.size() < 10) {
                    adapter.addItems(mData);
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    adapter.addItems(mData);
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.Start);
                }
            } else {
                // An empty load-more means no further pages, so the footer shows the end.
                LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
            }
        }
        // Reached on every path, so the pull and load-more indicators stop whatever the result.
        mListView.setPullLoadMoreCompleted();
    }

    @Override
    public void showSuccess() {
        // Marks the row at clickedPosition as complained, sets its button flag and redraws the
        // whole list.
        OrderListresultData data = adapter.getItems().get(clickedPosition);
        data.isComplaint = "1";
        data.isShowButton = "1";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Shows the presenter's message briefly over the list without changing its contents.
        Snackbar snackbar = Snackbar.make(mListView, msg, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns these values only when the fragment was built through newInstance
        // or given equivalent arguments.
        type = getArguments().getString("type");
        category = getArguments().getString("category");
        companyIds = getArguments().getString("companyIds");
    }

    @Override
    public void showEmpty() {
        Log.i("GdListViewFragment", "in stopListViewRefresh()");
        // With no rows the empty view replaces the list; with rows present, the footer just shows
        // the end of data.
        if (adapter.getItemCount() == 0) {
            mListView.setEmptyText("暂无数据");
            mListView.showEmptyView();
        } else {
            LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }
        mListView.setPullLoadMoreCompleted();
    }

    /**
     * Switches the company filter and reloads page one, passing false as the last presenter
     * argument where onRefresh and onResume pass true.
     */
    public void refreshListByCompany(String companyIds) {
        Logger.debug("update-------companyIds" + companyIds);
        this.companyIds = companyIds;
        // Emptying the adapter first means the next result arrives to an empty list.
        if (adapter.getItems() != null) {
            adapter.getItems().clear();
            adapter.setItems(null);
        }
        mListView.clearAnimation();
        mListView.setRefresh(true);
        // Resets the footer so load-more can run again after an earlier page reached the end.
        LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.Normal);
        if (adapter.getItemCount() != 0) {
            adapter.getItems().clear();
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
            mListView.setPullLoadMoreCompleted();
        }

        mListView.setRefresh(true);
        ObjectBaseData data = RequestBuilder.buildOrderListRequest(orgId, staffId, type, String.valueOf(1), "", category, companyIds);
        presenter.loadOrderList(data, orgId, staffId, type, String.valueOf(1), category, false);
    }

    @Override
    public void onRefresh() {
        mListView.setRefresh(true);
        Logger.debug("onRefresh-------companyIds" + companyIds);
        ObjectBaseData data = RequestBuilder.buildOrderListRequest(orgId, staffId, type, String.valueOf(1), "", category, companyIds);
        presenter.loadOrderList(data, orgId, staffId, type, String.valueOf(1), category, true);
    }

    @Override
    public void onLoadMore() {
        mListView.setRefresh(false);
        // Derives the next page from the item count: 25 items gives 25 / 10 = 2 full pages, so the
        // request asks for page 3; integer division drops a partial last page.
        int page = adapter.getItemCount() / 10;
        ObjectBaseData data = RequestBuilder.buildOrderListRequest(orgId, staffId, type, String.valueOf(page + 1), "", category, companyIds);
        presenter.loadOrderList(data, orgId, staffId, type, String.valueOf(page + 1 + 1), category, true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with attachView in initUI.
        presenter.detachView();
    }

    @Override
    public void showMessage(String message) {
        // A failure with an empty list shows the error view with the message; with rows present
        // the rows stay and a fixed network-failure snackbar appears instead.
        if (adapter.getItemCount() == 0) {
            mListView.showErrorView();
            mListView.setErrorText(message);
        } else {
            Snackbar.make(mListView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        mListView.setPullLoadMoreCompleted();
    }

    @Override
    public void showOrderState(OrderStateData orderState) {
        // Changes only the first item whose repairid matches and then stops; with no match the
        // list is left as it is.
        String repirId = orderState.getRepairId();
        String repirState = orderState.getRepairState();
        List<OrderListresultData> items = adapter.getItems();
        for (OrderListresultData item : items) {
            if (item.getRepairid().equals(repirId)) {
                item.setRepairState(repirState);
                adapter.setItems(items);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新一下
        if (adapter.getItemCount() != 0) {
            adapter.getItems().clear();
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
            mListView.setPullLoadMoreCompleted();
        }

        mListView.setRefresh(true);
        ObjectBaseData data = RequestBuilder.buildOrderListRequest(orgId, staffId, type, String.valueOf(1), "", category, companyIds);
        presenter.loadOrderList(data, orgId, staffId, type, String.valueOf(1), category, true);
    }

}
