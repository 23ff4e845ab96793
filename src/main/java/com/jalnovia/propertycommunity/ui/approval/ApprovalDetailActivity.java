/*
 * Shows one pending approval task and the steps of its approval process. start passes the task in
 * the intent; initUI sets up the toolbar, injects and attaches the presenter, reads the task back,
 * fills the summary views and requests the process steps by the task's process instance id. The
 * presenter replies through showProcessList, which fills the adapter, or through showError, which
 * shows a snackbar on the outer layout.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ApprovalProcessList;
import com.jalnovia.propertycommunity.data.model.response.ApprovalTaskList;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ApprovalDetailPresenter;
import unnamed.ApprovalDetailView;
import unnamed.RequestBuilder;
import unnamed.VersionUtils;

/**
 * 待办详情
 */
public class ApprovalDetailActivity extends BaseActivity implements ApprovalDetailView {

    private static final String TAG = ApprovalDetailActivity.class.getSimpleName();

    @Inject
    public ApprovalDetailPresenter presenter;

    @Bind(R.id.llayout)
    LinearLayout mLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView toolbarTitle;

    @Bind(R.id.approval_item_type)
    TextView mType;
    @Bind(R.id.approval_item_time)
    TextView mTime;
    @Bind(R.id.approval_item_type_code)
    TextView mTypeCode;
    @Bind(R.id.approval_item_user_name)
    TextView mUserName;
    @Bind(R.id.approval_item_company_name)
    TextView mCompanyName;
    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView mRecyclerView;


    private ApprovalDetailAdapter adapter;

    /**
     * The task read from the intent in initUI; its process instance id drives the step request.
     */
    private ApprovalTaskList task;

    public static void start(Activity activity, ApprovalTaskList task) {

        Intent intent = new Intent(activity, ApprovalDetailActivity.class);
        // The key extra must match the key read back in initUI.
        intent.putExtra("extra", task);
        // makeSceneTransitionAnimation with only the activity runs a window transition with no
        // shared elements.
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity
                ).toBundle());

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_approval_detail;
    }

    public void showTask(ApprovalTaskList task) {
        mType.setText(task.getContent());
        mTime.setText(task.getCreate_time());
        mTypeCode.setText(task.getType_code());
        mUserName.setText("申请人:" + task.getUser_name());
        mCompanyName.setText(task.getCompany_name());
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar
                .make(mLayout, message, 0);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showProcessList(List<ApprovalProcessList> approvalProcessList) {
        // Needs adapter, which initUI creates before asking the presenter for steps.
        adapter.setItems(approvalProcessList);
    }

    @Override
    public void initUI() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText("待办详情");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//返回键销毁当前界面，结束activity
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                if (VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else
                    finish();
            }
        });
        // Injection and attachView must come before loadApprovalProcess below, since the presenter
        // reports back to this view.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        // The activity must be opened through start, because showTask and the request below both
        // read this task.
        task = (ApprovalTaskList) getIntent().getSerializableExtra("extra");
        showTask(task);
        adapter = new ApprovalDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);


        // Leaves the list out of the refreshing state; the steps are requested once below.
        mRecyclerView.setRefresh(false);

        mRecyclerView.setEmptyViewEnabled(true);
        mRecyclerView.setAutoFocus(true);

        // Only the process instance id is sent; the summary above comes from the intent, not from
        // this request.
        ObjectBaseData body = RequestBuilder.buildApprovalProcessRequest(task.getProc_inst_id());
        presenter.loadApprovalProcess(body);
    }

}
