/*
 * Shows a paged list of repair orders that can be grabbed, loading pages through the injected
 * presenter and taking results back through showGrabList, onGrabSuccess, onGrabFailed and
 * showError. A pull refresh requests page 1 and marks the list as refreshing, which makes
 * showGrabList replace the items, while a load-more result is appended. A grab request opens a
 * confirm dialog only if the flags stored for this company and staff allow it. A success removes
 * the order and counts it in grabCount so later page numbers stay aligned.
 */
package com.jalnovia.propertycommunity.ui.grabrepair;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GrabListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.gd.GdListViewActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.AppPreferences;
import unnamed.GrabConfirmDialog;
import unnamed.GrabRepairPresenter;
import unnamed.GrabListView;
import unnamed.LoadingFooterHelper;

public class GrabListFragment extends RefreshRecyclerFragment<List<GrabListData>>
        implements GrabListAdapter.OnGrabClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        GrabListView, GrabConfirmDialog.OnConfirmListener {

    /**
     * Set only when the host context implements OnGrabSelectedListener and cleared in onDetach; it
     * is passed to the adapter in createAdapter, so it can be null there.
     */
    private OnGrabSelectedListener listener;
    @Inject
    public GrabRepairPresenter presenter;
    @Inject
    public AppPreferences userInfo;

    public static Fragment newInstance() {
        return new GrabListFragment();
    }

    private GrabConfirmDialog grabDialog;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;

    // number of items removed after a successful grab, used to correct the page index
    private int grabCount = 0;

    @Override
    public void onLoadMore() {
        // Pages hold 30 items, and grabbed orders have already left the adapter, so they are added
        // back before dividing. Example: 60 loaded and 2 grabbed leaves 58 items, (58+2)/30 = 2,
        // so page 3 is requested; without grabCount, 58/30 = 1 would fetch page 2 again.
        int page = (adapter.getItemCount()+grabCount) / 30;
        presenter.loadGrabList(page + 1);
    }

    @Override
    public void onRefresh() {
        // Setting the refreshing state before the request is what makes showGrabList clear and
        // replace the items instead of appending them.
        recyclerView.setRefresh(true);
        presenter.loadGrabList(1);
        // Grabs counted against the old pages no longer apply once page 1 is reloaded.
        grabCount = 0;
    }

    /**
     * Scans the items for one whose repairid matches and counts each removal in grabCount;
     * position 0 is removed from the backing list and the whole list redrawn, while other
     * positions go through adapter.removeItem.
     */
    private void removeGrabById(String repairId) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (repairId.equals(adapter.getItems().get(i).repairid)) {
                AppLogger.log("success by position:%d", i);
                if (i == 0) {
                    adapter.getItems().remove(i);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.removeItem(i);
                }
                grabCount++;
            }
        }
    }

    @Override
    public void showGrabDialog(String repairId, String p) {
        String code=userInfo.getCompanyCode();
        String staffId=userInfo.getStaffId();
        String loginStatus=userInfo.getCheckStatus(getContext(), code, staffId);
        String grabFlag=userInfo.getRepairFlag(getContext(),code,staffId);
        String Filter = userInfo.getRepairFilter(getContext(),code,staffId);
        if("1".equals(grabFlag)){
            if ("1".equals(Filter) && ("0".equals(loginStatus)||"2".equals(loginStatus))) {
                Snackbar.make(recyclerView, "签到后才能抢单！", Snackbar.LENGTH_SHORT).show();
            }else{
                grabDialog = new GrabConfirmDialog(getContext(), repairId, p);
                grabDialog.setOnConfirmListener(this);
                grabDialog.setCancelable(false);
                grabDialog.show();
            }
        }else{
            Snackbar.make(recyclerView, "未开启抢单！", Snackbar.LENGTH_SHORT).show();
        }


    }

    @Override
    public void showGrabList(List<GrabListData> list) {
        if (recyclerView != null) {
            // Nothing is shown and nothing was received: show the empty view and stop the refresh
            // indicator.
            if ((adapter.getItems() == null || adapter.getItems().isEmpty()) && list.isEmpty()) {
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
            } else {
                // A refresh result replaces the items; a page shorter than 30 means there are no
                // more pages, so the footer becomes TheEnd, while a full page leaves it at Start
                // for further loads.
                if (recyclerView.isRefreshing()) {
                    if (adapter.getItems() != null) {
                        adapter.getItems().clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (!list.isEmpty()) {
                        recyclerView.setRefresh(false);
                        recyclerView.showContentView();
                        adapter.setItems(list);
                        if (list.size() < 30) {
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    } else {
                        recyclerView.showEmptyView();
                        recyclerView.setEmptyText("暂无数据");
                        recyclerView.setRefresh(false);
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                } else {
                    // A load-more result is appended; an empty page also ends paging.
                    if (!list.isEmpty()) {
                        if (list.size() < 30) {
                            adapter.addItems(list);
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            adapter.addItems(list);
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }
                }

                recyclerView.setPullLoadMoreCompleted();
            }
        }

    }

    @Override
    public void onGrabSuccess(String id) {
        // Success and failure are applied only while the confirm dialog is still showing, so a
        // late result neither removes the item nor changes grabCount.
        if (grabDialog != null && grabDialog.isShowing()) {
            grabDialog.showSuccess();
            removeGrabById(id);
        }
    }

    @Override
    public void onGrabFailed(String msg) {
        if (grabDialog != null && grabDialog.isShowing()) {
            grabDialog.showFailure(msg);
        }
    }

    public interface OnGrabSelectedListener {
        void onGrabSelected(GrabListData obj);
    }

    @Override
    protected ListAdapter<List<GrabListData>> createAdapter() {
        // Passes the listener from onAttach for selections, and this fragment as the
        // OnGrabClickListener.
        return new GrabListAdapter(getContext(), listener, this);
    }

    @Override
    public int getFragmentPos() {
        return 3;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_grab_list;
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);
        presenter.attachGrabListView(this);
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        tv_title.setText("待分配维修工单");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        presenter.loadGrabList(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnGrabSelectedListener) {
            listener = (OnGrabSelectedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here fills presenter and userInfo, which initUI and showGrabDialog rely on.
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_grab, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        presenter.detachView();
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes back through the activity; the list menu entry opens GdListViewActivity with
        // fixed arguments. Both cases still fall through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_gd_list:
                GdListViewActivity.start(getActivity(), "2", "报修工单处理");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void submitGrab(String id) {
        // The id is sent on only while the dialog is showing, and the presenter then checks the
        // grab state for it.
        if (grabDialog != null && grabDialog.isShowing()) {
            AppLogger.log("submitGrab by id : %s", id);
            presenter.checkGrabState(id);
        }
    }

}
