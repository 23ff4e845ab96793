/*
 * Shows a paged, pull-to-refresh list of service-desk contacts and lets the user call a contact or
 * add one to a white node list. The presenter loads pages and reports back through showContacts,
 * showError, showNodeAvailable and onAddSucceeded. showContacts replaces the list while a refresh
 * runs and appends otherwise, using a page size of 10 to decide whether more pages remain. For the
 * white node flow, onWhiteNodeClick asks the presenter to check the number, showNodeAvailable asks
 * it to add the number, and the setting menu item's action view shows progress and success. The
 * host activity must implement OnFragmentInteractionListener, which receives the setting menu
 * click and row taps.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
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
import com.jalnovia.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.Logger;
import unnamed.PermissionDialog2;
import unnamed.MyServiceControlPresenter;
import unnamed.ServiceControlContactsView;

/**
 * 我的客服台 ({@link unnamed.MyServiceControlPresenter},
 * {@link MyServiceControlRecyclerViewAdapter},
 * {@link ServiceControlContactsListData})
 */
public class MyServiceControlFragment extends RefreshRecyclerFragment<List<ServiceControlContactsListData>> implements MyServiceControlRecyclerViewAdapter.OnItemActionListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        ServiceControlContactsView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Inject
    public MyServiceControlPresenter controlPresenter;

    /**
     * Null until onCreateOptionsMenu runs, so every use checks it first. Its action view shows
     * white node progress or completion.
     */
    private MenuItem settingMenuItem;

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Implemented by the host activity; onAttach rejects any context that does not implement it.
     */
    public interface OnFragmentInteractionListener {
        void onSettingClick();

        void onContactAction(String id, String telNo);
    }

    public MyServiceControlFragment() {
    }

    /**
     * The fragmentType argument is read back in onCreate.
     */
    public static MyServiceControlFragment newInstance(int fragmentType) {
        MyServiceControlFragment fragment = new MyServiceControlFragment();
        Bundle args = new Bundle();
        args.putInt("fragmentType", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentPos() {
        return 8;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int fragmentType = getArguments().getInt("fragmentType");
        }
        // controlPresenter stays null until this injection runs, and initUI dereferences it.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);

        setHasOptionsMenu(true);
        toolbar.setTitle("");
        tv_title.setText("我的客服台");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The view is bound before the first load so the presenter has a target for the results.
        // The refresh indicator is turned on first because showContacts uses isRefreshing to
        // choose between replacing and appending.
        controlPresenter.bindContactsView(this);
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        controlPresenter.loadContacts(1, false);

        ((MyServiceControlRecyclerViewAdapter) adapter).setActionListener(this);
    }

    @Override
    protected ListAdapter<List<ServiceControlContactsListData>> createAdapter() {
        // The host listener goes to the adapter for row taps; it is whatever onAttach had set when
        // the adapter is created.
        return new MyServiceControlRecyclerViewAdapter(getContext(), listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_service_control;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_service_control, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Kept so that showError, onWhiteNodeClick and showDoneAction can swap its action view.
        settingMenuItem = menu.findItem(R.id.menu_control_setting);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled cases still return the superclass result.
        switch (item.getItemId()) {
            case R.id.menu_control_setting:
                listener.onSettingClick();
                break;
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String message) {
        // Clears any progress view left by onWhiteNodeClick, so a failed check or add does not
        // leave the spinner running.
        if (settingMenuItem != null && settingMenuItem.getActionView() != null) {
            settingMenuItem.setActionView(null);
        }
        // Without a view there is no parent for the Snackbar, so the message is dropped.
        if (getView() == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showContacts(List<ServiceControlContactsListData> controlContactsListData, boolean isFromAddWhiteNode) {
        Logger.log("control data: %s", controlContactsListData.toString());
        // Nothing is shown while recyclerView is null.
        if (recyclerView != null) {
            // The empty view appears only when both the current list and the new page are empty. A
            // page that brings nothing to a non-empty list takes the branches below instead.
            if ((adapter.getItems() != null && !adapter.getItems().isEmpty()) || !controlContactsListData.isEmpty()) {
                if (recyclerView.isRefreshing()) {
                    // After a white node addition, page 1 is requested again with the flag set.
                    // This pass returns before setPullLoadMoreCompleted.
                    if (isFromAddWhiteNode) {
                        controlPresenter.loadContacts(1, true);
                        return;
                    } else {
                        // A non-empty refresh result replaces the list. With a page size of 10, a
                        // page of 7 items marks the end, while a full page of 10 keeps the footer
                        // ready for more.
                        if (!controlContactsListData.isEmpty()) {
                            recyclerView.setRefresh(false);
                            recyclerView.finishRefresh();

                            if (adapter.getItems() != null) {
                                adapter.getItems().clear();
                            }
                            adapter.setItems(controlContactsListData);

                            if (controlContactsListData.size() < 10) {
                                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                            } else {
                                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                            }
                        } else {
                            // An empty refresh result on a non-empty list keeps the existing rows
                            // and only tells the user the data is current.
                            Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            snackbar.show();
                        }
                    }
                } else {
                    // Without a running refresh the page came from onLoadMore and is appended; an
                    // empty page means there is nothing further.
                    if (!controlContactsListData.isEmpty()) {
                        if (controlContactsListData.size() < 10) {
                            adapter.addItems(controlContactsListData);
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            adapter.addItems(controlContactsListData);
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }
                }
                // Ends the load-more state for every path that reaches here.
                recyclerView.setPullLoadMoreCompleted();
            } else {
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
            }
        }
    }

    @Override
    public void onAddSucceeded() {
        showDoneAction();
    }

    @Override
    public void onCallClick(String telNo) {
        String uri = "tel:" + telNo;
        // A call starts only if the permission is already held when the row is tapped. When
        // checkCallPermission has to ask, this tap places no call, and onRequestPermissionsResult
        // only logs the outcome.
        if (checkCallPermission()) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Logger.log("Intent CallPhone %s", uri);
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onWhiteNodeClick(String telNo, String username) {
        if (settingMenuItem != null) {
            // The progress view stays until showError clears it or showDoneAction replaces it.
            settingMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
        }
        controlPresenter.checkWhiteNode(telNo, username);
    }

    @Override
    public void showNodeAvailable(String telNo, String username) {
        // In response to this callback, the fragment asks the presenter to add the same number and
        // name as a second request.
        controlPresenter.addWhiteNode(telNo, username);
    }

    private void showDoneAction() {
        if (settingMenuItem != null) {
            settingMenuItem.setActionView(R.layout.fragment_service_control_white_node_done);
            // A Runnable posted on the done view itself clears the action view after 1000 ms.
            settingMenuItem.getActionView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    settingMenuItem.setActionView(null);
                }
            }, 1000);
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.setRefresh(true);
        // A pull refresh reloads through loadContactsByTel with the string "1", unlike the page-1
        // loadContacts call in initUI. Setting refresh first makes showContacts replace the list.
        controlPresenter.loadContactsByTel("1");
    }

    @Override
    public void onLoadMore() {
        // Pages start at 1 and hold 10 items, so with 20 items loaded, 20 / 10 + 1 requests page
        // 3. Integer division makes 25 items request page 3 as well.
        int nextPage = adapter.getItemCount() / 10 + 1;
        controlPresenter.loadContacts(nextPage, false);
    }

    /**
     * Returns true when the call permission is already held or the platform is below API 23.
     * Otherwise it starts a request and returns false, first showing the explanatory dialog when
     * the system says a rationale is due.
     */
    public boolean checkCallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    PermissionDialog2 dialog = new PermissionDialog2(getContext(), "需要您提供拨打电话权限");
                    dialog.setOnConfirmListener(v -> {
                        // 97 is the request code matched in onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 97);
                    });
                    dialog.show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 97);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 97 from checkCallPermission is handled. A grant is logged, and no
            // call is retried.
            case 97: {
                Logger.log("onRequestPermissionsResult");
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.log("onRequestPermissionsResult--ok");
                }
                return;
            }
        }
    }
}
