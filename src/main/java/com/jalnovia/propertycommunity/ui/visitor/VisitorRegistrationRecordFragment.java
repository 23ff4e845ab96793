/*
 * Shows a paged list of visitor entry and exit records for the phone and cell id passed in through
 * the fragment arguments. onCreate reads the arguments and injects the presenter. initUI then sets
 * up the toolbar, registers this fragment as the presenter's view and as the pull and load-more
 * listener, and starts the first load. Each load uses getQueryParams, where pageIndex is set by
 * onRefresh or onLoadMore. showRecords either replaces or appends the list, then picks the empty
 * view and footer state on the basis of a page size of 20.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorRegistrationRecordData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.VisitorRegistrationRecordPresenter;
import unnamed.VisitorRecordView;

public class VisitorRegistrationRecordFragment extends RefreshRecyclerFragment<List<VisitorRegistrationRecordData>> implements
        VisitorRecordView, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public VisitorRegistrationRecordPresenter presenter;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * One-based page number sent with each load. onRefresh resets it to 1, and onLoadMore
     * recomputes it from the current item count.
     */
    private int pageIndex = 1;
    private String phone;
    private String cellId;

    /**
     * 构造
     */
    public static Fragment newInstance(String phone, String cellId) {
        VisitorRegistrationRecordFragment visitorRegistrationRecordFragment = new VisitorRegistrationRecordFragment();
        Bundle args = new Bundle();
        // Stored in the arguments Bundle so the values are kept when the framework recreates the
        // fragment; onCreate reads them back.
        args.putString("phone", phone);
        args.putString("cellId", cellId);
        visitorRegistrationRecordFragment.setArguments(args);
        return visitorRegistrationRecordFragment;

    }

    @Override
    public Map<String, String> getQueryParams() {
        Map<String, String> params = new ArrayMap();
        params.put("phone", phone);
        params.put("cellId", cellId);
        // The page is sent as a decimal string, for example "2".
        params.put("page", pageIndex+"");
        return params;
    }

    @Override
    public void showError(String error) {
        // A null or empty error string is replaced by a fixed unknown-error text, so the Snackbar
        // never shows blank.
        Snackbar snackbar = Snackbar.make(getView(),
                TextUtils.isEmpty(error) ? "未知错误" : error, Snackbar.LENGTH_LONG);

        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showRecords(List<VisitorRegistrationRecordData> list) {
        // A load-more result is appended to the list; a first load or a refresh replaces it.
        if (recyclerView.isLoadingMore()) {
            adapter.addItems(list);
        } else {
            adapter.setItems(list);
        }


        // The content view is shown only after a replace that produced items.
        if (adapter.getItemCount() > 0 && !recyclerView.isLoadingMore()) {
            recyclerView.showContentView();

        }
        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无出入记录");
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else {
            // Footer state assumes pages of 20. If the first page returns 20, the total is 20 and
            // the state is Normal. If the next page returns 7, the total is 27 and 7 < 20 gives
            // TheEnd. If the first page returns 12, the total is below 20 and the state is TheEnd.
            if (adapter.getItemCount() >= 20) {
                if (list.size() < 20) {
                    LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);

                } else {
                    LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
                }
            } else {
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);

            }
        }
        // Runs on every path, so the pull or load-more indicator is always ended.
        recyclerView.setPullLoadMoreCompleted();

    }

    @Override
    protected ListAdapter<List<VisitorRegistrationRecordData>> createAdapter() {

        return new VisitorRegistrationRecordAdapter(getContext());
    }


    @Override
    public int getFragmentPos() {
        return 3;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_visitor_registration_record;
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);
        // Without this, the toolbar's home arrow would not reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        tv_title.setText("出入记录");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();


        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

        // The presenter gets this view before the first loadRecords call. pageIndex is still 1 at
        // this point, so the first request asks for page 1.
        presenter.attachVisitorRecordView(this);
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        presenter.loadRecords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If there are no arguments, phone and cellId stay null and go into the query map as
            // null values.
            phone = getArguments().getString("phone");
            cellId = getArguments().getString("cellId");
        }
        // presenter is only non-null after this injection, and initUI relies on it.
        getActivityComponent().inject(this);
    }

    @Override
    public void onLoadMore() {
        // Integer division turns the item count into the next page; for example, 40 items gives 40
        // / 20 + 1 = 3.
        pageIndex = adapter.getItemCount() / 20 + 1;
        presenter.loadRecords();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow acts like the back key, and the item is still passed on to super.
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 means showRecords replaces the list rather than appending.
        pageIndex = 1;
        presenter.loadRecords();

    }
}
