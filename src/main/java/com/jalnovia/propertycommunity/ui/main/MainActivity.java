package com.jalnovia.propertycommunity.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeData;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.data.model.response.SignPointCheckData;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.approval.ApprovalDealActivity;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.callcenter.ServiceControlActivity;
import com.jalnovia.propertycommunity.ui.chart.StartRadarChartActivity;
import com.jalnovia.propertycommunity.ui.checkorder.CheckOrderTimeActivity;
import com.jalnovia.propertycommunity.ui.complain.ComplainDealActivity;
import com.jalnovia.propertycommunity.ui.devices.InspectionActivity;
import com.jalnovia.propertycommunity.ui.gd.GdAllocListViewActivity;
import com.jalnovia.propertycommunity.ui.gd.GdListViewActivity;
import com.jalnovia.propertycommunity.ui.grabrepair.GrabRepairActivity;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterActivity;
import com.jalnovia.propertycommunity.ui.house.HouseInspectActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledActivity;
import com.jalnovia.propertycommunity.ui.message.MessageCenterActivity;
import com.jalnovia.propertycommunity.ui.message.PropertyNoticeActivity;
import com.jalnovia.propertycommunity.ui.meter.MeterReadTaskActivity;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckActivity;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyActivity;
import com.jalnovia.propertycommunity.ui.repair.RepairActivity;
import com.jalnovia.propertycommunity.ui.report.MyReportActivity;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingActivity;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointActivity;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointManageActivity;
import com.jalnovia.propertycommunity.ui.splash.TransparentActivity;
import com.jalnovia.propertycommunity.ui.visitor.VisitorActivity;
import com.jalnovia.propertycommunity.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AlarmScheduler;
import unnamed.AppPreferences;
import unnamed.DrawerOpenClickListener;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.RequestBuilder;

/**
 * Home screen: the first-level menus in the drawer, the second-level menus of the chosen one in
 * the grid. A tap on a grid menu opens its area by the menu's code, or its page when the menu
 * carries a url.
 */
public class MainActivity extends BaseActivity implements HomeView,
        NavigationDrawerFragment.NavigationDrawerCallbacks, MainAdapter.MenuClickListener,
        CompnayDialogFragment.CompanySelectListener {

    public static final String ACTION_FINISH_MAIN = "com.kbridge.propertycommunity.FINISH_MAIN";
    public static final String ACTION_PUSH_MESSAGE = "com.kbridge.propertycommunity.PUSH_MESSAGE";

    @Inject
    public HomePresenter presenter;
    @Inject
    public AppPreferences userInfo;

    private DrawerLayout drawerLayout;
    private TextView titleView;
    private TextView countView;
    private TextView noticeView;
    private TextView emptyView;
    private NavigationDrawerFragment drawerFragment;
    private MainAdapter adapter;
    /**
     * True when the user asked to switch company, so even a single company is listed.
     */
    private boolean chooseCompany;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_FINISH_MAIN.equals(intent.getAction())) {
                finish();
            } else if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
                presenter.loadUnreadCount(userInfo.getStaffId(), userInfo.getCompanyCode());
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initUI() {
        getActivityComponent().inject(this);
        presenter.attachView(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar.setNavigationIcon(new DrawerArrowDrawable(toolbar.getContext()));
        toolbar.setNavigationOnClickListener(new DrawerOpenClickListener(drawerLayout));
        titleView = (TextView) findViewById(R.id.toolbar_title);
        countView = (TextView) findViewById(R.id.main_message_count);
        noticeView = (TextView) findViewById(R.id.main_notice);
        emptyView = (TextView) findViewById(R.id.main_empty);
        findViewById(R.id.main_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenterActivity.start(MainActivity.this);
            }
        });
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PropertyNoticeActivity.startWithTransition(MainActivity.this, "0", v);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MainAdapter(this, this);
        recyclerView.setAdapter(adapter);

        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawerFragment.setCallbacks(this);

        IntentFilter filter = new IntentFilter(ACTION_FINISH_MAIN);
        filter.addAction(ACTION_PUSH_MESSAGE);
        registerReceiver(receiver, filter);

        AlarmScheduler.getInstance().startAlarm(this);
        if (userInfo.isMainFirst()) {
            startActivity(new Intent(this, TransparentActivity.class));
        }
        loadHome();
    }

    /**
     * Without a chosen company the companies are listed first.
     */
    private void loadHome() {
        String companyCode = userInfo.getCompanyCode();
        if (TextUtils.isEmpty(companyCode)) {
            presenter.loadCompanies();
            return;
        }
        drawerFragment.setUserName(userInfo.getStaffName());
        drawerFragment.loadHeadImage(userInfo.getUserHeadImage());
        presenter.loadLocalMenus(companyCode, userInfo.getDeptId());
        presenter.loadUnreadCount(userInfo.getStaffId(), companyCode);
        presenter.loadNotices(RequestBuilder.buildNoticeRequest(userInfo.getStaffCode(), userInfo.getStaffId(), companyCode, "", "0"));
        if ("1".equals(userInfo.getSignFlag(this, companyCode))) {
            presenter.checkSignPoint(userInfo.getStaffId(), companyCode, userInfo.getDeptId(), "0");
        }
    }

    private void selectMenu(MenuList menu) {
        userInfo.setFirstMenuId(menu.getFirstMenuId());
        titleView.setText(menu.getFirstMenuName());
        // The grid loads once the menu's roles are saved.
        presenter.loadMenuRoles(userInfo.getCompanyCode(), menu.getFirstMenuId());
    }

    @Override
    public void showNotice(PropertyNoticeData propertyNoticeData, List<PropertyNoticeListData> list) {
        if (list != null && !list.isEmpty()) {
            noticeView.setText(list.get(0).getAnnouncementTitle());
            noticeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMenuLists(List<MenuList> menuLists) {
        drawerFragment.setMenuItems(menuLists);
        if (menuLists.isEmpty()) {
            showSecondMenus(new ArrayList<MenuSecond>());
            return;
        }
        MenuList current = menuLists.get(0);
        for (MenuList menu : menuLists) {
            if (menu.getFirstMenuId() != null && menu.getFirstMenuId().equals(userInfo.getFirstMenuId())) {
                current = menu;
            }
        }
        selectMenu(current);
    }

    @Override
    public void showEmptyMenus() {
        adapter.setItems(new ArrayList<MenuSecond>());
        emptyView.setVisibility(View.VISIBLE);
        presenter.showEmptyMenus();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(drawerLayout, TextUtils.isEmpty(message) ? "数据错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSecondMenus(List<MenuSecond> menuSeconds) {
        adapter.setItems(menuSeconds);
        emptyView.setVisibility(menuSeconds.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCount(int count) {
        countView.setText(count > 99 ? "99+" : String.valueOf(count));
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Flag "0": not yet signed in today, so the sign-in is offered with the last location fix.
     */
    @Override
    public void showSignPointCheck(SignPointCheckData data) {
        if (!"0".equals(data.getFlag())) {
            return;
        }
        ((TCApplication) getApplication()).startLocation();
        new AlertDialog.Builder(this)
                .setTitle("签到")
                .setMessage("您今天还没有签到，是否现在签到？")
                .setPositiveButton("签到", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TCApplication application = (TCApplication) getApplication();
                        presenter.submitSignPoint(userInfo.getStaffId(), userInfo.getCompanyCode(), userInfo.getDeptId(), "0",
                                String.valueOf(application.latitude), String.valueOf(application.longitude), "");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showSignPointResult(SignPointData metaBody) {
        ((TCApplication) getApplication()).stopLocation();
        showMessage("签到成功");
    }

    @Override
    public void showCompanies(List<SignInResultData> companies) {
        boolean choose = chooseCompany;
        chooseCompany = false;
        boolean noCompany = TextUtils.isEmpty(userInfo.getCompanyCode());
        if (companies.size() > 1 && (choose || noCompany)) {
            CompnayDialogFragment dialog = CompnayDialogFragment.newInstance(companies);
            // Without a company there is nothing to show, so a pick is required.
            dialog.setCancelable(!noCompany);
            dialog.show(getSupportFragmentManager(), "company");
        } else if (!choose && !noCompany) {
            loadHome();
        }
    }

    @Override
    public void showSignInResult(SignInResultData signInResultItem) {
        drawerFragment.loadHeadImage(signInResultItem.getHeadImage());
    }

    @Override
    public void onCompanySelected(SignInResultData company) {
        loadHome();
    }

    @Override
    public void onMenuItemSelected(MenuList menu) {
        drawerLayout.closeDrawer(GravityCompat.START);
        selectMenu(menu);
    }

    @Override
    public void onHeaderClicked() {
        drawerLayout.closeDrawer(GravityCompat.START);
        chooseCompany = true;
        presenter.loadCompanies();
    }

    /**
     * A menu with a url opens as a page; otherwise its code names the area's entry screen.
     */
    @Override
    public void onMenuClick(MenuSecond menu, int position, View v) {
        if (!TextUtils.isEmpty(menu.getTargetUrl())) {
            Bundle extras = new Bundle();
            extras.putString("adUrl", menu.getTargetUrl());
            extras.putString("title", menu.getSecondMenuName());
            extras.putBoolean("isShowToolBar", true);
            WebActivity.start(this, extras);
            return;
        }
        String code = menu.getSecondMenuCode() == null ? "" : menu.getSecondMenuCode();
        switch (code) {
            case "repair":
                RepairActivity.startWithScaleUp(this, v);
                break;
            case "gd":
                GdListViewActivity.startFromMain(this, "1", menu.getSecondMenuName(), v);
                break;
            case "gdall":
                GdListViewActivity.startFromMain(this, "3", menu.getSecondMenuName(), v);
                break;
            case "gdalloc":
                GdAllocListViewActivity.start(this, "3", menu.getSecondMenuName());
                break;
            case "grab":
                GrabRepairActivity.start(this, v);
                break;
            case "inspection":
                InspectionActivity.startWithAnimation(this, 0, v);
                break;
            case "inspectiondelay":
                InspectionActivity.startWithAnimation(this, 1, v);
                break;
            case "radar":
                StartRadarChartActivity.start(this, v);
                break;
            case "approval":
                ApprovalDealActivity.start(this, v);
                break;
            case "qualityrectify":
                QualityRectifyActivity.start(this, 0, menu.getRoleCheck(), v);
                break;
            case "meeting":
                ScheduledActivity.start(this);
                break;
            case "helpcenter":
                HelpCenterActivity.start(this);
                break;
            case "notice":
                PropertyNoticeActivity.startWithTransition(this, "0", v);
                break;
            case "rules":
                PropertyNoticeActivity.startWithTransition(this, "1", v);
                break;
            case "visitor":
                VisitorActivity.start(this);
                break;
            case "signpoint":
                startActivity(new Intent(this, SignPointActivity.class));
                break;
            case "message":
                MessageCenterActivity.start(this);
                break;
            case "addressbook":
                AddressActivity.start(this, new Bundle());
                break;
            case "callcenter":
                ServiceControlActivity.start(this);
                break;
            case "checkorder":
                CheckOrderTimeActivity.start(this);
                break;
            case "qualitycheck":
                QualityCheckActivity.start(this);
                break;
            case "report":
                MyReportActivity.start(this);
                break;
            case "reportwaiting":
                ReportWaitingActivity.start(this);
                break;
            case "signpointmanage":
                SignPointManageActivity.start(this, menu.getRoleCheck());
                break;
            case "complain":
                startActivity(new Intent(this, ComplainDealActivity.class));
                break;
            case "meter":
                startActivity(new Intent(this, MeterReadTaskActivity.class));
                break;
            case "house":
                startActivity(new Intent(this, HouseInspectActivity.class));
                break;
            default:
                showMessage("该功能暂未开放");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        presenter.detachView();
        super.onDestroy();
    }
}
