/*
 * Shows one plan's tasks from the presenter, with a header holding the first month summary. The
 * task list reloads in every onResume, so returning from scoring shows updated counts; the month
 * summary loads once in initUI. The download action asks the presenter to fetch and store the
 * plan's tasks, and shows the spinner until showTaskList or showMessage ends it. A task tap works
 * out operateFlag and pushes the scoring screen.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.QualityCheckTaskListView;
import unnamed.QualityCheckTaskPresenter;
import unnamed.RequestBuilder;

/**
 * The tasks of one plan as stored on the device, with the month's summary above them. "下载"
 * fetches the plan's tasks with their score items and pictures and stores them.
 */
public class QualityCheckTaskFragment extends BaseFragment implements QualityCheckTaskListView,
        QualityCheckTaskAdapter.OnTaskClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public QualityCheckTaskPresenter presenter;
    @Inject
    public AppPreferences session;
    @Inject
    public AddressModel addressModel;

    private PullLoadMoreRecyclerView listView;
    private TextView monthView;
    private QualityCheckTaskAdapter adapter;
    /**
     * From the arguments; every request of this screen is scoped to it.
     */
    private String planId;

    public static QualityCheckTaskFragment newInstance(String planId, String planName) {
        // The ids go in the arguments so they survive recreation; initUI reads them back under the
        // same keys.
        QualityCheckTaskFragment fragment = new QualityCheckTaskFragment();
        Bundle args = new Bundle();
        args.putString("planId", planId);
        args.putString("planName", planName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_toolbar_list;
    }

    @Override
    protected void initUI(View view) {
        planId = getArguments().getString("planId");
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops back to the plan list, which sits below on the back stack.
                getFragmentManager().popBackStack();
            }
        });
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(getArguments().getString("planName"));
        TextView downloadView = (TextView) view.findViewById(R.id.title_right_text);
        downloadView.setText("下载");
        downloadView.setVisibility(View.VISIBLE);
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner stays until showTaskList or showMessage clears it.
                listView.setRefresh(true);
                // Today's date as yyyy-MM-dd in the device's default time zone goes along with the
                // plan request.
                presenter.saveTaskWithScores(planRequest(), new SimpleDateFormat("yyyy-MM-dd").format(new Date()), planId);
            }
        });
        // Keeps its laid-out state until showMonthData gets a non-empty list.
        monthView = (TextView) view.findViewById(R.id.list_header);

        listView = (PullLoadMoreRecyclerView) view.findViewById(R.id.list_view);
        adapter = new QualityCheckTaskAdapter(getContext(), this);
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(false);
        listView.setPullLoadMoreListener(this);

        // Injection must come before attachView and loadMonthData, which use the presenter and
        // session.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        presenter.loadMonthData(planRequest());
    }

    @Override
    public void onResume() {
        // onResume runs after initUI on first show and again on return from scoring, so the list
        // loads both times without a separate load in initUI.
        super.onResume();
        onRefresh();
    }

    /**
     * The request used by both the month summary and the download: staff id, company code and plan
     * id.
     */
    private ObjectBaseData planRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("staffId", session.getStaffId());
        params.put("companyCode", session.getCompanyCode());
        params.put("planId", planId);
        return RequestBuilder.build(params);
    }

    @Override
    public void onRefresh() {
        // The task list takes plain ids rather than the built request.
        presenter.loadTaskList(session.getStaffId(), session.getCompanyCode(), planId);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showTaskList(List<QualityCheckTaskData> taskDatas) {
        listView.setPullLoadMoreCompleted();
        adapter.setItems(taskDatas);
    }

    @Override
    public void showMonthData(List<QualityCheckTaskMonthData> monthDatas) {
        // Only the first entry is used; null or empty leaves the header unchanged.
        if (monthDatas != null && !monthDatas.isEmpty()) {
            QualityCheckTaskMonthData month = monthDatas.get(0);
            // Example: month M with 10 tasks and 4 finished gives "M：共10项任务，已完成4项".
            monthView.setText(month.getMonth() + "：共" + month.getTaskCount() + "项任务，已完成" + month.getFinishCount() + "项");
            monthView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String text) {
        listView.setPullLoadMoreCompleted();
        Snackbar.make(listView, text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Only the staff member the task is assigned to may score it.
     */
    @Override
    public void onTaskClick(QualityCheckTaskData task) {
        // A null session staff code, a different code, or a null code on the task gives "0",
        // read-only, since equals(null) is false.
        String operateFlag = session.getStaffCode() != null && session.getStaffCode().equals(task.getCheckStaffCode()) ? "1" : "0";
        // addToBackStack lets the scoring screen's back arrow pop back here, which triggers
        // onResume and a reload.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, QualityCheckTaskDetailFragment.newInstance(planId, task.getTaskId(), task.getTaskName(), operateFlag))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
