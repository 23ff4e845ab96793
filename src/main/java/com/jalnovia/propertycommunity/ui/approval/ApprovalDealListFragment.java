/*
 * Loads, pages and acts on the current user's pending approvals. initUI injects the presenter,
 * binds this view to it and asks for page 1. The presenter answers through showList or showError,
 * while pull-to-refresh and scroll-to-end arrive as onRefresh and onLoadMore. The list's
 * refreshing flag tells showList whether a result replaces the rows or is appended to them. Pass
 * and refuse taps open a reason dialog, its onConfirm submits the decision, and showSuccess
 * reloads from page 1.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ApprovalTaskList;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ApprovalDealListPresenter;
import unnamed.ApprovalReasonDialog;
import unnamed.ApprovalView;
import unnamed.AppPreferences;
import unnamed.LoadingFooterHelper;
import unnamed.RequestBuilder;

public class ApprovalDealListFragment extends BaseFragment implements
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, ApprovalView, ApprovalReasonDialog.ReasonListener, ApprovalDealAdapter.ApprovalActionListener {

    @Inject
    public ApprovalDealListPresenter presenter;
    @Inject
    public AppPreferences userManager;

    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView mListView;

    private ApprovalDealAdapter adapter;

    /**
     * Read once in initUI and reused for every list and submit request.
     */
    private String userId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initUI(View view) {
        // Injection must come before any use of presenter or userManager, which are null until
        // then.
        getActivityComponent().inject(this);
        presenter.bindView(this);

        userId = userManager.getUserId();
        adapter = new ApprovalDealAdapter(getContext());
        mListView.setAdapter(adapter);
        mListView.setPullLoadMoreListener(this);
        // Marks the first load as a refresh, so showList replaces the rows instead of appending.
        mListView.setRefresh(true);
        adapter.setActionListener(this);
        ObjectBaseData body = RequestBuilder.buildApprovalListRequest(userId, String.valueOf(1));
        presenter.loadApprovalList(body);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unbinds this view from the presenter when the fragment leaves its activity.
        presenter.detachView();
    }

    @Override
    public void onLoadMore() {
        mListView.setRefresh(false);
        // Pages hold 10 rows, so the next page follows from the row count: 25 rows gives 25 / 10 +
        // 1 = 3, and 20 rows also gives 3.
        int pageNo = adapter.getItemCount() / 10 + 1;
        Log.i("Complain", "pageNo = " + pageNo);
        ObjectBaseData body = RequestBuilder.buildApprovalListRequest(userId, String.valueOf(pageNo));
        presenter.loadApprovalList(body);
    }

    @Override
    public void onRefresh() {
        mListView.setRefresh(true);
        ObjectBaseData body = RequestBuilder.buildApprovalListRequest(userId, String.valueOf(1));
        presenter.loadApprovalList(body);
    }

    @Override
    public void showError(String msg) {
        mListView.setPullLoadMoreCompleted();
        Snackbar.make(mListView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showList(List<ApprovalTaskList> complainList) {
        if (mListView.isRefreshing()) {
            if (adapter.getItems() != null) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
            }
            if (!complainList.isEmpty()) {
                mListView.setRefresh(false);
                mListView.showContentView();
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
                adapter.setItems(complainList);
                // A first page shorter than 10 rows is the whole list, so the footer is set to
                // TheEnd; a full page sets it to Normal.
                if (complainList.size() < 10) {
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.Normal);
                }
            } else {
                // An empty refresh result shows the empty view and its message in place of the
                // list.
                mListView.showEmptyView();
                mListView.setEmptyText("暂无数据");
                mListView.setRefresh(false);
            }
        } else {
            if (!complainList.isEmpty()) {
                if (complainList.size() < 10) {
                    adapter.addItems(complainList);
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    adapter.addItems(complainList);
                    // A full appended page of 10 rows sets the footer to Start, while a short or
                    // empty page sets TheEnd.
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.Start);
                }
            } else {
                LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);

            }
        }
        // Runs on every path so the pull or load-more indicator stops whether or not rows arrived.
        mListView.setPullLoadMoreCompleted();
    }

    @Override
    public void showActionDialog(ApprovalTaskList task, int action) {
        ApprovalReasonDialog dialog = new ApprovalReasonDialog(getContext(), task, action);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void openDetail(ApprovalTaskList task) {
        ApprovalDetailActivity.start(getActivity(), task);
    }

    @Override
    public void onConfirm(String reason, ApprovalTaskList task, int action) {
        String action_value = "";
        // Codes other than 0 or 1 leave action_value empty, and the request is still sent.
        if (action == 0) {
            action_value = "pass";
        } else if (action == 1) {
            action_value = "notgo";
        }
        ObjectBaseData body = RequestBuilder.buildApprovalSubmitRequest(task.getProc_inst_id(),
                task.getTask_id(),
                action_value,
                reason,
                userId,
                task.getType_code()
        );
        presenter.submitReason(body);
    }

    @Override
    public void showSuccess() {
        // A successful submit reloads page 1, so the list shows the server's current tasks after
        // the decision.
        onRefresh();
    }
}
