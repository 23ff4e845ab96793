/*
 * Shows one category of a device's records as a pull-to-refresh list. newInstance stores the
 * device id and the flag as arguments, onCreate reads them back, and getRequestParams returns them
 * as "id" and "flag". initUI injects and attaches the presenter, sets up the list and adapter, and
 * starts a first load with the refresh indicator on. Results come back through showEquipmentList
 * or showError, and both end the pull/load state. onLoadMore does nothing, so only a refresh
 * starts a load.
 */
package com.jalnovia.propertycommunity.ui.equipment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.EquipmentInfo;
import com.jalnovia.propertycommunity.data.model.response.EquipmentListInfo;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.EquipmentPresenter;
import unnamed.EquipmentRecordAdapter;
import unnamed.EquipmentView;
import unnamed.LoadingFooterHelper;

public class EquipmentRecordListFragment
        extends BaseFragment
        implements PullLoadMoreRecyclerView.OnPullLoadMoreListener, EquipmentView{
    private String deviceId;
    private String flag;
    private PullLoadMoreRecyclerView listView;
    private EquipmentRecordAdapter adapter;
    @Inject
    public EquipmentPresenter presenter;

    /**
     * Values go into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static EquipmentRecordListFragment newInstance(String deviceId,String flag){
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("flag",flag);
        EquipmentRecordListFragment pageFragment = new EquipmentRecordListFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        if(bundle.containsKey("deviceId")) {
            deviceId = bundle.getString("deviceId");
        }
        if(bundle.containsKey("flag")) {
            flag = bundle.getString("flag");
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_equipment_record;
    }

    @Override
    protected void initUI(View view) {
        // Injection comes before attach, which uses presenter.
        getActivityComponent().inject(this);
        presenter.attachEquipmentView(this);
        listView = (PullLoadMoreRecyclerView)view.findViewById(R.id.recycler_view_equipment);
        listView.setPullLoadMoreListener(this);
        listView.setRefreshEnabled(true);
        adapter = new EquipmentRecordAdapter(getActivity());
        listView.setAdapter(adapter);
        // Puts the no-data icon above the empty view's text.
        setEmptyIcon(listView.getEmptyView());

        // The spinner is shown for the first load as well as for pulls.
        listView.setRefresh(true);
        presenter.loadEquipmentList();
    }

    @Override
    public void onRefresh() {
        // Repeats the first load. Because no load-more is in progress, the result replaces the
        // rows.
        listView.setRefresh(true);
        presenter.loadEquipmentList();

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with attachEquipmentView in initUI.
        presenter.detachView();
    }

    @Override
    public ArrayMap<String, String> getRequestParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id",deviceId);
        params.put("flag",flag);
        return params;
    }

    @Override
    public void showError(String msg) {
        // Stops the spinner that initUI or onRefresh turned on.
        if(listView.isRefreshing()){
            listView.setRefresh(false);
        }
        // When rows are already shown, they stay and the error appears as a snackbar. Otherwise
        // the message is written into the empty view.
        if (adapter.getItemCount() > 0) {

            Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            snackbar.show();
        } else {
            listView.showEmptyView();
            listView.setEmptyText(msg);
        }
        listView.setPullLoadMoreCompleted();
    }


    @Override
    public void showEquipment(EquipmentInfo equipment) {}

    @Override
    public void showEquipmentList(List<EquipmentListInfo> list) {
        // A null list is treated as empty, so it ends in "暂无数据".
        if (list == null) {
            list = new ArrayList<>();
        }
        // Rows are appended only during load-more; a refresh replaces them.
        if(listView.isLoadingMore()){
            adapter.addRecords(list);
        }else{
            adapter.setRecords(list);
        }
        // After a refresh that returned rows, switches from the empty view back to the list.
        if (adapter.getItemCount() > 0 && !listView.isLoadingMore()) {
            listView.showContentView();
        }
        // For example, a refresh that returns zero records shows "暂无数据" and sets the footer to
        // Start; any rows set it to Normal.
        if(adapter.getItemCount()==0){
            listView.showEmptyView();
            listView.setEmptyText("暂无数据");
            LoadingFooterHelper.setFooterState(listView.getRecyclerView(), LoadingFooter.State.Start);
        }else{
            LoadingFooterHelper.setFooterState(listView.getRecyclerView(), LoadingFooter.State.Normal);
        }
        // Reached on every path, so the list always leaves its pull and load state.
        listView.setPullLoadMoreCompleted();

    }

    /**
     * Does nothing when the list has no empty view. Bounds are set by hand because
     * setCompoundDrawables draws with whatever bounds the drawable already has.
     */
    private void setEmptyIcon(TextView emptyView) {
        if (emptyView != null) {
            Drawable nodata = ContextCompat.getDrawable(getContext(), R.drawable.icon_none_promt2);
            nodata.setBounds(0, 0, nodata.getMinimumWidth(), nodata.getMinimumHeight());
            emptyView.setCompoundDrawables(null, nodata, null, null);
        }
    }
}
