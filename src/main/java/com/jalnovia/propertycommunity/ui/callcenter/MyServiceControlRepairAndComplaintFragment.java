/*
 * Shows a phone number's repair records and complaint records in one pull-to-refresh list with two
 * tabs. The number arrives through the fragment arguments. Loads start in initUI, onRefresh,
 * onLoadMore and the complaint tab switch, and each one asks the injected presenter for a page.
 * The presenter answers through showRecords, which updates the two count labels and replaces or
 * appends rows in the adapter. The fragment and the adapter each keep a SwitchState. The
 * fragment's copy picks which presenter call to make, and the adapter's copy picks which list the
 * results go into, so the two must change together.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.RepairAndComplaintPresenter;
import unnamed.ServiceControlRecordsView;

public class MyServiceControlRepairAndComplaintFragment extends RefreshRecyclerFragment<List<ListData>> implements PullLoadMoreRecyclerView.OnPullLoadMoreListener, ServiceControlRecordsView {
    /**
     * Read from the "phoneNO" argument in onCreate. It stays null when no arguments were set and
     * is then passed to the presenter unchanged.
     */
    private String phoneNumber;
    /**
     * Starts on REPAIR to match the adapter's default, because initUI loads repair records first.
     */
    private MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState switchState = MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR;
    @Inject
    public RepairAndComplaintPresenter presenter;
    @Bind(R.id.tv_my_service_control_complaint_total_num)
    TextView complaintNum;
    @Bind(R.id.tv_my_service_control_repair_complaint_type)
    TextView textViewType;
    @Bind(R.id.tv_my_service_control_repair_total_num)
    TextView repairNum;

    /**
     * The number is stored under "phoneNO", which is the key onCreate reads back.
     */
    public static Fragment newInstance(String str) {
        Fragment myServiceControlRepairAndComplaintFragment = new MyServiceControlRepairAndComplaintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNO", str);
        myServiceControlRepairAndComplaintFragment.setArguments(bundle);
        return myServiceControlRepairAndComplaintFragment;
    }

    @Override
    public void showRecords(List<ListData> list, String repairNum, String complaintNum, boolean clearItems) {
        if (!TextUtils.isEmpty(repairNum)) {
            this.repairNum.setText(repairNum);
        }
        if (!TextUtils.isEmpty(complaintNum)) {
            this.complaintNum.setText(complaintNum);
        }
        // The count labels above are updated even without a list view. After that point a null
        // recycler means there is nowhere to show rows, so the method stops.
        if (recyclerView == null) {
            return;
        }
        // Content handling runs when the current tab already holds rows or the new page has some.
        // Only the case of no rows held and none returned falls through to the empty view.
        if (adapter.getItems() != null && !adapter.getItems().isEmpty() || !list.isEmpty()) {
            if (recyclerView.isRefreshing()) {
                // A refresh that returns nothing keeps the current rows and only shows a snackbar.
                if (list.isEmpty()) {
                    Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", 0);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                } else {
                    recyclerView.setRefresh(false);
                    recyclerView.showContentView();
                    if (adapter.getItems() != null) {
                        // Empties the current tab's list before the new page takes its place, so
                        // the refresh result fully replaces the old rows.
                        adapter.getItems().clear();
                    }
                    adapter.setItems(list);
                    // less than a full page of 10 means there is nothing more to load
                    if (list.size() < 10) {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                }
            } else if (list.isEmpty()) {
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
            } else if (list.size() < 10) {
                adapter.addItems(list);
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
            } else {
                adapter.addItems(list);
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
            }
            // Ends the pull-load animation in every content branch, including a refresh that
            // returned nothing.
            recyclerView.setPullLoadMoreCompleted();
        } else {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无数据");
            recyclerView.setRefresh(false);
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }
    }

    @Override
    public void showError(String str) {
        Snackbar snackbar = Snackbar.make(getView(), str, 0);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    protected ListAdapter<List<ListData>> createAdapter() {
        return new MyServiceControlRepairAndComplaintRecyclerViewAdapter(getContext());
    }

    @Override
    public int getFragmentPos() {
        return 3;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_service_control_repair_complaint;
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // The view is bound to the presenter before the first load so that the result can reach
        // showRecords. Repair is the starting tab, so only repair page 1 is requested here.
        presenter.bindRecordsView(this);
        recyclerView.setPullLoadMoreListener(this);
        textViewType.setText("报修记录");
        recyclerView.setRefresh(true);
        presenter.loadRepairRecords(phoneNumber, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter here, before initUI and onDetach use it.
        getActivityComponent().inject(this);
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phoneNO");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onLoadMore() {
        // Pages are 1-based with 10 rows each. With 20 rows held, 20 / 10 = 2 and page 3 is
        // requested. A partial last page such as 25 rows also gives 25 / 10 = 2, so page 3 is
        // requested again.
        int pageSize = adapter.getItemCount() / 10;
        if (switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR) {
            presenter.loadRepairRecords(phoneNumber, pageSize + 1);
        } else {
            presenter.loadComplaintRecords(phoneNumber, pageSize + 1);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, and showRecords handles it in its refreshing branch,
        // which replaces the current tab's rows.
        recyclerView.setRefresh(true);
        if (switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR) {
            presenter.loadRepairRecords(phoneNumber, 1);
        } else {
            presenter.loadComplaintRecords(phoneNumber, 1);
        }
    }

    @OnClick({R.id.ll_my_service_control_repair_onclick, R.id.ll_my_service_control_complaint_onclick})
    void switchOnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_service_control_repair_onclick:
                ((MyServiceControlRepairAndComplaintRecyclerViewAdapter) adapter).setSwitchState(MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR);
                if (adapter.getItemCount() != 0) {
                    recyclerView.showContentView();
                }
                switchState = MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR;
                textViewType.setText("报修记录");
                return;
            case R.id.ll_my_service_control_complaint_onclick:
                ((MyServiceControlRepairAndComplaintRecyclerViewAdapter) adapter).setSwitchState(MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.COMPLAINT);
                switchState = MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.COMPLAINT;
                textViewType.setText("投诉记录");
                // Complaint records are fetched only when the complaint tab is opened with no
                // rows. Later switches reuse the list already held, and pull-to-refresh updates
                // it.
                if (adapter.getItemCount() == 0) {
                    recyclerView.setRefresh(true);
                    presenter.loadComplaintRecords(phoneNumber, 1);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
