/*
 * Lets the user pick a repair category from a list loaded by RepairTypePresenter, then opens
 * InitiateRepairActivity with the chosen code and name. The launch intent sets a RepairType mode
 * and optional context: task, phone, address, house code, reporter name and cell data. The mode
 * decides which InitiateRepairActivity starter receives which of those values. The activity
 * registers itself with ActivityStackManager for its lifetime, shows the presenter's results
 * through the RepairTypeView callbacks, and reloads the whole list on pull-to-refresh.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.data.model.response.RepairTypeInfo;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityStackManager;
import unnamed.LoadingFooterHelper;
import unnamed.RepairTypePresenter;
import unnamed.RepairTypeView;
import unnamed.VersionUtils;

public class RepairTypeActivity extends BaseActivity implements RepairTypeAdapter.OnRepairTypeClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, RepairTypeView {
    /**
     * Selects the follow-up screen. NORMAL passes only the category, DEVICE adds the task id and
     * state, and INPUT adds the reporter and cell details.
     */
    public enum RepairType {
        NORMAL,DEVICE,INPUT;
    }

    private static final String TAG = RepairTypeActivity.class.getSimpleName();

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title)
    TextView toolbarTitle;
    @Bind(R.id.repair_type_listview)
    PullLoadMoreRecyclerView mListView;
    @Inject
    public RepairTypePresenter presenter;
    private RepairTypeAdapter adapter;
    private List<RepairTypeInfo> repairTypes = new ArrayList<>();
    /**
     * Mode used when no "type" extra is given.
     */
    private RepairType repairType = RepairType.NORMAL;
    private String taskId;
    private int state;
    private String telNo;//报修电话
    private String hoseCode;//房屋编码
    private String hoseInfo;//报修地址
    private String userName;//报修人姓名
    private CellInfoByCompanyData cellData;


    /**
     * Sets every extra except TaskId and State, so activities started here keep taskId null and
     * state 0.
     */
    public static void startWithRepairType(Activity activity,RepairType type,String telNo,String hoseInfo,String hoseCode, String userName,CellInfoByCompanyData cellInfoByCompanyData) {
        Intent intent = new Intent(activity, RepairTypeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("telNo", telNo);
        intent.putExtra("hoseInfo", hoseInfo);
        intent.putExtra("hoseCode", hoseCode);
        intent.putExtra("userName", userName);
        intent.putExtra("CellData", cellInfoByCompanyData);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_repair_type;
    }

    @Override
    public void initUI() {
        // This registration is undone in onDestroy.
        ActivityStackManager.addRepairActivity(this);

        if(getIntent().hasExtra("type")){
            repairType = (RepairType) getIntent().getSerializableExtra("type");
        }
        if(getIntent().hasExtra("TaskId")){
            taskId = getIntent().getStringExtra("TaskId");
        }
        if(getIntent().hasExtra("State")){
            // The 3 only applies when the extra is present but not an int. A missing extra leaves
            // state at 0.
            state = getIntent().getIntExtra("State",3);
        }

        if(getIntent().hasExtra("telNo")){
            telNo = getIntent().getStringExtra("telNo");
        }
        if(getIntent().hasExtra("hoseCode")){
            hoseCode = getIntent().getStringExtra("hoseCode");
        }
        if(getIntent().hasExtra("hoseInfo")){
            hoseInfo = getIntent().getStringExtra("hoseInfo");
        }
        if(getIntent().hasExtra("userName")){
            userName = getIntent().getStringExtra("userName");
        }
        if(getIntent().hasExtra("CellData")){
            cellData = (CellInfoByCompanyData) getIntent().getSerializableExtra("CellData");
        }

        // The toolbar's own title is blanked, and the text is shown in the separate title view
        // instead.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        toolbarTitle.setText("发起报修");

        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(21)
            public void onClick(View v) {
                // On Lollipop and later the exit plays the scene transition in reverse; older
                // versions just finish. TargetApi only tells lint about this guarded call.
                if(VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)){
                    finishAfterTransition();
                }else{
                    finish();
                }
            }
        });

        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        adapter = new RepairTypeAdapter(this,this);
        mListView.setAdapter(adapter);
        // Shows the refresh indicator for the initial load; finishRefresh clears it.
        mListView.setRefresh(true);
        mListView.setPullLoadMoreListener(this);
        mListView.setLoadMoreEnabled(true);
        presenter.loadRepairTypes();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the presenter attach and the stack registration made in initUI.
        presenter.detachView();
        ActivityStackManager.removeRepairActivity(this);
    }

    @Override
    public void onItemClick(RepairTypeInfo repairTypeInfo) {
        // Any mode other than NORMAL or DEVICE, which here can only be INPUT, takes the last
        // branch.
        if(repairType == RepairType.NORMAL){
            InitiateRepairActivity.startWithCode(this,repairTypeInfo.repairCode,repairTypeInfo.repairName);
        }else if(repairType == RepairType.DEVICE){
            InitiateRepairActivity.startWithTask(this,repairTypeInfo.repairCode,repairTypeInfo.repairName,taskId,state);
        }else{
            InitiateRepairActivity.startWithCellData(this,repairTypeInfo.repairCode,repairTypeInfo.repairName,telNo,hoseInfo, hoseCode, userName,cellData);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Reloads the full list rather than fetching a next page.
        mListView.setRefresh(true);
        presenter.loadRepairTypes();
    }

    @Override
    public void showRepairTypes(List<RepairTypeInfo> dataList) {
        adapter.setRepairTypes(dataList);
    }

    @Override
    public void finishRefresh() {
        mListView.finishRefresh();
    }

    @Override
    public void showNoMoreData() {
        // Switches the list footer to its end-of-data state.
        LoadingFooterHelper.setFooterState(mListView.getRecyclerView(),LoadingFooter.State.TheEnd);
    }
}
