/*
 * Shows a paged, pull-to-refresh list of check-task records for the flag value "2", optionally
 * filtered by business type. Each fetch path (onResume, onRefresh, onLoadMore, refresh) sets page
 * first and then calls obtainCheckOrders on the injected presenter. The presenter is attached to
 * this fragment in initUI and detached in onDetach. getMapParameter builds its map from the
 * current page and businessType. Results arrive in success(List), which replaces or appends
 * adapter items and then sets the footer state; showError ends both loading states and shows a
 * Snackbar.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;

public class CheckTaskListDisFragment extends RefreshRecyclerFragment<List<CheckTaskTimeListData>> implements CheckOrderTimeListPresenter, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    public static final String BUSINESS_TYPE = "businessType";

    @Inject
    CheckOrderTimeListPresenterImpl orderTimeListPresenter;

    /**
     * Empty until onCreate finds a BUSINESS_TYPE argument or refresh(String) replaces it.
     * newInstance attaches no arguments, so by default the empty string is sent.
     */
    private String businessType = "";
    private int page;

    /**
     * Set in onAttach from the host. createAdapter hands it to the adapter, so the adapter relies
     * on onAttach having already run.
     */
    private ListItemClickListener mListener;

    public static Fragment newInstance() {
        return new CheckTaskListDisFragment();
    }

    @Override
    protected ListAdapter<List<CheckTaskTimeListData>> createAdapter() {
        return new CheckTaskListDisAdapter(getContext(), mListener);
    }

    @Override
    public int getFragmentPos() {
        return 3;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_order_list;
    }

    @Override
    public ArrayMap<String, String> getMapParameter() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("checkFlag", "2" );
        params.put("businessType", businessType);
        params.put("pagenum", page + "");
        return params;
    }

    @Override
    public ArrayMap<String, String> getSubmitOrderParameter() {
        return null;
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        orderTimeListPresenter.attachView(this);
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        initEmptyView(recyclerView.getEmptyView());
    }

    private void initEmptyView(TextView tvEmpty) {
        if (tvEmpty != null) {
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size before it goes above the empty-state text.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.o_no2x);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvEmpty.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ListItemClickListener; any other host fails at attach
        // time with a RuntimeException.
        if (context instanceof ListItemClickListener) {
            mListener = (ListItemClickListener) context;
        } else{
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        if (getArguments() != null && getArguments().containsKey(BUSINESS_TYPE)) {
            businessType = getArguments().getString(BUSINESS_TYPE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        orderTimeListPresenter.detachView();
    }

    @Override
    public void onLoadMore() {
        // Derives the next page from the loaded count, using a page size of 10 and integer
        // division. 20 items give page 3, and 25 items also give page 3.
        page = adapter.getItemCount() / 10 + 1;
        orderTimeListPresenter.obtainCheckOrders();
    }

    @Override
    public void onRefresh() {
        page = 1;
        orderTimeListPresenter.obtainCheckOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        orderTimeListPresenter.obtainCheckOrders();
    }

    @Override
    public void success() {

    }

    @Override
    public void success(List<CheckTaskTimeListData> data) {
        if (null == data) {
            data = new ArrayList<>();
        }
        // During a load-more the batch is appended; any other fetch replaces the whole list.
        if (recyclerView.isLoadingMore()) {
            adapter.addItems(data);
        } else {
            adapter.setItems(data);
        }
        if (adapter.getItemCount() > 0 && !recyclerView.isLoadingMore()) {
            recyclerView.showContentView();
        }
        // An empty list gets the empty view, its text and the Start footer. At least 10 items in
        // total plus a full batch of 10 keeps the footer Normal; anything else gives TheEnd. For
        // example, a first page of 10 gives Normal, then a batch of 4 (14 total) gives TheEnd.
        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无驳回工单");
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() >= 10 && data.size() >= 10) {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showError(String msg) {
        // Ends the refresh state and any load-more before reporting the failure.
        if (recyclerView.isRefreshing()) {
            recyclerView.setRefresh(false);
        }
        recyclerView.setPullLoadMoreCompleted();
        if (TextUtils.isEmpty(msg)) {
            msg = "未知错误";
        }
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Switches the business-type filter and reloads from page 1. The new value stays in effect for
     * later refreshes and load-mores.
     */
    public void refresh(String businessType) {
        this.businessType = businessType;
        page = 1;
        orderTimeListPresenter.obtainCheckOrders();
    }

}
