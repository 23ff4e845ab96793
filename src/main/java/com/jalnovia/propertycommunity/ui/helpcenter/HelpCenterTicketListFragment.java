/*
 * Shows the user's help-desk tickets as a list with pull-to-refresh and load-more. initUI attaches
 * the presenter and asks for the first page. The presenter answers through showPage with a page
 * number and the rows, which either replace the list on a refresh or are appended on a load-more.
 * A batch of fewer than 30 rows marks the footer as the end. The hosting activity must be a
 * HelpCenterNavigator, which is passed to the adapter so that row taps can open a ticket.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.HelpCenterDetailPresenter;
import unnamed.HelpCenterNavigator;
import unnamed.HelpCenterView;
import unnamed.LoadingFooterHelper;

public class HelpCenterTicketListFragment extends RefreshRecyclerFragment<List<HashMap<String,String>>> implements PullLoadMoreRecyclerView.OnPullLoadMoreListener, HelpCenterView {

    @Inject
    public HelpCenterDetailPresenter presenter;

    /**
     * Set in onAttach and cleared in onDetach; createAdapter hands its current value to the
     * adapter.
     */
    private HelpCenterNavigator listener;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The page to request next; the fragment never increments it itself, it only takes non-zero
     * values from showPage and resets to 1 on refresh.
     */
    private int page = 1;

    public static Fragment newInstance() {
        return new HelpCenterTicketListFragment();
    }
    @Override
    protected ListAdapter<List<HashMap<String,String>>> createAdapter() {
        return new HelpCenterTicketListAdapter(getContext(), listener);
    }

    @Override
    public int getFragmentPos() {
        return 3;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_help_center_ticket_list;

    }

    @Override
    public void showPosts(List<Map<String, String>> posts) {

    }

    @Override
    public void showSummary(Map<String, Object> o) {

    }

//展示工单列表
    @Override
    public void showPage(int page, List<HashMap<String,String>> data) {
        // A page of 0 keeps the stored page, so showPage(0, rows) arriving after page 3 still
        // leaves page 3 as the next request.
        if(page!=0){
            this.page = page;
        }
        if(recyclerView!=null){
            // Nothing shown and nothing received: show the empty view and stop refreshing, without
            // touching the footer.
            if((adapter.getItems()==null||adapter.getItems().isEmpty())&&data.isEmpty()){
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
                return;
            }
            // A refresh replaces the whole list; a batch of 30 means more may follow, so 12 rows
            // set TheEnd while 30 rows set Start.
            if(recyclerView.isRefreshing()){
                if(!data.isEmpty()){
                    recyclerView.setRefresh(false);
                    recyclerView.finishRefresh();
                    if(adapter.getItems()!=null){
                        adapter.getItems().clear();
                    }
                    adapter.setItems(data);
                    if(data.size()<30){
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }else{
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                }else {
                    // An empty refresh keeps the current rows and only reports that they are
                    // already current.
                    Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                }

            }else{
                // A load-more appends the rows; an empty page sets the footer to TheEnd.
                if(!data.isEmpty()){
                    if(data.size()<30){
                        adapter.addItems(data);
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }else{
                        adapter.addItems(data);
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                }else {
                    LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                }
            }
            recyclerView.setPullLoadMoreCompleted(); // overall loading completed
        }
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 and setting the refreshing flag makes showPage take its replace
        // branch.
        page = 1;
        recyclerView.setRefresh(true);
        presenter.loadProblemList(page);
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page showPage last stored; it does not set the refreshing flag, so the
        // result is appended.
        presenter.loadProblemList(page);
    }



    @Override
    protected void initUI(View layoutView) {

        super.initUI(layoutView);
        // The presenter is attached before the first load so that its reply can reach showPage.
        presenter.attachHelpCenterView(this);
        mTvTitle.setText("反馈列表");
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        recyclerView.setPullLoadMoreListener(this);
        // Marking the list as refreshing makes the first page go through the replace branch of
        // showPage.
        recyclerView.setRefresh(true);
        presenter.loadProblemList(page);
    }

    @Override
    public void showError(String message) {
        // Stops the refresh indicator so that a failed load does not leave it spinning.
        recyclerView.setRefresh(false);
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host activity does not implement HelpCenterNavigator.
        if(context instanceof HelpCenterNavigator)
            listener = (HelpCenterNavigator)context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the navigator and detaches this view from the presenter.
        listener = null;
        presenter.detachView();
    }
}
