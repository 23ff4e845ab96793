/*
 * Shows the reports waiting for the user in a pull-to-refresh list and opens a detail screen for a
 * tapped row. initUI builds the toolbar and the list, attaches the presenter and starts the first
 * load. onRefresh sends staffId and companyCode, and showReportList or showError end the spinner.
 * Taps travel from the adapter through OnReportClickListener to showFragment on the host activity,
 * which pushes ReportWaitingDetailFragment with the row's postId and typeName. Load-more is off,
 * so each refresh sets the whole list.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ReportWaitingListData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.ReportWaitingListPresenter;
import unnamed.ReportWaitingListView;
import unnamed.RequestBuilder;

/**
 * Reports waiting for the user; a row opens the report's detail.
 */
public class ReportWaitingListFragment extends BaseFragment implements ReportWaitingListView, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public ReportWaitingListPresenter presenter;

    @Inject
    public AppPreferences userSession;

    private PullLoadMoreRecyclerView recyclerView;
    private ReportWaitingListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter and userSession before initUI and onRefresh use them.
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_report_list;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("待处理报事");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.recycler_view);
        // The detail receives typeName as its reportType argument and forwards it when the report
        // is passed on. The cast requires ReportWaitingActivity as the host.
        adapter = new ReportWaitingListAdapter(getContext(), new OnReportClickListener() {
            @Override
            public void onReportClick(ReportWaitingListData report) {
                ((ReportWaitingActivity) getActivity()).showFragment(ReportWaitingDetailFragment.newInstance(report.postId, report.typeName));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyText("暂无待处理报事");
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullLoadMoreListener(this);
        presenter.attachView(this);
        // Shows the spinner for the load started by hand on the next line.
        recyclerView.setRefresh(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Map<String, String> params = new ArrayMap<>();
        // The same keys as the filed-reports list; the session decides whose waiting reports come
        // back.
        params.put("staffId", userSession.getStaffId());
        params.put("companyCode", userSession.getCompanyCode());
        presenter.loadReportList(RequestBuilder.build(params));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showReportList(List<ReportWaitingListData> reportList) {
        adapter.setItems(reportList);
        // Ending the spinner here covers both a pull and the first load.
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showError(String message) {
        recyclerView.setPullLoadMoreCompleted();
        // A null or empty message falls back to a fixed text.
        Snackbar.make(recyclerView, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in initUI.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Passed into the adapter, which calls it with the tapped row's data, so the adapter has no
     * tie to the host activity.
     */
    public interface OnReportClickListener {
        void onReportClick(ReportWaitingListData report);
    }
}
