/*
 * Loads the signed-in staff member's plans through QualityCheckPlanPresenter into a
 * pull-to-refresh list. Results and errors return through showPlans and showMessage, and each of
 * them ends the refresh spinner. The presenter is attached in initUI after injection and detached
 * in onDestroyView, so its callbacks only reach a live view.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckPlanData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.QualityCheckPlanPresenter;
import unnamed.QualityCheckPlanView;
import unnamed.RequestBuilder;

/**
 * 品质核查计划: the plans of the signed-in staff member. A plan opens its tasks on top.
 */
public class QualityCheckPlanFragment extends BaseFragment implements QualityCheckPlanView,
        QualityCheckPlanAdapter.OnPlanClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public QualityCheckPlanPresenter presenter;
    @Inject
    public AppPreferences userInfo;
    @Inject
    public AddressModel addressModel;

    private PullLoadMoreRecyclerView listView;
    private QualityCheckPlanAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_toolbar_list;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the bottom of the stack, so back leaves the activity.
                getActivity().finish();
            }
        });
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("品质核查");

        listView = (PullLoadMoreRecyclerView) view.findViewById(R.id.list_view);
        adapter = new QualityCheckPlanAdapter(getContext(), this);
        listView.setAdapter(adapter);
        // All plans come in one request, so only pull-to-refresh stays on.
        listView.setLoadMoreEnabled(false);
        listView.setPullLoadMoreListener(this);

        // Must come before attachView and onRefresh, since both use the injected presenter and
        // preferences.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner stays until showPlans or showMessage clears it.
        listView.setRefresh(true);
        Map<String, String> params = new HashMap<>();
        params.put("staffId", userInfo.getStaffId());
        params.put("staffCode", userInfo.getStaffCode());
        params.put("companyCode", userInfo.getCompanyCode());
        presenter.loadPlans(RequestBuilder.build(params));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showPlans(List<QualityCheckPlanData> plans) {
        listView.setPullLoadMoreCompleted();
        adapter.setItems(plans);
    }

    @Override
    public void showMessage(String text) {
        listView.setPullLoadMoreCompleted();
        Snackbar.make(listView, text, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onPlanClick(QualityCheckPlanData plan) {
        // addToBackStack lets the system back key and the task list's back arrow return to this
        // list.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, QualityCheckTaskFragment.newInstance(plan.getPlanId(), plan.getPlanName()))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter from calling showPlans on a view that no longer exists. initUI
        // attaches it again when the view is rebuilt.
        presenter.detachView();
    }
}
