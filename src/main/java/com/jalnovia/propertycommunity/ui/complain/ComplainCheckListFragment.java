/*
 * Loads and shows the complaints the current staff member has already handled, as the second tab
 * of ComplainDealActivity. initUI builds the list and starts the first load. onRefresh also runs
 * on a pull and after the activity takes new filter conditions; it sends those conditions with the
 * session codes to the presenter. The presenter answers through showComplainList or showError, and
 * both answers end the refreshing state. The fragment works only inside ComplainDealActivity,
 * because it casts its activity to read the conditions.
 */
package com.jalnovia.propertycommunity.ui.complain;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ComplainList;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.ComplainListPresenter;
import unnamed.ComplainListView;
import unnamed.RequestBuilder;

/**
 * The complaints the user has handled; a row opens the complaint's detail.
 */
public class ComplainCheckListFragment extends BaseFragment implements ComplainListView,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, ComplainCheckAdapter.OnItemClickListener {

    @Inject
    public ComplainListPresenter presenter;

    @Inject
    public AppPreferences userSession;

    private PullLoadMoreRecyclerView recyclerView;
    private ComplainCheckAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void initUI(View view) {
        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.list_view);
        adapter = new ComplainCheckAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyText("暂无已处理投诉");
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullLoadMoreListener(this);
        // The presenter is attached before the first onRefresh so that its answer has a view to
        // reach; onDestroy detaches it.
        presenter.attachView(this);
        // The refreshing state is set by hand because this first onRefresh is a direct call, not a
        // pull.
        recyclerView.setRefresh(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Returns early when initUI has not run yet, for example when the activity refreshes its
        // list fragments before this tab's view exists.
        if (recyclerView == null) return;
        Map<String, String> params = new ArrayMap<>();
        // Conditions are copied first, so staffId and companyCode from the session replace any
        // condition stored under the same key.
        params.putAll(((ComplainDealActivity) getActivity()).getConditions());
        params.put("staffId", userSession.getStaffId());
        params.put("companyCode", userSession.getCompanyCode());
        presenter.loadHandledComplainList(RequestBuilder.build(params));
    }

    /**
     * Empty: the handled list comes in one answer, and load-more is switched off in initUI.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void showComplainList(List<ComplainList> complains) {
        adapter.setItems(complains);
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showError(String message) {
        recyclerView.setPullLoadMoreCompleted();
        // A null or empty message falls back to a fixed text.
        Snackbar.make(recyclerView, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(ComplainList item) {
        ComplainDetailActivity.start(getContext(), item);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
