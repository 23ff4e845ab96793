/*
 * Lists the report types for the user's company and hands the chosen one back to the screen below
 * it. It uses the same refresh cycle as the reports list: initUI attaches the presenter and calls
 * onRefresh, which sends only companyCode, and showReportTypes or showError end the spinner. A tap
 * reaches onItemClick through the adapter. onItemClick posts the MyReportTypeData on the bus
 * returned by eventBus.getBus() and pops this fragment. The choice therefore reaches the form only
 * through a subscriber on that bus.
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
import com.jalnovia.propertycommunity.data.model.response.MyReportTypeData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.MyReportTypeListPresenter;
import unnamed.MyReportTypeView;
import unnamed.RequestBuilder;

/**
 * The report types; the chosen one is posted on the event bus for the report form.
 */
public class MyReportTypeListFragment extends BaseFragment implements MyReportTypeView,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, MyReporTypeAdapter.OnItemClickListener {

    @Inject
    public AddressModel eventBus;

    @Inject
    public AppPreferences userManager;

    @Inject
    public MyReportTypeListPresenter typePresenter;

    private PullLoadMoreRecyclerView recyclerView;
    private MyReporTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills eventBus, userManager and typePresenter before initUI uses them.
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
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("报事类型");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.recycler_view);
        // This fragment is passed as the click listener, so row taps arrive in onItemClick.
        adapter = new MyReporTypeAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyText("暂无报事类型");
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullLoadMoreListener(this);
        typePresenter.attachView(this);
        // Shows the spinner for the first load, which is started by hand on the next line rather
        // than by a pull.
        recyclerView.setRefresh(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Map<String, String> params = new ArrayMap<>();
        // Types depend only on the company; unlike the report lists, no staffId is sent.
        params.put("companyCode", userManager.getCompanyCode());
        typePresenter.loadReportTypes(RequestBuilder.build(params));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showReportTypes(List<MyReportTypeData> types) {
        adapter.setItems(types);
        // The spinner ends after the items are set, whether the load came from a pull or from
        // initUI.
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showError(String error) {
        recyclerView.setPullLoadMoreCompleted();
        // A null or empty message falls back to a fixed text.
        Snackbar.make(recyclerView, TextUtils.isEmpty(error) ? "未知错误" : error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(MyReportTypeData item) {
        // The item is posted before the pop, so it is on the bus before this screen leaves; the
        // fragment keeps no reference to the form.
        eventBus.getBus().post(item);
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in initUI.
        typePresenter.detachView();
        super.onDestroy();
    }
}
