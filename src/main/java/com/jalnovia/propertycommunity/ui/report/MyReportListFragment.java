/*
 * Shows the reports the user has filed in a pull-to-refresh list, and opens the report form from
 * the toolbar. initUI builds the toolbar and the list, attaches the presenter, then starts a
 * refresh by hand. onRefresh sends staffId and companyCode, and the presenter answers through
 * showReportList or showError, both of which end the spinner. The presenter is attached before the
 * first onRefresh so its reply has a view, and it is detached in onDestroy. Load-more is turned
 * off, so onLoadMore stays empty.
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
import com.jalnovia.propertycommunity.data.model.response.MyReportListData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.MyReportListPresenter;
import unnamed.MyReportListView;
import unnamed.RequestBuilder;

/**
 * The reports the user has filed. The toolbar's right button opens the report form.
 */
public class MyReportListFragment extends BaseFragment implements MyReportListView, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public MyReportListPresenter presenter;

    @Inject
    public AppPreferences userManager;

    private PullLoadMoreRecyclerView recyclerView;
    private MyReporListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter and userManager, which initUI and onRefresh read.
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_report_list;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The empty title hides the toolbar's own title; the visible text goes into toolbar_title
        // instead.
        toolbar.setTitle("");
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("我的报事");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView rightButton = (TextView) view.findViewById(R.id.btn_title_right);
        rightButton.setText("报事");
        // Opens a blank report form, since both arguments to newInstance are null. The cast
        // requires MyReportActivity as the host.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyReportActivity) getActivity()).showFragment(MyReportFragment.newInstance(null, null));
            }
        });

        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new MyReporListAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyText("暂无报事");
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullLoadMoreListener(this);
        presenter.attachView(this);
        // setRefresh(true) shows the spinner because onRefresh is called directly below, not
        // started by a pull.
        recyclerView.setRefresh(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Map<String, String> params = new ArrayMap<>();
        // Both values come from the stored session, so the list covers this staff member in this
        // company.
        params.put("staffId", userManager.getStaffId());
        params.put("companyCode", userManager.getCompanyCode());
        presenter.loadReportList(RequestBuilder.build(params));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showReportList(List<MyReportListData> reports) {
        adapter.setItems(reports);
        // The spinner ends after the items are set, both for a pull and for the first load.
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showError(String error) {
        recyclerView.setPullLoadMoreCompleted();
        // A null or empty message falls back to a fixed text, so the snackbar is never blank.
        Snackbar.make(recyclerView, TextUtils.isEmpty(error) ? "未知错误" : error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in initUI.
        presenter.detachView();
        super.onDestroy();
    }
}
