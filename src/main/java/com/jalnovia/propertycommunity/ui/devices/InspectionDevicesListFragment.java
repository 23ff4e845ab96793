/*
 * Shows the sub-device list of one inspection task and lets the user skip, hang, report, reassign
 * or audit it. onCreate reads the arguments set by newInstance or newInstanceForCheckTask. initUI
 * wires the toolbar, a local SQLite database and the presenter. onResume, onRefresh and onLoadMore
 * ask the presenter for pages, which come back through showSubTasks, showError and showPauseState.
 * fragmentTag selects the mode: 7, 8 and 9 load through loadDeviceSubTasks and show audit buttons,
 * while other tags read the stored status, pause data and devNum from the presenter and can add
 * the jump and hang menu items.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskPassedDialog;
import com.jalnovia.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.GridSpacingDecoration;
import unnamed.InspectionDevicesListPresenter;
import unnamed.InspectionDevicesSubTaskView;
import unnamed.JumpReasonDialog;
import unnamed.LoadingFooterHelper;
import unnamed.Logger;
import unnamed.RejectReasonDialog;
import unnamed.TimeUtils;

/**
 * A fragment representing a list of Items.
 * <p>
 * Activities containing this fragment MUST implement the {@link DevicesListCallback}
 * interface.
 */
public class InspectionDevicesListFragment extends RefreshRecyclerFragment<List<InspectionSubTaskData>> implements ReportAndHangDialog.ReportListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, InspectionDevicesSubTaskView {

    /**
     * Bundle keys shared by the two factory methods and onCreate; renaming a key means changing
     * both the writer and the reader.
     */
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_TYPE_FLAG = "typeFlag";
    private static final String ARG_TASK_NAME = "taskName";
    private static final String ARG_JUMP_REASON = "jumpReason";
    private static final String ARG_DEV_STATE = "devState";
    private static final String ARG_FRAGMENT_TAG = "fragmentTag";
    private static final String ARG_FRAGMENT_ITEM_TAG = "fragmentItemTag";
    public static final String ARG_POST_STATUS_TAG = "postStatus";
    public static final String ARG_DAI_BAN = "daiban";
    public static final String ARG_DEVICE_STATUS = "status";
    private static final String ARG_DEVICE_CHECK_TASK_TIME_DATA = "CheckTaskTimeListData";
    private static final String ARG_DEVICE_CHECK_CONTENT = "checkContent";


    @Inject
    public AppPreferences userManager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Inject
    public InspectionDevicesListPresenter taskPresenter;

    private ProgressDialog loadingDialog;

    /**
     * Mode selector read from the arguments. Tags 7, 8 and 9 take the audit path in loadPauseInfo,
     * showPauseState, initUI, onRefresh and onResume. Tag 5 shows the checkContent header. Tags 3,
     * 4, 5, 7, 8 and 9 add no menu items of their own.
     */
    private int fragmentTag;

    private String taskId;
    private String taskName;
    private String jumpReason;
    private String devState;
    private String postStatus;
    private String checkContent;
    private String typeFlag;

    /**
     * "0" enables the jump and hang menu items and the check-in submission on back; "1" shows the
     * jump reason banner in initUI.
     */
    private String fragmentItemTag;
    private DevicesListCallback listener;
    /**
     * Opened in initUI and closed in onDetach; saveWaitTask, updateJumpStatus and
     * showSubmitSuccess write through it.
     */
    private BriteDatabase database;
    private String staffId;
    private String companyCode;
    private String planType;
    /**
     * Read from the presenter in initUI only outside tags 7 to 9, and written as checkNum when the
     * task is skipped; in audit mode it stays null.
     */
    private String devNum;


    @Bind(R.id.tv_devices_list_expand_title)
    TextView expandTitle;
    @Bind(R.id.ll_audit_task)
    LinearLayout auditTask;

    @Bind(R.id.tv_devices_list_time)
    TextView time;
    @Bind(R.id.tv_devices_list_person)
    TextView person;
    @Bind(R.id.tv_devices_list_content)
    TextView content;

    @Bind(R.id.ll_report)
    View reportView;
    @Bind(R.id.tv_devices_report_reason)
    TextView reportReason;
    @Bind(R.id.tv_devices_report_time)
    TextView reportTime;
    @Bind(R.id.rc_devices_report_pic)
    RecyclerView reportPic;
    @Bind(R.id.btn_devices_audit_reject)
    Button reportReject;
    @Bind(R.id.btn_devices_audit_passed)
    Button reportPassed;
    @Bind(R.id.btn_devices_jie_gua)
    Button reportJieGua;

    /**
     * Kept as a field so that showSaveSuccess can dismiss it once the presenter reports success.
     */
    private RejectReasonDialog rejectDialog;
    /**
     * Sent as executeContent by getRequestParams and set only by the reject dialog. Pass and close
     * requests therefore carry an empty string, or the last reason entered in the reject dialog.
     */
    public String rejectReason = "";
    /**
     * Set by the audit buttons just before submitDeviceStatus, then read back by getRequestParams
     * and showSaveSuccess; its codes are listed at the request parameter.
     */
    private String executeType = "0";

    /**
     * Starts from the status argument. onFinished overwrites it with the presenter's stored
     * status, and showPauseState overwrites it too. Values "2" and "3" show the pause panel and
     * suppress the jump and hang menu items.
     */
    private String deviceStatus;
    /**
     * Only newInstanceForCheckTask sets this; without it getRequestParams returns an empty map.
     */
    private CheckTaskTimeListData checkTaskTime;
    private String daiban;

    /**
     * The empty public constructor lets the framework recreate the fragment, so any inputs must
     * travel through setArguments, as the factories do.
     */
    public InspectionDevicesListFragment() {
    }

    /**
     * Writes the full argument set, including any null values; onCreate reads each key back
     * whenever it is present.
     */
    public static InspectionDevicesListFragment newInstance(String taskId, String typeFlag, int fragmentTag, String fragmentItemTag, String taskName, String jumpReason, String devState, String postStatus, String checkContent, String daiBanData, String status) {
        InspectionDevicesListFragment fragment = new InspectionDevicesListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_TAG, fragmentTag);
        args.putString(ARG_TASK_ID, taskId);
        args.putString(ARG_FRAGMENT_ITEM_TAG, fragmentItemTag);
        args.putString(ARG_TASK_NAME, taskName);
        args.putString(ARG_JUMP_REASON, jumpReason);
        args.putString(ARG_DEV_STATE, devState);
        args.putString(ARG_POST_STATUS_TAG, postStatus);
        args.putString(ARG_DEVICE_CHECK_CONTENT, checkContent);
        args.putString(ARG_TYPE_FLAG, typeFlag);
        args.putString(ARG_DAI_BAN, daiBanData);
        args.putString(ARG_DEVICE_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets only the task id, name, type, tag and the serializable check-task record.
     * fragmentItemTag stays null here, so fragments made this way never get the jump or hang items
     * and never submit check-in on back.
     */
    public static InspectionDevicesListFragment newInstanceForCheckTask(String taskId, String taskName, String typeFlag, int fragmentTag, CheckTaskTimeListData checkTaskTime) {
        InspectionDevicesListFragment fragment = new InspectionDevicesListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_TAG, fragmentTag);
        args.putString(ARG_TASK_ID, taskId);
        args.putString(ARG_TASK_NAME, taskName);
        args.putString(ARG_TYPE_FLAG, typeFlag);
        args.putSerializable(ARG_DEVICE_CHECK_TASK_TIME_DATA, checkTaskTime);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the dialog lazily and reuses it on later calls; showSubmitSuccess and showError
     * dismiss it, and showSaveSuccess dismisses it through showError.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * Inserts a row whose subTaskID is "full" + taskId + tag; for taskId "42" and tag "pt" that
     * gives "full42pt". CONFLICT_REPLACE makes a repeat insert that hits a unique constraint
     * replace the existing row instead of failing.
     */
    private void saveWaitTask(String tag, boolean needBack) {
        ContentValues values = new ContentValues();
        values.put("taskID", taskId);
        values.put("subTaskID", "full" + taskId + tag);
        values.put("companyCode", companyCode);
        values.put("staffId", staffId);

        // SQLite insert returns the new row id, or -1 on failure, which is the case this check
        // separates.
        long rows = database.insert("deviceWaitTask", values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rows >= 0) {
            Logger.log("task save success %s", "task");
        } else {
            Logger.log("task save error %s", "task");
        }
        // When needBack is true, the screen is popped after the row is written.
        if (needBack)
            getActivity().onBackPressed();

    }


    /**
     * Marks the task as skipped in deviceTask, storing the reason, the current time and devNum.
     * Only when at least one row matched does it queue the task through saveWaitTask("pt", true),
     * which also leaves the screen.
     */
    private void updateJumpStatus(String reason) {
        ContentValues values = new ContentValues();
        values.put("isJump", String.valueOf(1));
        values.put("jumpReason", reason);
        values.put("status", String.valueOf(1));
        values.put("finishTime", TimeUtils.currentTime(TimeUtils.DEFAULT_FORMAT));
        values.put("taskStatus", "1");
        values.put("checkNum", devNum);

        // Matches every row with this taskID; zero rows means nothing is stored locally for the
        // task, so nothing is queued.
        int rows = database.update("deviceTask", values, "taskID = ?", taskId);
        if (rows > 0) {
            Logger.log("COLUMN_STATUS OK");
            saveWaitTask("pt", true);
        } else {
            Logger.log("COLUMN_STATUS Err");
        }
    }


    //展示挂单的请况
    private void loadPauseInfo() {
        // Only statuses "2" and "3" outside tags 7 to 9 show the panel. The reason, time and
        // picture list are read from the presenter's stored values for this task.
        if (("2".equals(deviceStatus) || "3".equals(deviceStatus)) && fragmentTag != 7 && fragmentTag != 8 && fragmentTag != 9) {
            String reason = taskPresenter.getDeviceCode("pauseReason", taskId);//挂单原因
            String time = taskPresenter.getDeviceCode("pauseTime", taskId);//挂单时间
            String picList = taskPresenter.getDeviceCode("pausePicList", taskId);//挂单照片
            // Gson returns null for a null or empty JSON string, and showPauseState then skips the
            // picture grid.
            List<InspectionSubTaskPicData> pics = new Gson().fromJson(picList, new TypeToken<List<InspectionSubTaskPicData>>() {
            }.getType());
            showPauseState(deviceStatus, reason, time, pics);
        }
    }


    /**
     * Sends status "1" to checkDeviceCode only when no loaded item has a non-empty longitude
     * together with a checkIn other than "1". For example, two items with longitudes and checkIn
     * values "1" and "0" add one flag, so the status sent is "".
     */
    private void submitCheckIn() {
        List<Boolean> flags = new ArrayList<>();
        for (InspectionSubTaskData data : adapter.getItems()) {
            if (!data.longitude.isEmpty() && !"1".equals(data.checkIn)) {
                flags.add(true);
            }
        }
        String status = flags.isEmpty() ? "1" : "";
        taskPresenter.checkDeviceCode(status, taskId);
    }


    /**
     * Runs after a reassignment is accepted. It deletes the local task rows and, only if some rows
     * were removed, shows the success snackbar and goes back after one second.
     */
    @Override
    public void showSubmitSuccess() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        int rows = database.delete("deviceTask", "taskID = ?", taskId);
        if (rows > 0) {
            Snackbar snackbar = Snackbar.make(getView(), "转派成功！", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            snackbar.show();

            // The delayed action fetches the activity again and checks it for null, because the
            // fragment may be detached by the time it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity != null)
                        activity.onBackPressed();
                }
            }, 1000);
        }
    }


    /**
     * Shared failure path. It closes the loading dialog and the refresh spinner, then shows the
     * message as a snackbar when items exist, or as empty-view text when the list is empty. It
     * always ends the load-more state, and showSaveSuccess also uses it for its success text.
     */
    @Override
    public void showError(String message) {
        Logger.log("showError : %s", message);

        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        if (recyclerView.isRefreshing())
            recyclerView.setRefresh(false);

        if (adapter.getItemCount() > 0) {
            // The footer is reset to Normal only when more than 5 items are listed; with 1 to 5
            // items it is left as it is.
            if (adapter.getItemCount() > 5)
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
            // A null or empty message falls back to a generic text.
            Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            snackbar.show();
        } else {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText(message);
        }
        recyclerView.setPullLoadMoreCompleted();
    }


    /**
     * Shows the pause panel for a status and wires the audit buttons. It also passes the status to
     * the adapter and rebuilds the menu, so that onCreateOptionsMenu sees the new deviceStatus.
     */
    @Override
    public void showPauseState(String status, String reason, String time, List<InspectionSubTaskPicData> pics) {
        deviceStatus = status;
        if (adapter != null)
            ((MyInspectionDevicesListRecyclerViewAdapter) adapter).setCheckState(status);
        ((AppCompatActivity) getActivity()).invalidateOptionsMenu();

        reportView.setVisibility(View.VISIBLE);
        reportReason.setText("挂单说明：" + reason);
        reportTime.setText("挂单时间：" + time);

        //审核状态
        if (fragmentTag == 7 || fragmentTag == 8 || fragmentTag == 9) {
            // In audit mode, status "2" offers pass and reject, "3" offers only the close button,
            // and any other status hides all three.
            if ("2".equals(status)) {
                reportPassed.setVisibility(View.VISIBLE);
                reportReject.setVisibility(View.VISIBLE);
                reportJieGua.setVisibility(View.GONE);
            } else if ("3".equals(status)) {
                reportPassed.setVisibility(View.GONE);
                reportReject.setVisibility(View.GONE);
                reportJieGua.setVisibility(View.VISIBLE);
            } else {
                reportPassed.setVisibility(View.GONE);
                reportReject.setVisibility(View.GONE);
                reportJieGua.setVisibility(View.GONE);
            }

            // getRequestParams reads executeType and rejectReason, so each button sets them before
            // calling submitDeviceStatus.
            reportPassed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executeType = "0";
                    showLoading();
                    taskPresenter.submitDeviceStatus();
                }
            });

            reportReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a new dialog and stores it in the field that
                    // showSaveSuccess later dismisses.
                    rejectDialog = new RejectReasonDialog(getActivity());
                    rejectDialog.show();
                    rejectDialog.setTitle("驳回");
                    rejectDialog.setHint("请输入驳回原因(必填)");
                    rejectDialog.setCancelText(getResources().getString(R.string.dialog_cancel));
                    rejectDialog.setConfirmText(getResources().getString(R.string.dialog_confirm));

                    rejectDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rejectDialog.dismiss();
                        }
                    });
                    rejectDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rejectReason = rejectDialog.getReason();
                            // An empty or null reason keeps the dialog open with an error message
                            // and sends nothing.
                            if (rejectReason == null || "".equals(rejectReason)) {
                                rejectDialog.setErrorMessage("请输入驳回原因(必填)");
                                return;
                            } else {
                                executeType = "1";
                                showLoading();
                                taskPresenter.submitDeviceStatus();
                            }
                        }
                    });
                }
            });

            reportJieGua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close action is submitted only from the confirmation dialog's click
                    // listener.
                    CheckTaskPassedDialog dialog = new CheckTaskPassedDialog(getContext(), "提示");
                    dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            executeType = "2";
                            showLoading();
                            taskPresenter.submitDeviceStatus();
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            // Outside audit mode the panel is read-only, with all three buttons hidden.
            reportPassed.setVisibility(View.GONE);
            reportReject.setVisibility(View.GONE);
            reportJieGua.setVisibility(View.GONE);
        }
        // The three-column picture grid is set up only when at least one picture exists.
        if (pics != null && pics.size() >= 1) {
            reportPic.setLayoutManager(new GridLayoutManager(getContext(), 3));
            reportPic.addItemDecoration(new GridSpacingDecoration(3, 5, false));
            reportPic.setItemAnimator(new DefaultItemAnimator());

            final MyInspectionDetailImageViewRecyclerViewAdapter imageAdapter = new MyInspectionDetailImageViewRecyclerViewAdapter(getContext());
            reportPic.setAdapter(imageAdapter);

            imageAdapter.setItems(pics);
            imageAdapter.setListener(new MyInspectionDetailImageViewRecyclerViewAdapter.ImageActionListener() {
                @Override
                public void onImageClick(String url) {
                }

                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
                    // The viewer receives the whole list plus the tapped position, so it can page
                    // through every picture.
                    intent.putExtra("picList", (Serializable) imageAdapter.getItems());
                    intent.putExtra("position", position);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(int position) {
                }
            });
        }
    }

    /**
     * Handles a page of sub-tasks. During a pull refresh, a non-empty page replaces the list, and
     * an empty page only shows a snackbar. Otherwise the page is appended. Pages with fewer than
     * 10 items set the footer to TheEnd, and full pages set it to Start so that onLoadMore can
     * fetch more. When both the list and the page are empty, the empty view is shown instead.
     */
    @Override
    public void showSubTasks(List<InspectionSubTaskData> tasks) {
        Logger.log("success");
        Logger.log("taskDatas is %d", tasks.size());
        if ((adapter.getItems() != null && !adapter.getItems().isEmpty()) || !tasks.isEmpty()) {
            if (recyclerView.isRefreshing()) {
                if (!tasks.isEmpty()) {
                    recyclerView.setRefresh(false);
                    recyclerView.finishRefresh();
                    if (adapter.getItems() != null)
                        adapter.getItems().clear();
                    adapter.setItems(tasks);
                    // For example, a page of 7 items marks the end, while exactly 10 items allow
                    // another page to load.
                    if (tasks.size() < 10) {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                } else {
                    // A refresh that returns nothing leaves the existing items in place.
                    Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                }
            } else {
                if (!tasks.isEmpty()) {
                    if (tasks.size() < 10) {
                        adapter.addItems(tasks);
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    } else {
                        adapter.addItems(tasks);
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                } else {
                    // An empty page while items are already listed marks the end of the list.
                    LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                }
            }
            recyclerView.setPullLoadMoreCompleted();

            Logger.log("complete");

        } else {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无数据");

            Logger.log("setEmptyText");

        }
    }

    /**
     * Closes the reject dialog and reports success through showError, then updates the buttons.
     * After a pass, only the close button remains; after a reject or a close, none remain.
     */
    @Override
    public void showSaveSuccess() {
        if (rejectDialog != null && rejectDialog.isShowing()) {
            rejectDialog.dismiss();
        }
        showError("申请已成功！");
        if ("0".equals(executeType)) {
            reportReject.setVisibility(View.GONE);
            reportPassed.setVisibility(View.GONE);
            reportJieGua.setVisibility(View.VISIBLE);
        } else if ("1".equals(executeType) || "2".equals(executeType)) {
            reportReject.setVisibility(View.GONE);
            reportPassed.setVisibility(View.GONE);
            reportJieGua.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request parameters from executeType, rejectReason and the check-task record.
     */
    @Override
    public ArrayMap<String, String> getRequestParams() {
        if (checkTaskTime == null)
            return new ArrayMap<>();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("executeType", executeType); // 1驳回0通过2结挂
        params.put("executeContent", rejectReason);
        params.put("businessType", checkTaskTime.businessType);
        params.put("checkId", checkTaskTime.checkId);
        params.put("businessId", checkTaskTime.businessId);
        return params;
    }

    /**
     * Passes the listener from onAttach and the mode fields read from the arguments; the adapter's
     * check state is updated later through setCheckState.
     */
    @Override
    protected ListAdapter createAdapter() {
        Logger.log("createAdapter");
        return new MyInspectionDevicesListRecyclerViewAdapter(getActivity(), listener, fragmentItemTag, devState, fragmentTag, deviceStatus);
    }

    /**
     * Re-reads the stored status after loading, then refreshes the pause panel, the adapter's
     * check state and the menu.
     */
    @Override
    public void onFinished() {
        //挂单的状态
        deviceStatus = taskPresenter.getDeviceCode("status", taskId);

        loadPauseInfo();
        if (adapter != null)
            ((MyInspectionDevicesListRecyclerViewAdapter) adapter).setCheckState(deviceStatus);
        ((AppCompatActivity) getActivity()).invalidateOptionsMenu();
    }

    @Override
    public int getFragmentPos() {
        Logger.log("getFragmentPos");
        return 370;
    }

    @Override
    public int getLayoutRes() {
        Logger.log("getLayoutRes");
        return R.layout.fragment_inspection_devices_list;
    }

    /**
     * Wires the title, database, user ids, presenter and toolbar. It then shows the header for the
     * current mode and the pause panel, and outside audit mode it loads devNum.
     */
    @Override
    protected void initUI(View view) {
        super.initUI(view);
        Logger.log("initUI");
        toolbar.setTitle("");
        // A missing task name falls back to a default title.
        tv_title.setText(taskName != null ? taskName : "子设备列表");

        // The database wrapper opened here is closed in onDetach.
        database = SqlBrite.create().wrapDatabaseHelper(new DbOpenHelper(getContext()));
        database.setLoggingEnabled(true);

        staffId = userManager.getStaffId();
        companyCode = userManager.getCompanyCode();

        // The presenter is attached here and detached in onDetach.
        taskPresenter.attachInspectionView(this);

        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar toolBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (toolBar != null) {
            toolBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setLoadMoreEnabled(true);

        Logger.log("planType %s", planType);
        Logger.log("fragment is position %d", fragmentTag);
        // Tag 5 expects checkContent as three "&"-separated parts: a time, a person and content,
        // as in "a&b&c". Any other count of parts leaves the audit header hidden.
        if (fragmentTag == 5) {
            if (!TextUtils.isEmpty(checkContent)) {
                String[] taskInfo = checkContent.split("&");
                if (taskInfo.length == 3) {
                    time.setText(TimeUtils.formatTime(taskInfo[0], "yyyy-MM-dd HH:mm:ss"));
                    person.setText(taskInfo[1]);
                    // The content view is hidden when the content is the literal "无", although its
                    // text is still set.
                    if ("无".equals(taskInfo[2]))
                        content.setVisibility(View.GONE);
                    content.setText(taskInfo[2]);

                    // The panel becomes visible only when the 350 ms animation ends.
                    ViewCompat.animate(auditTask)
                            .setDuration(350)
                            .translationY(1).alpha(1).setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            auditTask.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                        }
                    });
                }
            }
        } else {
            Logger.log("this is jump reason...%s", fragmentItemTag);
            // Only fragmentItemTag "1" shows the jump reason banner, and a null reason shows a
            // fallback text.
            if ("1".equals(fragmentItemTag)) {
                expandTitle.setText(String.format("跳检原因：%s", jumpReason != null ? jumpReason : "原因未知"));
                ViewCompat.animate(expandTitle)
                        .setDuration(350)
                        .translationY(1).alpha(1).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        expandTitle.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                    }
                });
            }
        }

        // The list starts on the empty view until showSubTasks delivers the first page.
        if (adapter.getItems() == null || adapter.getItems().isEmpty())
            recyclerView.showEmptyView();

        loadPauseInfo();

        // updateJumpStatus later writes devNum; audit tags skip this lookup and leave it null.
        if (fragmentTag != 7 && fragmentTag != 8 && fragmentTag != 9)
            devNum = taskPresenter.getDeviceCode("devNum", taskId);
    }


    /**
     * Handles the staff picker result for request code 972, which is started from the daiban menu
     * item. The picked code, name and content are passed to submitSubTaskReview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 972) {
            String staffCode = data.getStringExtra("code");
            String staffName = data.getStringExtra("name");
            String staffContent = data.getStringExtra("content");
            Logger.log("code:" + staffCode + "name:" + staffName + "content:" + staffContent);
            showLoading();
            taskPresenter.submitSubTaskReview(taskId, typeFlag, staffCode, staffName, staffContent);

        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.log("onAttach");
        // The host activity must implement DevicesListCallback, or attaching fails with a
        // RuntimeException; the listener is handed to the adapter.
        if (context instanceof DevicesListCallback) {
            listener = (DevicesListCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Submits check-in only for fragmentItemTag "0" with a loaded list, and always returns false.
     */
    @Override
    public boolean onBackClick() {
        //提交签到
        if (adapter != null && adapter.getItems() != null && "0".equals(fragmentItemTag)) {
            submitCheckIn();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onCreate");

        // Optional keys overwrite fields only when present, so fragments from
        // newInstanceForCheckTask keep default values for the keys they lack.
        if (getArguments() != null) {
            fragmentTag = getArguments().getInt(ARG_FRAGMENT_TAG);
            taskId = getArguments().getString(ARG_TASK_ID);
            taskName = getArguments().getString(ARG_TASK_NAME);
            typeFlag = getArguments().getString(ARG_TYPE_FLAG);

            if (getArguments().containsKey(ARG_FRAGMENT_ITEM_TAG)) {
                fragmentItemTag = getArguments().getString(ARG_FRAGMENT_ITEM_TAG);
            }
            if (getArguments().containsKey(ARG_JUMP_REASON)) {
                jumpReason = getArguments().getString(ARG_JUMP_REASON);
            }
            if (getArguments().containsKey(ARG_DEV_STATE)) {
                devState = getArguments().getString(ARG_DEV_STATE);
            }
            if (getArguments().containsKey(ARG_POST_STATUS_TAG)) {
                postStatus = getArguments().getString(ARG_POST_STATUS_TAG);
            }
            if (getArguments().containsKey(ARG_DEVICE_CHECK_CONTENT)) {
                checkContent = getArguments().getString(ARG_DEVICE_CHECK_CONTENT);
            }
            if (getArguments().containsKey(ARG_DAI_BAN)) {
                daiban = getArguments().getString(ARG_DAI_BAN);
            }
            if (getArguments().containsKey(ARG_DEVICE_STATUS)) {
                deviceStatus = getArguments().getString(ARG_DEVICE_STATUS);
            }
            if (getArguments().containsKey(ARG_DEVICE_CHECK_TASK_TIME_DATA)) {
                checkTaskTime = (CheckTaskTimeListData) getArguments().getSerializable(ARG_DEVICE_CHECK_TASK_TIME_DATA);
            }
        }

        // Injection fills userManager and taskPresenter here, before initUI uses them.
        getActivityComponent().inject(this);
    }

    /**
     * Tags 3, 4, 5, 7, 8 and 9 add no items of their own. For other tags, fragmentItemTag "0" adds
     * the jump menu for typeFlag "2" or the jump and hang menu for other types, unless the status
     * is "2" or "3".
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Logger.log("is position %d", fragmentTag);
        if (fragmentTag == 3 || fragmentTag == 4 || fragmentTag == 5 || fragmentTag == 7 || fragmentTag == 8 || fragmentTag == 9) {
            super.onCreateOptionsMenu(menu, inflater);
        } else {
            if ("0".equals(fragmentItemTag)) {
                if ("2".equals(deviceStatus) || "3".equals(deviceStatus)) {
                    super.onCreateOptionsMenu(menu, inflater);
                    return;
                }
                if ("2".equals(typeFlag)) {
                    inflater.inflate(R.menu.menu_inspection_jump, menu);
                } else {
                    inflater.inflate(R.menu.menu_inspection_jump_hang, menu);
                }
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Releases the listener, then the presenter, then the database.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Logger.log("onDetach");
        listener = null;
        taskPresenter.detachView();
        taskPresenter = null;
        // A failing close is only logged. The field is nulled only when close succeeds.
        try {
            if (database != null)
                database.close();
            database = null;
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Derives the page from the item count at 10 per page: 20 items give 20/10+1 = 3, and 25 items
     * also give 3.
     */
    @Override
    public void onLoadMore() {
        int page = adapter.getItemCount() / 10 + 1;
        taskPresenter.loadSubTasks(taskId, typeFlag, page);
        Logger.log("onLoadMore  %d", page);
    }

    /**
     * Each case breaks and then falls through to the base handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_report:
                // Report opens the dialog with type "7" and no listener, while hang uses "6" and
                // registers this fragment as its ReportListener.
                ReportAndHangDialog.newInstance("7", taskId).show(getFragmentManager(), "ReportAndHangDialog");
                break;
            case R.id.menu_jump:
                Logger.log("跳检");
                final JumpReasonDialog jumpDialog = new JumpReasonDialog(getContext(), taskName);
                jumpDialog.setListener(new JumpReasonDialog.OnJumpReasonListener() {
                    @Override
                    public void onReasonSelected(String reason) {
                        updateJumpStatus(reason);
                    }
                });
                jumpDialog.show();
                break;
            case R.id.menu_daiban:
                Bundle arguments = new Bundle();
                arguments.putSerializable("addresstype_enum", AddressTypeEnum.DEVICES);
                arguments.putString("daiban", daiban);
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                intent.putExtra("extra_bundle", arguments);
                // The request code 972 must match the check in onActivityResult.
                startActivityForResult(intent, 972);
                break;
            case R.id.menu_hang:
                ReportAndHangDialog hangDialog = ReportAndHangDialog.newInstance("6", taskId);
                hangDialog.setListener(this);
                hangDialog.show(getFragmentManager(), "ReportAndHangDialog");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Subscriptions are cleared on pause, and onResume starts a fresh load.
     */
    @Override
    public void onPause() {
        super.onPause();

        taskPresenter.clearSubscriptions();

    }

    /**
     * Audit tags always reload with their own tag. Other tags refuse to reload while
     * isSessionValid() returns true and show a snackbar instead; otherwise they reload with 0.
     */
    @Override
    public void onRefresh() {
        if (fragmentTag == 7 || fragmentTag == 8 || fragmentTag == 9) {
            recyclerView.setRefresh(true);
            taskPresenter.loadDeviceSubTasks(taskId, typeFlag, fragmentTag);
        } else {
            if (taskPresenter.isSessionValid()) {
                Snackbar snackbar = Snackbar.make(getView(), "有待同步数据，请联网后同步后刷新", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
                recyclerView.setRefresh(false);
            } else {
                recyclerView.setRefresh(true);
                taskPresenter.loadDeviceSubTasks(taskId, typeFlag, 0);
            }
        }
    }

    /**
     * Every resume shows the spinner and loads the first page, through loadDeviceSubTasks for
     * audit tags and through loadSubTasks with page 0 for the others.
     */
    @Override
    public void onResume() {
        super.onResume();
        recyclerView.setRefresh(true);

        if (fragmentTag == 7 || fragmentTag == 8 || fragmentTag == 9) {
            taskPresenter.loadDeviceSubTasks(taskId, typeFlag, fragmentTag);
        } else {
            taskPresenter.loadSubTasks(taskId, typeFlag, 0);
        }

    }

    /**
     * Implemented by the host activity, which onAttach enforces, and passed on to the list
     * adapter.
     */
    public interface DevicesListCallback {
        void onDevicesListItemListener(String taskId, String typeFlag, int fragmentPos, boolean visible, String tag, InspectionSubTaskData data);
    }

}
