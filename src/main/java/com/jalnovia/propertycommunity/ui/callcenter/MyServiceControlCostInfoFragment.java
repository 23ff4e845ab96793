/*
 * Lists a phone number's fees in pages of ten, with pull-to-refresh and load-more. initUI attaches
 * the fragment to the presenter and requests page 1. onRefresh asks for page 1 again, and
 * onLoadMore asks for the page after the rows already shown. Every result arrives in showCostInfo,
 * which sets the arrears title. It then shows the empty view, replaces the list on refresh or
 * appends on load-more, and sets the footer to the end state once a page has fewer than ten rows.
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

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MyServiceControlCostType;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.CostInfoPresenter;
import unnamed.CostInfoView;
import unnamed.LoadingFooterHelper;

public class MyServiceControlCostInfoFragment extends RefreshRecyclerFragment<List<MyServiceControlCostType>> implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        CostInfoView{

    @Bind(R.id.tv_my_service_cost_title)
    TextView costTitle;
    /**
     * Read from the "phoneNO" argument set by newInstance and sent with every page request.
     */
    private String phoneNumber;

    @Inject
    public CostInfoPresenter presenter;

    public static Fragment newInstance(String phoneNo) {
        MyServiceControlCostInfoFragment fragment = new MyServiceControlCostInfoFragment();
        Bundle args = new Bundle();
        args.putString("phoneNO", phoneNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCostInfo(List<MyServiceControlCostType> costTypes, String cost) {
        if (!TextUtils.isEmpty(cost)) {
            // The title changes only when a total is given; otherwise the previous text stays.
            costTitle.setText(String.format("欠费总额：%s元", cost));
        }

        if (recyclerView != null) {
            // The empty view shows only when nothing is listed yet and the new page is empty too.
            if ((adapter.getItems() == null || adapter.getItems().isEmpty()) && costTypes.isEmpty()) {
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
            } else {
                // On refresh, a non-empty page replaces the list. An empty page keeps the current
                // rows and shows a notice that the data is already the latest.
                if (recyclerView.isRefreshing()) {
                    if (!costTypes.isEmpty()) {
                        recyclerView.setRefresh(false);
                        recyclerView.finishRefresh();
                        if (adapter.getItems() != null) {
                            // Clears the old list object before the adapter switches to the new
                            // one.
                            adapter.getItems().clear();
                        }
                        adapter.setItems(costTypes);
                        if (costTypes.size() < 10) {
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        }
                    } else {
                        Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        snackbar.show();
                    }
                } else {
                    // On load-more, a page of ten or more is appended and re-arms the footer. A
                    // shorter or empty page marks the end.
                    if (!costTypes.isEmpty()) {
                        if (costTypes.size() < 10) {
                            adapter.addItems(costTypes);
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            adapter.addItems(costTypes);
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }
                }
                // Ends the pull or load state once the refresh or load-more branch has run.
                recyclerView.setPullLoadMoreCompleted();
            }
        }
    }

    @Override
    protected ListAdapter<List<MyServiceControlCostType>> createAdapter() {
        return new MyServiceControlCostInfoRecyclerAdapter(getContext());
    }

    @Override
    public int getFragmentPos() {
        return 10;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_service_control_cost_info;
    }

    @Override
    public void showError(String msg) {
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        presenter.attachCostView(this);
        //设置加载更多监听
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        // Page numbers start at 1.
        presenter.loadCostInfo(phoneNumber, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects presenter, which initUI attaches this view to.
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
        // Integer division turns the row count into full pages loaded. 20 rows give 2 and request
        // page 3, and 25 rows also give 2 and request page 3.
        int page = adapter.getItemCount() / 10;
        presenter.loadCostInfo(phoneNumber, page + 1);
    }

    @Override
    public void onRefresh() {
        recyclerView.setRefresh(true);
        presenter.loadCostInfo(phoneNumber, 1);
    }
}
