/*
 * Shows one inspection task list inside the parent pager, chosen by the position given to
 * newInstance. It asks the presenter for tasks page by page and fills the adapter through the
 * InspectionTaskView callbacks. showCheckTasks and showSysTasks both end in showItems, which
 * switches between content, empty text and loading footer states. Pull-to-refresh goes through
 * loadData, while the parent's refreshData reloads as many items as are already shown. The host
 * activity must implement TaskListCallback.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionTaskData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.setting.OffLineActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.InspectionTaskListPresenter;
import unnamed.InspectionTaskView;
import unnamed.LoadingFooterHelper;
import unnamed.Logger;
import unnamed.PermissionDialog2;

/**
 * A fragment representing a list of Items.
 */
public class InspectionTaskListFragment extends RefreshRecyclerFragment<List<InspectionTaskData>> implements
        MyInspectionTaskListRecyclerViewAdapter.PermissionListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, InspectionTaskView {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";

    /**
     * Injected in onCreate, attached in initUI and detached and cleared in onDetach; every load
     * goes through it.
     */
    @Inject
    public InspectionTaskListPresenter presenter;

    /**
     * Tab code from newInstance; tabs 0 and 2 pass through the check in loadData.
     */
    private int position;
    private TaskListCallback listener;
    /**
     * The last requested page number. onLoadMore recomputes it from the item count, and showItems
     * reuses it when a load-more batch comes back empty.
     */
    private int pageNum = 2;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public InspectionTaskListFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment InspectionTaskListFragment.
     */
    public static InspectionTaskListFragment newInstance(int pos) {
        InspectionTaskListFragment fragment = new InspectionTaskListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ends refresh and load-more in both branches. With items on screen, the error appears in a
     * Snackbar, and lists over five items get their footer reset to Normal. With no items, the
     * empty view carries the error text.
     */
    private void showError(String error) {
        if (recyclerView.isRefreshing()) {
            recyclerView.setRefresh(false);
        }

        if (adapter.getItemCount() > 0) {

            if (adapter.getItemCount() > 5) {
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
            }

            Snackbar sb = Snackbar.make(getView(), error, Snackbar.LENGTH_LONG);
            sb.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            sb.show();
        } else {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText(error);
        }
        recyclerView.setPullLoadMoreCompleted();
    }

    /**
     * Appends while loading more and replaces the items otherwise; null counts as empty. The
     * footer stays Normal only when both the total and this batch reach 10. For example, 20 items
     * after a batch of 10 stays Normal, while a batch of 7 gives TheEnd.
     */
    private void showItems(List<InspectionTaskData> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        if (recyclerView.isLoadingMore()) {
            // An empty load-more batch is not shown; instead the system loader is asked for
            // pageNum, and showSysTasks marks TheEnd if that page is empty too.
            if (items.size() == 0) {
                presenter.loadSysCheckTasks(position, pageNum + "");
                return;
            }
            adapter.addItems(items);
        } else {
            adapter.setItems(items);
        }

        if (adapter.getItemCount() > 0
                && !recyclerView.isLoadingMore()) {
            recyclerView.showContentView();
        }

        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无数据");
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() >= 10 && items.size() >= 10) {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }

        recyclerView.setPullLoadMoreCompleted();
    }

    /**
     * For tabs 0 and 2, a true isSessionValid stops the refresh and offers OffLineActivity in a
     * Snackbar instead of loading. Other tabs, or a false check, load page 1 of system tasks.
     */
    private void loadData() {
        //待处理和已延期需从系统加载,判断待同步表是否有数据，若有提示用户去同步
        if (position == 0 || position == 2) {
            if (presenter.isSessionValid()) {
                recyclerView.setRefresh(false);

                // Anchored on the activity's content view rather than this fragment's view.
                Snackbar sb = Snackbar.make(getActivity().findViewById(android.R.id.content), "有待同步数据，请联网同步后刷新", Snackbar.LENGTH_LONG)
                        .setAction("去同步", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(v.getContext(), OffLineActivity.class));
                            }
                        });
                sb.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                sb.show();
            } else {
                recyclerView.setRefresh(true);
                presenter.loadSysCheckTasks(position, "1");
            }
        } else {
            recyclerView.setRefresh(true);
            presenter.loadSysCheckTasks(position, "1");
        }
    }

    @Override
    public void showCheckTaskError(String error) {
        Logger.debug(error);
        showError(error);
    }

    @Override
    public void showCheckTasks(List<InspectionTaskData> items) {

        showItems(items);
    }

    /**
     * Gives the adapter the answer of checkCallPhonePermission.
     */
    @Override
    public boolean hasPermission() {
        return checkCallPhonePermission();
    }

    /**
     * Reloads as many items as the list already holds; for example, 23 shown items asks for 23.
     * Skipped until the list view exists. The parent calls it on every child after filtering or
     * when shown again.
     */
    public void refreshData() {
        if (recyclerView != null) {
            recyclerView.setRefresh(true);
            presenter.loadCheckTasksBySize(position, adapter.getItemCount());
        }
    }

    @Override
    public void showSysTaskError(String error) {
        showError(error);
    }

    @Override
    public void showSysTasks(List<InspectionTaskData> items) {
        // An empty system page during load-more ends the list.
        if (recyclerView.isLoadingMore() && (items == null || items.size() == 0)) {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
            recyclerView.setPullLoadMoreCompleted();
            return;
        }
        if (!recyclerView.isLoadingMore() && adapter.getItems() != null) {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }

        showItems(items);
    }

    /**
     * Returns true below API 23 or when CALL_PHONE is held. Otherwise it requests the permission
     * with code 0x61, after a rationale dialog when the system asks for one, and returns false.
     */
    public boolean checkCallPhonePermission() {
        Logger.debug("InspectionTaskListFragment Request CallPhone Permission");

        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    PermissionDialog2 permissionDialog = new PermissionDialog2(getContext(), "需要您提供拨打电话权限");

                    permissionDialog.setOnConfirmListener(new PermissionDialog2.OnPermissionConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0x61);
                        }
                    });

                    permissionDialog.show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0x61);
                }
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    protected ListAdapter createAdapter() {
        // The adapter gets this fragment as permission listener, the tab position and the host
        // callback; listener is set in onAttach, so creation must come after it.
        return new MyInspectionTaskListRecyclerViewAdapter(this, position, listener, this);
    }

    @Override
    public int getFragmentPos() {
        return this.position;
    }

    @Override
    public int getLayoutRes() {
        Logger.debug("getLayoutRes");
        return R.layout.fragment_inspection_task_list;
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        Logger.debug("initUI");
        presenter.attachInspectionView(this);

        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        presenter.loadCheckTasksByPage(position, "1");
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.debug("onAttach");
        if (context instanceof TaskListCallback) {
            listener = (TaskListCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("onCreate");

        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
        }

        // A position in the saved state takes precedence over the argument.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(ARG_PARAM1)) {
                position = savedInstanceState.getInt(ARG_PARAM1);
            }
        }

        getActivityComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.debug("onDetach %d", position);
        listener = null;
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onLoadMore() {
        pageNum = adapter.getItemCount() / 10;

        presenter.loadCheckTasksByPage(position, String.valueOf(++pageNum));

        Logger.debug("onLoadMore  %d", pageNum);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("Inspection task list onPause ........");
    }

    @Override
    public void onRefresh() {
        Logger.debug("onRefresh %d", position);
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x61: {
                Logger.debug("onRequestPermissionsResult");
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.debug("onRequestPermissionsResult--ok");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("Inspection task list OnResume ........");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("onStart");
    }

    /**
     * Implemented by the host activity, as checked in onAttach of both fragments; it is handed to
     * the list adapter, and the parent uses it to forward scan results.
     */
    public interface TaskListCallback {
        void showDevicesList(String remark, String recorder, int operation, String taskID,
                          String tableID, String status, String planTime, String rectifyTime,
                          String delayReason, String latitude, String longitude);

        void onEquipmentSelected(String equipmentId, String equipmentName);

        void onDevicesListItemListener(String taskType, String scType, int menu_type, boolean isFacilityCheck,
                                       String typeName, InspectionSubTaskData taskData);
    }
}
