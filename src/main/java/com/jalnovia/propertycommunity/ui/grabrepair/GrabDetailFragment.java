/*
 * Shows an order's type, reason and address and lets the staff member grab it through
 * GrabConfirmDialog and GrabRepairPresenter. When opened with only an id, initUI asks the
 * presenter for the first page of the grab list and showGrabList finds the order by id, disabling
 * the button if it is not there. A grab first passes the session checks in showGrabDialog, then
 * the dialog's confirm calls submitGrab, and the presenter's result is shown in the dialog if it
 * is still open. The view is attached in initUI and detached in onDestroyView.
 */
package com.jalnovia.propertycommunity.ui.grabrepair;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GrabListData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.GrabConfirmDialog;
import unnamed.GrabListView;
import unnamed.GrabRepairPresenter;

/**
 * One order waiting to be grabbed, with its grab button. Opened from the list with the order, or
 * from a push with only its id; then the order is looked up in the grab list.
 */
public class GrabDetailFragment extends BaseFragment implements GrabListView, GrabConfirmDialog.OnConfirmListener {
    private static final String ARG_REPAIR_ID = "repairid";
    private static final String ARG_DATA = "data";

    @Inject
    public GrabRepairPresenter presenter;
    @Inject
    public AppPreferences userSession;

    private String repairId;
    private GrabListData data;
    private TextView titleView;
    private TextView contentView;
    private TextView addressView;
    private TextView grabButton;
    private GrabConfirmDialog grabDialog;

    /**
     * Used when only the id is known; data stays null until it is found in the grab list.
     */
    public static Fragment newInstance(String repairId) {
        GrabDetailFragment fragment = new GrabDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REPAIR_ID, repairId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * data must not be null; its id is stored too, so repairId is set on both paths and the grab
     * always uses it.
     */
    public static Fragment newInstance(GrabListData data) {
        GrabDetailFragment fragment = new GrabDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REPAIR_ID, data.repairid);
        args.putSerializable(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both stay null; initUI then loads the list, and since no row can equal
        // a null id the button ends up disabled.
        if (getArguments() != null) {
            repairId = getArguments().getString(ARG_REPAIR_ID);
            data = (GrabListData) getArguments().getSerializable(ARG_DATA);
        }
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_grab_detail;
    }

    @Override
    protected void initUI(View view) {
        // Attached before any load so that the list result can reach showGrabList.
        presenter.attachGrabListView(this);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        toolbar.setTitle("");
        title.setText("工单详情");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        titleView = (TextView) view.findViewById(R.id.grab_detail_title);
        contentView = (TextView) view.findViewById(R.id.grab_detail_content);
        addressView = (TextView) view.findViewById(R.id.grab_detail_address);
        grabButton = (TextView) view.findViewById(R.id.grab_detail_btn);
        grabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGrabDialog();
            }
        });
        if (data != null) {
            showData();
        } else {
            // Only page 1 is requested, and showGrabList searches just those items.
            presenter.loadGrabList(1);
        }
    }

    private void showData() {
        titleView.setText(data.repairTypeName != null ? data.repairTypeName : "");
        contentView.setText(data.repairreason != null ? data.repairreason : "");
        addressView.setText(data.repairaddress != null ? data.repairaddress : "");
    }

    /**
     * The same guards as the list: grabbing must be on, and with the filter on the staff member
     * must have signed in.
     */
    private void showGrabDialog() {
        // Example: flag "1", filter "1" and status "0" stop with 签到后才能抢单; the same values with
        // filter "0" open the dialog whatever the status.
        String code = userSession.getCompanyCode();
        String staffId = userSession.getStaffId();
        String loginStatus = userSession.getCheckStatus(getContext(), code, staffId);
        String grabFlag = userSession.getRepairFlag(getContext(), code, staffId);
        String filter = userSession.getRepairFilter(getContext(), code, staffId);
        if (!"1".equals(grabFlag)) {
            showError("未开启抢单！");
        } else if ("1".equals(filter) && ("0".equals(loginStatus) || "2".equals(loginStatus))) {
            showError("签到后才能抢单！");
        } else {
            // The dialog gets repairId rather than data.repairid, so it can open before the order
            // is found, with a null type name.
            grabDialog = new GrabConfirmDialog(getContext(), repairId, data != null ? data.repairTypeName : null);
            grabDialog.setOnConfirmListener(this);
            // Back and outside touches cannot close it; only its own controls do.
            grabDialog.setCancelable(false);
            grabDialog.show();
        }
    }

    @Override
    public void submitGrab(String id) {
        // Called by the dialog's confirm with the id it was given; the answer comes back through
        // onGrabSuccess or onGrabFailed.
        presenter.checkGrabState(id);
    }

    @Override
    public void showGrabList(List<GrabListData> items) {
        // Matches on repairid; the first match fills the views and ends the search.
        for (GrabListData item : items) {
            if (item.repairid != null && item.repairid.equals(repairId)) {
                data = item;
                showData();
                return;
            }
        }
        showError("该工单已被抢或已超时");
        grabButton.setEnabled(false);
    }

    @Override
    public void onGrabSuccess(String id) {
        // Disabled after a success so the same order cannot be grabbed again from this screen; the
        // result shows in the dialog only while it is still open.
        grabButton.setEnabled(false);
        if (grabDialog != null && grabDialog.isShowing()) {
            grabDialog.showSuccess();
        }
    }

    @Override
    public void onGrabFailed(String msg) {
        if (grabDialog != null && grabDialog.isShowing()) {
            grabDialog.showFailure(msg);
        }
    }

    @Override
    public void showError(String msg) {
        // Needs the fragment's view, so getView must not be null when the presenter reports.
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in initUI, so a recreated view attaches again.
        presenter.detachView();
    }
}
