/*
 * Shows the company's sign points in a RecyclerView filled by SignPointListPresenter. The list is
 * loaded in onResume with the company code and the role argument, so it refreshes each time the
 * fragment comes back into view. Row actions arrive from the adapter through onItemAction. A reset
 * or an add replaces this fragment with SignPointAddFragment on the back stack. The other actions
 * build a request that carries the application's current longitude and latitude; the presenter
 * checks it and answers in showCheckResult. Location updates start in initUI and stop in
 * onDestroy.
 */
package com.jalnovia.propertycommunity.ui.signpoint;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.data.model.response.SignPointListData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.RequestBuilder;
import unnamed.SignPointCheckView;
import unnamed.SignPointListAdapter;
import unnamed.SignPointListPresenter;

/**
 * 签名点管理: the company's sign points with start, stop, reset and delete. Reset and add open
 * SignPointAddFragment; the other actions are sent at once and the list is reloaded.
 */
public class SignPointListFragment extends BaseFragment implements SignPointCheckView, SignPointListAdapter.ItemActionListener {
    /**
     * Argument key for roleOperate, which is passed both to the list load and to the add screen.
     */
    private static final String ARG_ROLE_OPERATE = "role_operate";

    @Inject public SignPointListPresenter presenter;
    @Inject public AppPreferences account;
    @Inject public AddressModel eventBus;

    /**
     * Stays null when the fragment is created without arguments.
     */
    private String roleOperate;
    private SignPointListAdapter adapter;
    private ProgressBar loadingView;
    private TextView emptyView;

    public static SignPointListFragment newInstance(String roleOperate) {
        SignPointListFragment fragment = new SignPointListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROLE_OPERATE, roleOperate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roleOperate = getArguments().getString(ARG_ROLE_OPERATE);
        }
        // Injection happens in onCreate, before initUI and onResume use presenter and account.
        getActivityComponent().inject(this);
        presenter.bindView(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_signpoint_list;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView title = (TextView) view.findViewById(R.id.toolbar_title);
        toolbar.setTitle("");
        title.setText("签名点管理");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        loadingView = (ProgressBar) view.findViewById(R.id.loadingView);
        emptyView = (TextView) view.findViewById(R.id.emptyView);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_signpoint_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter calls back into this fragment's onItemAction for each row action.
        adapter = new SignPointListAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.fragment_signpoint_list_addbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null data opens the screen for a new point; a reset passes the row's data
                // instead.
                showAddFragment(null);
            }
        });
        ((TCApplication) getActivity().getApplication()).startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs when coming back from the add / reset screen.
        loadingView.setVisibility(View.VISIBLE);
        // The reply replaces every adapter item in showSignPointList, so points changed on the add
        // screen show up after returning.
        presenter.loadSignPointList(account.getCompanyCode(), roleOperate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((TCApplication) getActivity().getApplication()).stopLocation();
        // Detaching stops list and check replies from reaching this fragment's views.
        presenter.detachView();
    }

    private void showAddFragment(SignPointListData data) {
        // The fragment is replaced but kept on the back stack, so its onDestroy does not run and
        // location updates continue for the add screen. Popping the stack brings it back through
        // onResume, which reloads the list. The four animations are for enter, exit, pop enter and
        // pop exit.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, SignPointAddFragment.newInstance(roleOperate, data), "SignPointAddFragment")
                .addToBackStack("SignPointAddFragment")
                .commit();
    }

    /**
     * "2" resets through the add screen; "3" start, "4" stop and "5" delete are sent directly.
     */
    @Override
    public void onItemAction(SignPointListData data, int position, String type) {
        // Reset needs the add screen, so it returns before any request is built.
        if ("2".equals(type)) {
            showAddFragment(data);
            return;
        }
        TCApplication application = (TCApplication) getActivity().getApplication();
        // The coordinates are whatever the application fields hold at the time of the tap, which
        // is the last fix stored since startLocation.
        ObjectBaseData request = RequestBuilder.buildSignPointRequest(account.getStaffId(), account.getCompanyCode(), type,
                data.getId(), data.getName(), String.valueOf(application.longitude), String.valueOf(application.latitude));
        loadingView.setVisibility(View.VISIBLE);
        // type and position come back as tag and row in showCheckResult, which lets the reply be
        // matched to the action and to its row.
        presenter.checkSignPoint(request, type, position);
    }

    @Override
    public void showCheckResult(SignPointData data, String tag, int row) {
        loadingView.setVisibility(View.GONE);
        // Only the flag "0" counts as success; a null reply or any other flag shows the failure
        // message.
        if (data != null && "0".equals(data.getFlag())) {
            if ("5".equals(tag)) {
                // A delete removes the row by position without a reload; other successful actions
                // reload, because the point's state has changed on the server.
                adapter.removeItem(row);
                // Deleting the last row leaves the list empty, so the empty view is shown.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            } else {
                presenter.loadSignPointList(account.getCompanyCode(), roleOperate);
            }
            showMessage("操作成功！");
        } else {
            showMessage("操作失败！");
        }
    }

    @Override
    public void showSignPointList(List<SignPointListData> data) {
        loadingView.setVisibility(View.GONE);
        adapter.setItems(data);
        // The empty view shows only when the loaded list has no items.
        emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String cause) {
        loadingView.setVisibility(View.GONE);
        showMessage(cause);
    }

    private void showMessage(String msg) {
        // Anchored to the fragment's root view, so this works only while that view exists.
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }
}
