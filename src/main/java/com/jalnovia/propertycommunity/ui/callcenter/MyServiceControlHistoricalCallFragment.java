/*
 * Shows a paged, pull-to-refresh list of call records for the phone number passed to newInstance,
 * with recording playback through MediaManager. The presenter loads pages by number and page
 * index, then calls showHistory. showHistory replaces the list during a refresh and appends
 * otherwise, treating fewer than 10 items as the last page. The player is obtained in onCreate,
 * handed to the adapter, resumed in onResume, stopped and unhooked in onDetach, and released in
 * onDestroy.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.HistoricalCallPresenter;
import unnamed.HistoryView;
import unnamed.ListLoadingView;
import unnamed.LoadingFooterHelper;
import unnamed.MediaManager;

/**
 * 历史通话 ({@link unnamed.HistoricalCallPresenter},
 * {@link MyServiceControlHistoricalRecyclerViewAdapter},
 * {@link ServiceControlHistoricalListData})
 */
public class MyServiceControlHistoricalCallFragment extends RefreshRecyclerFragment<List<ServiceControlHistoricalListData>> implements
        PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        HistoryView, ListLoadingView {

    @Inject
    public HistoricalCallPresenter historyPresenter;
    /**
     * Set in onCreate and shared with the adapter, so createAdapter relies on onCreate having run.
     */
    MediaManager audioPlayer;

    /**
     * Null when the fragment was created without arguments; it is passed unchanged to every
     * loadHistory call.
     */
    private String phoneNo;

    public MyServiceControlHistoricalCallFragment() {
    }

    public static MyServiceControlHistoricalCallFragment newInstance(String phoneNO) {
        MyServiceControlHistoricalCallFragment fragment = new MyServiceControlHistoricalCallFragment();
        Bundle args = new Bundle();
        args.putString("phoneNO", phoneNO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentPos() {
        return 9;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        if (getArguments() != null) {
            phoneNo = getArguments().getString("phoneNO");
        }

        audioPlayer = MediaManager.getInstance(getContext());
        // The fragment registers as the player's loading view; onDetach removes it again.
        audioPlayer.setLoadingView(this);
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);

        historyPresenter.attachHistoryView(this);
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        // The refresh flag is set before the first request so that showHistory treats page 1 as a
        // replacement.
        historyPresenter.loadHistory(phoneNo, 1);
    }

    @Override
    protected ListAdapter<List<ServiceControlHistoricalListData>> createAdapter() {
        return new MyServiceControlHistoricalRecyclerViewAdapter(getContext(), audioPlayer);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_service_control_historical;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioPlayer.release();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress(int position, int duration) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (historyPresenter != null) {
            historyPresenter.detachView();
        }
        // Unregisters the loading view set in onCreate and stops playback.
        MediaManager.getInstance().removeLoadingView(this);
        MediaManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the player each time the fragment returns to the foreground.
        audioPlayer.resume();
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showHistory(List<ServiceControlHistoricalListData> controlHistoricalListData) {
        if (recyclerView != null) {
            // The empty view appears only when both the shown list and the new page are empty.
            if ((adapter.getItems() != null && !adapter.getItems().isEmpty()) || !controlHistoricalListData.isEmpty()) {
                if (recyclerView.isRefreshing()) {
                    // During a refresh, a non-empty result replaces the rows. The end footer is
                    // set only when fewer than 10 arrive; otherwise the footer is left as it was.
                    if (!controlHistoricalListData.isEmpty()) {
                        recyclerView.setRefresh(false);
                        recyclerView.finishRefresh();

                        if (adapter.getItems() != null) {
                            adapter.getItems().clear();
                        }
                        adapter.setItems(controlHistoricalListData);

                        if (controlHistoricalListData.size() < 10) {
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        }
                    } else {
                        // An empty refresh on a non-empty list leaves the rows and reports that
                        // the data is current.
                        Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        snackbar.show();
                    }
                } else {
                    // Outside a refresh the page came from onLoadMore and is appended; fewer than
                    // 10 items, or none, marks the end.
                    if (!controlHistoricalListData.isEmpty()) {
                        if (controlHistoricalListData.size() < 10) {
                            adapter.addItems(controlHistoricalListData);
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            adapter.addItems(controlHistoricalListData);
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }
                }
                recyclerView.setPullLoadMoreCompleted();
            } else {
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.setRefresh(true);
        // A pull refresh restarts from page 1 for the same number.
        historyPresenter.loadHistory(phoneNo, 1);
    }

    @Override
    public void onLoadMore() {
        // With 10 items per page, 30 loaded items give 30 / 10 + 1 = page 4, and 35 items also
        // give page 4 because of integer division.
        int nextPage = adapter.getItemCount() / 10 + 1;
        historyPresenter.loadHistory(phoneNo, nextPage);
    }
}
