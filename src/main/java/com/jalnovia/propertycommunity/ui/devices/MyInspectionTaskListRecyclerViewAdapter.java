/*
 * Shows a sticky-header list of inspection tasks and runs the actions a user takes on them. The
 * listType given at construction picks both the one-time view setup in initViewHolder and which
 * bind method fills each row, for values 0 to 5. Local actions (finish, submit for confirmation,
 * hand over duty) write to the deviceTask table and queue a record in deviceWaitTask through a
 * BriteDatabase. Confirm and take-over actions instead call the remote PmsApiService on an IO
 * thread and update the list on the main thread. Rows are grouped under headers by the date part
 * of each task's startTime.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionTaskData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.views.circularprogressbar.CircularProgressBar;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ApiServiceFactory;
import unnamed.TimeUtils;
import unnamed.Logger;
import unnamed.TaskListAdapterBinder;
import unnamed.TaskListAdapterHolders;
import unnamed.DbModels;
import unnamed.AppPreferences;
import unnamed.RequestBuilder;
import unnamed.PmsApiService;
import unnamed.TaskConfirmDialog;
import unnamed.InspectionConfirmCheckTaskDialog;
import unnamed.WarningDialog;

/**
 * Holds the items as a List of InspectionTaskData and binds them through the TaskListAdapterBinder
 * hooks. Every bind method reads fields from the same data object that the click handlers later
 * change or remove.
 */
public class MyInspectionTaskListRecyclerViewAdapter extends ListAdapter<List<InspectionTaskData>> implements TaskListAdapterBinder {
    /**
     * There is a single row layout for every listType. The views named here become fields on
     * TaskListAdapterHolders.TaskViewHolder. The initMethod flag has the initViewHolder hook run
     * for each new holder, so per-list visibility can be set once and not on every bind.
     */
    @ViewType(layout = R.layout.fragment_inspection_task_list_itme,
            views = {
            @ViewField(id = R.id.tv_title, name = "tv_title", type = TextView.class),
            @ViewField(id = R.id.tv_title_tip, name = "tv_title_tip", type = TextView.class),
            @ViewField(id = R.id.tv_list_item_type, name = "tv_type", type = TextView.class),
            @ViewField(id = R.id.tv_subtitle, name = "tv_subtitle", type = TextView.class),
            @ViewField(id = R.id.task_progress, name = "task_progress", type = CircularProgressBar.class),
            @ViewField(id = R.id.task_bottom_view, name = "task_bottom_view", type = RelativeLayout.class),
            @ViewField(id = R.id.task_bottom_title, name = "task_bottom_title", type = TextView.class),
            @ViewField(id = R.id.ll_task_device_view, name = "ll_task_device_view", type = LinearLayout.class),
            @ViewField(id = R.id.tv_task_device_nub, name = "tv_task_device_nub", type = TextView.class),
            @ViewField(id = R.id.tv_task_device_cars, name = "tv_task_device_cars", type = TextView.class),
            @ViewField(id = R.id.tv_task_jump_content, name = "jump_content", type = TextView.class),
            @ViewField(id = R.id.tv_task_bottom_sub_title, name = "bottom_sub_title", type = TextView.class),
            @ViewField(id = R.id.iv_call_phone, name = "iv_call_phone", type = ImageView.class),
            @ViewField(id = R.id.btn_ok, name = "btn_ok", type = TextView.class)},
            initMethod = true
    )
    public final int viewType = 0;

    /**
     * Wraps a new DbOpenHelper for this adapter alone. Every local update, insert and query in
     * this class goes through it, and all of them run on the calling thread.
     */
    private final BriteDatabase                  database;
    /**
     * Receives row taps through showDevicesList so the fragment can open the device list for that
     * task.
     */
    private final InspectionTaskListFragment.TaskListCallback  listener;
    /**
     * Supplies the Context for dialogs and the root view that the Snackbar error messages attach
     * to.
     */
    private       InspectionTaskListFragment     fragment;
    /**
     * Selects the row variant. 0 is check, 1 is duty, 2 is task, 3 is confirm, 4 is receive and 5
     * is inspected. Any other value leaves the row with only its title, tip and click listener
     * set.
     */
    private       int                            listType;
    /**
     * Consulted by callPhone before any call intent is started.
     */
    private       PermissionListener             permissionListener;
    /**
     * Gives the company code and staff id that go into queued records and remote requests.
     */
    private       AppPreferences                 userInfo;
    /**
     * listener2 becomes the PermissionListener. The fragment must already be attached, because its
     * Context is read right away for the database helper and the preferences.
     */
    public MyInspectionTaskListRecyclerViewAdapter(InspectionTaskListFragment fragment, int listType, InspectionTaskListFragment.TaskListCallback listener, final PermissionListener listener2) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.listType = listType;
        this.listener = listener;
        this.permissionListener = listener2;
        database = SqlBrite.create().wrapDatabaseHelper(new DbOpenHelper(fragment.getContext()));
        // Turns on SqlBrite's logging of statements for this database wrapper.
        database.setLoggingEnabled(true);
        userInfo = new AppPreferences(fragment.getContext());
    }


    /**
     * Shared bind logic runs first and then the listType-specific method. The click listener is
     * set last, so it applies to every list type.
     */
    @Override
    public void bindViewHolder(final TaskListAdapterHolders.TaskViewHolder holder, int index) {
        final InspectionTaskData a = getItems().get(index);
        holder.tv_title.setText(a.taskName);
        // Only a result of exactly "0" counts as normal with a green tint. Any other value, null
        // included, shows the red abnormal tip.
        if ("0".equals(a.result)) {
            holder.tv_title_tip.setText("正常");
            ViewCompat.setBackgroundTintList(holder.tv_title_tip, ContextCompat.getColorStateList(holder.tv_title_tip.getContext(), android.R.color.holo_green_light));
        } else {
            holder.tv_title_tip.setText("异常");
            ViewCompat.setBackgroundTintList(holder.tv_title_tip, ContextCompat.getColorStateList(holder.tv_title_tip.getContext(), android.R.color.holo_red_light));
        }
        // No default branch exists, so an unknown listType binds only the title and tip.
        switch (listType) {
            case 0:
                bindCheckItem(holder, a, index);
                break;
            case 1:
                bindDutyItem(holder, a, index);
                break;
            case 2:
                bindTaskItem(holder, a, index);
                break;
            case 3:
                bindConfirmItem(holder, a, index);
                break;
            case 4:
                bindReceiveItem(holder, a, index);
                break;
            case 5:
                bindInspectedItem(holder, a, index);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump flag passed on depends only on the list type. Lists other than 1 always
                // send "0". In list 1, an isJump of "1" sends "1" and anything else, null
                // included, sends "2".
                String isJump = "0";
                if (listType == 1) {
                    isJump = "1".equals(a.isJump) ? "1" : "2";
                }
                Logger.log("jump tag %s", isJump);
                Logger.log("Adapter is position %d", listType);
                // The link string is three '&'-separated parts: check time, a person label and the
                // check text. Example: planType "1", checkTime "09:30", checkName set, checkText
                // null gives "09:30&确认人：<name>&无". A planType other than 1 or 2 leaves the middle
                // part empty, as "09:30&&无".
                String planType = a.planType != null ? a.planType : "0";
                StringBuilder linkBuilder = new StringBuilder();
                linkBuilder.append(a.checkTime != null ? a.checkTime : "未知").append("&");
                if ("1".equals(planType)) {
                    linkBuilder.append("确认人：").append(a.checkName != null ? a.checkName : "未知");
                } else if ("2".equals(planType)) {
                    linkBuilder.append("值班人：").append(a.nextName != null ? a.nextName : "未知");
                }
                linkBuilder.append("&").append(a.checkText != null ? a.checkText : "无");
                // The isJump value computed above is what is passed here, not the raw a.isJump.
                listener.showDevicesList(a.taskId, a.typeFlag, listType, isJump, a.taskName, a.jumpReason, a.taskType, a.postStatus, linkBuilder.toString(), a.daiban, a.status);
            }
        });
    }


    /**
     * Runs once per new holder. Recycled holders keep the visibility set here, so bind methods
     * must set explicitly any view they toggle between rows.
     */
    @Override
    public void initViewHolder(TaskListAdapterHolders.TaskViewHolder holder, View view, ViewGroup viewGroup) {
        switch (listType) {
            case 0: {
                holder.task_bottom_title.setVisibility(View.GONE);
                holder.tv_type.setVisibility(View.VISIBLE);
                DisplayMetrics dm = holder.task_progress.getResources().getDisplayMetrics();
                // The title is capped at half the screen width minus 40dp so it does not run into
                // the progress ring or counts. Example: a 1080px-wide screen at density 3 gives
                // 540 - 120 = 420 px.
                int displayWith = (int) ((dm.widthPixels >> 1) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm));
                holder.tv_title.setMaxWidth(displayWith);
            } break;
            // Duty rows show device counts in place of the progress ring and have no action
            // button.
            case 1: {
                holder.btn_ok.setVisibility(View.GONE);
                holder.task_progress.setVisibility(View.GONE);
                holder.ll_task_device_view.setVisibility(View.VISIBLE);
                holder.tv_type.setVisibility(View.VISIBLE);
                DisplayMetrics dm = holder.ll_task_device_view.getResources().getDisplayMetrics();
                int displayWith = (int) ((dm.widthPixels >> 1) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm));
                holder.tv_title.setMaxWidth(displayWith);
            } break;
            case 2: {
                holder.task_bottom_title.setVisibility(View.GONE);
                holder.tv_type.setVisibility(View.VISIBLE);
                DisplayMetrics dm = holder.task_progress.getResources().getDisplayMetrics();
                int displayWith = (int) ((dm.widthPixels >> 1) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm));
                holder.tv_title.setMaxWidth(displayWith);
            } break;
            // Confirm and receive rows drop the progress ring and show the phone icon. Their bind
            // methods set the button's text and handler.
            case 3: {
                holder.task_progress.setVisibility(View.GONE);
                holder.iv_call_phone.setVisibility(View.VISIBLE);
            } break;
            case 4: {
                holder.task_progress.setVisibility(View.GONE);
                holder.iv_call_phone.setVisibility(View.VISIBLE);
            } break;
            // Here the progress ring is INVISIBLE, not GONE, so it still takes up its space in the
            // layout.
            case 5: {
                holder.btn_ok.setVisibility(View.GONE);
                holder.task_progress.setVisibility(View.INVISIBLE);
                holder.iv_call_phone.setVisibility(View.VISIBLE);
                ViewCompat.setBackgroundTintList(holder.iv_call_phone, ContextCompat.getColorStateList(holder.iv_call_phone.getContext(), R.color.colorPrimary));
            } break;
        }
    }

    /**
     * Rows whose startTime falls on the same calendar day get the same id and so share one header.
     * The time part is dropped by the "yyyy-MM-dd" pattern.
     */
    @Override
    public long getHeaderId(int i) {
        return TimeUtils.parseDate(getItems().get(i).startTime, "yyyy-MM-dd");
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View header = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_inspertion_task_list_view_header, viewGroup, false);
        return new RecyclerView.ViewHolder(header) {};
    }
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((TextView) viewHolder.itemView).setText(TimeUtils.formatDate(TimeUtils.parseDate(getItems().get(i).startTime, "yyyy-MM-dd")));
    }


    /**
     * 检测任务完成期间必须要上传图片
     */
    private boolean checkPicturesRequired(InspectionTaskData data) {
        // A return of true means the action must stop, and a warning dialog has already been
        // shown. Tasks whose needPic is not "1" never block.
        if (!"1".equals(data.needPic)) {
            return false;
        }
        if (!isAllSubTasksUploaded(data.taskId)) {
            new WarningDialog(fragment.getContext(), "警告", "子任务处理前后都要上传图片！").show();
            return true;
        }
        return false;
    }

    /**
     * Works like checkPicturesRequired but for tasks flagged needReport "1". It blocks while
     * reportInfo is null or empty.
     */
    private boolean checkReportRequired(InspectionTaskData data) {
        if (!"1".equals(data.needReport)) {
            return false;
        }
        if (TextUtils.isEmpty(data.reportInfo)) {
            new WarningDialog(fragment.getContext(), "警告", "此任务需要上报！").show();
            return true;
        }
        return false;
    }

    /**
     * 计算进度百分比
     *
     * @return 进度百分比
     */
    private int getProgressPercent(InspectionTaskData data) {
        // An empty checkNum counts as 0 and an empty devNum as 1. A devNum of "0" is also turned
        // into 1 before dividing, so the division never fails on zero.
        int numerator = Integer.valueOf(TextUtils.isEmpty(data.checkNum) ? "0" : data.checkNum);
        int denominator = Integer.valueOf(TextUtils.isEmpty(data.devNum) ? "1" : data.devNum);
        // Worked example: checkNum 1 of devNum 4 gives 0.25 and so 25; 5 of 4 gives 1.25 and so
        // 125, which callers clamp to 100. The quotient is truncated to two places before
        // scaling, so the percent is always a whole number.
        double value = new BigDecimal(Double.toString(numerator)).divide(new BigDecimal(Double.toString(denominator == 0 ? 1 : denominator)), 2, BigDecimal.ROUND_DOWN).doubleValue();
        return (int) Math.round(value * 100);
    }

    /**
     * Task rows show a deadline, a progress ring and, only at 100 percent, an action button whose
     * meaning follows planType.
     */
    private void bindTaskItem(TaskListAdapterHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        holder.tv_type.setText(TextUtils.isEmpty(data.busiTypeName) ? "设备巡检" : data.busiTypeName);
        if ("2".equals(data.planType)) {
            holder.tv_subtitle.setText(TimeUtils.formatDeadline(data.dutyEnd));
        } else {
            // For non-duty plans the deadline is startTime plus limit hours. Example: a start of
            // 08:00 with limit "4" gives 12:00 on the same day.
            int hours = Integer.parseInt(data.limit);
            long mill = TimeUtils.parseMillis(data.startTime) + TimeUnit.HOURS.toMillis(hours);
            String mills = TimeUtils.formatMillis(mill, TimeUtils.DATE_TIME_FORMAT);
            holder.tv_subtitle.setText(TimeUtils.formatDeadline(mills));
        }

        int progress = getProgressPercent(data);
        // The percent can go past 100 when more items are checked than devNum counts, so it is
        // clamped before display and before the 100 check below.
        if (progress > 100) {
            progress = 100;
        }
        holder.task_progress.setProgress(progress);
        holder.task_progress.setTitle(String.format("%s%%", String.valueOf(progress)));
        // Status "2" or "3" puts the task on hold. The button is hidden and the bottom line shows
        // the hold state in its place.
        if ("2".equals(data.status) || "3".equals(data.status)) {
            // 挂起或挂起处理中
            holder.task_bottom_view.setVisibility(View.VISIBLE);
            holder.bottom_sub_title.setVisibility(View.VISIBLE);
            holder.bottom_sub_title.setText("2".equals(data.status) ? "挂起处理中" : "挂起");
            holder.btn_ok.setVisibility(View.GONE);
        } else {
            holder.task_bottom_view.setVisibility(View.GONE);
            holder.bottom_sub_title.setVisibility(View.GONE);
            // The action button is offered only once every device is counted as checked.
            if (progress == 100) {
                holder.task_bottom_view.setVisibility(View.VISIBLE);
                holder.btn_ok.setVisibility(View.VISIBLE);
                // An empty planType maps to "3" so that it falls into the default branch and hides
                // the bottom bar.
                switch (TextUtils.isEmpty(data.planType) ? "3" : data.planType) {
                    case "0":
                        holder.btn_ok.setText("完成");
                        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The pictures check runs first. Because of the short-circuit, at
                                // most one warning dialog appears per tap.
                                if (checkPicturesRequired(data) || checkReportRequired(data)) {
                                    return;
                                }
                                // If some sub-items that need a scan are not yet scanned, the user
                                // must confirm in a dialog. Action code 0 then means finish.
                                if (!isScanComplete(data)) {
                                    showActionDialog(view, data, position, 0);
                                } else {
                                    finishTask(data, position);
                                }
                            }
                        });
                        break;
                    case "1":
                        holder.btn_ok.setText("提交");
                        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (checkPicturesRequired(data) || checkReportRequired(data)) {
                                    return;
                                }
                                if (!isScanComplete(data)) {
                                    showActionDialog(view, data, position, 2);
                                } else {
                                    confirmCheck(data);
                                }
                            }
                        });
                        break;
                    case "2":
                        holder.btn_ok.setText("交班");
                        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (checkPicturesRequired(data) || checkReportRequired(data)) {
                                    return;
                                }
                                if(!isScanComplete(data)) {
                                    showActionDialog(view, data, position, 1);
                                } else {
                                    handOverDuty(data);
                                }
                            }
                        });
                        break;
                    default:
                        holder.task_bottom_view.setVisibility(View.GONE);
                        break;
                }
                // Runs for every planType, even after the default branch hid the bar, so the
                // button's enabled state always reflects the latest duty and check flags.
                updateButtonState(holder.btn_ok, data.dutyStatus, data.checkStatus);
            } else {
                holder.task_bottom_view.setVisibility(View.GONE);
            }
        }
    }
    /**
     * actionFlag selects what the confirm button does: 0 calls finishTask, 1 calls handOverDuty
     * and 2 calls confirmCheck. Any other value makes the confirm button do nothing.
     */
    private void showActionDialog(View v, final InspectionTaskData data, final int position, final int actionFlag) {
        final TaskConfirmDialog dialog = new TaskConfirmDialog(v.getContext(), data.taskName);
        dialog.setOnConfirmListener(new TaskConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(View view) {
                if (actionFlag == 0) {
                    finishTask(data, position);
                } else if (actionFlag == 1) {
                    handOverDuty(data);
                } else if (actionFlag == 2) {
                    confirmCheck(data);
                }
            }
        });
        dialog.show();
    }
    /**
     * dutyStatus "1" is checked first, so a handed-over task shows 待接班 even when checkStatus is
     * also "1". Only the enabled branch leaves the text that the caller set.
     */
    private void updateButtonState(TextView button, String dutyStatus, String checkStatus) {
        if ("1".equals(dutyStatus)) {
            button.setEnabled(false);
            button.setText("待接班");
            button.setTextColor(ContextCompat.getColor(button.getContext(), android.R.color.black));
            ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.getContext(), android.R.color.darker_gray));
        } else if ("1".equals(checkStatus)) {
            button.setEnabled(false);
            button.setText("待确认");
            button.setTextColor(ContextCompat.getColor(button.getContext(), android.R.color.black));
            ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.getContext(), android.R.color.darker_gray));
        } else {
            button.setEnabled(true);
            button.setTextColor(ContextCompat.getColor(button.getContext(), android.R.color.holo_green_light));
            ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.getContext(), android.R.color.holo_green_light));
        }
    }

    /**
     * 完成巡检任务
     */
    private void finishTask(final InspectionTaskData data, final int position) {
        // Sets status and taskStatus to "1" and stamps the finish time on the task row. The row is
        // recorded and removed from the list only if the update matched at least one row.
        Logger.log("finishTime %s", TimeUtils.formatNow(TimeUtils.DATE_TIME_FORMAT));
        ContentValues cv = new ContentValues();
        cv.put("status", "1");
        cv.put("taskStatus", "1");
        cv.put("finishTime", TimeUtils.formatNow(TimeUtils.DATE_TIME_FORMAT));
        int updateRow = database.update("deviceTask", cv, "taskID = ?", new String[]{data.taskId});
        if (updateRow > 0) {
            Logger.log("COLUMN_STATUS OK");
            saveTaskRecord(data.taskId, "pt");
            // The first and last positions are removed straight from the backing list with a full
            // refresh. Other positions go through removeItem.
            if (position == 0 || position == getItemCount() - 1) {
                getItems().remove(position);
                notifyDataSetChanged();
            } else {
                removeItem(position);
            }
        } else {
            Logger.log("COLUMN_STATUS Err");
        }
    }

    /**
     * Unlike finishTask, the item stays in the list. Setting checkStatus on the in-memory object
     * and refreshing makes updateButtonState grey the button as 待确认.
     */
    private void confirmCheck(final InspectionTaskData data) {
        ContentValues cv = new ContentValues();
        cv.put("checkStatus", "1");
        cv.put("finishTime", TimeUtils.formatNow(TimeUtils.DATE_TIME_FORMAT));
        int updateRow = database.update("deviceTask", cv, "taskID = ?", new String[]{data.taskId});
        if (updateRow > 0) {
            data.checkStatus = "1";
            saveTaskRecord(data.taskId, "qr");
        } else {
            Logger.log("确认失败");
        }
        // Refreshes even when the update failed, so the row is redrawn from its unchanged data.
        notifyDataSetChanged();
    }

    /**
     * Follows the same pattern as confirmCheck but sets dutyStatus. After the refresh the button
     * shows 待接班 and is disabled.
     */
    private void handOverDuty(InspectionTaskData data) {
        ContentValues cv = new ContentValues();
        cv.put("dutyStatus", "1");
        cv.put("finishTime", TimeUtils.formatNow(TimeUtils.DATE_TIME_FORMAT));
        int updateRow = database.update("deviceTask", cv, "taskID = ?", new String[]{data.taskId});
        if (updateRow > 0) {
            data.dutyStatus = "1";
            saveTaskRecord(data.taskId, "jb");
        } else {
            Logger.log("交班失败");
        }
        notifyDataSetChanged();
    }
    /**
     * Queues a record of a local action in deviceWaitTask. type is "pt" from finishTask, "qr" from
     * confirmCheck and "jb" from handOverDuty.
     */
    private void saveTaskRecord(String taskId, String type) {
        ContentValues cv = new ContentValues();
        cv.put("taskID", taskId);
        // The sub-task id joins "full", the task id and the action type. Task "T7" finished gives
        // "fullT7pt". With CONFLICT_REPLACE, repeating the same action on the same task replaces
        // that row and does not add a second one.
        cv.put("subTaskID", "full" + taskId + type);
        cv.put("companyCode", userInfo.getCompanyCode());
        cv.put("staffId", userInfo.getStaffId());
        long triggerRow = database.insert("deviceWaitTask", cv, SQLiteDatabase.CONFLICT_REPLACE);
        // SQLite's insert returns -1 on failure, so any non-negative row id counts as success.
        if (triggerRow >= 0) {
            Logger.log("task save success %s", "task");
        } else {
            Logger.log("task save error %s", "task");
        }
    }
    /**
     * 判断需要扫描的巡检点子项是否全部扫描完成
     */
    private boolean isScanComplete(InspectionTaskData data) {
        // Only sub-tasks with needScan '1' are checked. A task with no such rows counts as
        // complete.
        String sql = String.format("SELECT %s FROM %s WHERE %s = ? AND %s = '1'", "isScan",
                "deviceSubTask", "taskID", "needScan");
        Cursor cursor = database.query(sql, data.taskId);
        try {
            while (cursor.moveToNext()) {
                // The first unscanned row, with isScan "0", decides the result. Values other than
                // "0", null included, count as scanned.
                if ("0".equals(cursor.getString(0))) {
                    return false;
                }
            }
            return true;
        } finally {
            // The finally block closes the cursor even on the early false return inside the loop.
            cursor.close();
        }
    }

    /**
     * 判断未跳检的子任务是否全部上传了图片
     */
    public boolean isAllSubTasksUploaded(String taskId) {
        // Reads whole rows so that DbModels.SubTask.fromCursor can map every column into an
        // InspectionSubTaskData.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? ", "deviceSubTask", "taskID");
        Cursor cursor = database.query(sql, taskId);
        try {
            while (cursor.moveToNext()) {
                InspectionSubTaskData subTask = DbModels.SubTask.fromCursor(cursor);
                if ("1".equals(subTask.isJump)) continue;  //忽略跳检，必须跳检的不一定上传图片
                // Only an explicit "0" counts as not uploaded. A task with no sub-task rows
                // passes.
                if ("0".equals(subTask.uploadPic)) return false;
            }
            return true;
        } finally {
            cursor.close();
        }
    }

    /**
     * Duty rows show the finish time, the person the task was handed to or confirmed by, and
     * either device counts or the jump reason.
     */
    private void bindDutyItem(final TaskListAdapterHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        holder.tv_type.setText(TextUtils.isEmpty(data.busiTypeName) ? "设备巡检" : data.busiTypeName);
        String isJump = TextUtils.isEmpty(data.isJump) ? "0" : data.isJump;
        holder.tv_subtitle.setText(String.format("完成时间：%s", TimeUtils.formatTime(data.finishTime, "HH:mm")));
        // This sets the bottom line from planType. A jumped task then overwrites it with the jump
        // reason below.
        switch (TextUtils.isEmpty(data.planType) ? "3" : data.planType) {
            case "0":
                holder.task_bottom_title.setText("");
                holder.task_bottom_view.setVisibility(View.GONE);
                break;
            case "1":
                holder.task_bottom_view.setVisibility(View.VISIBLE);
                holder.task_bottom_title.setText(String.format("确认人：%s", data.checkName != null ? data.checkName : ""));
                break;
            case "2":
                holder.task_bottom_view.setVisibility(View.VISIBLE);
                holder.task_bottom_title.setText(String.format("接班人：%s", data.nextName != null ? data.nextName : ""));
                break;
            default:
                holder.task_bottom_title.setText("");
                holder.task_bottom_view.setVisibility(View.GONE);
                break;
        }

        if ("1".equals(isJump)) {
            // INVISIBLE keeps the count area's space, so jumped rows keep the same height as the
            // others.
            holder.ll_task_device_view.setVisibility(View.INVISIBLE);
            holder.task_bottom_view.setVisibility(View.VISIBLE);
            holder.task_bottom_title.setText(String.format("跳检原因：%s", data.jumpReason != null ? data.jumpReason : ""));
        } else {
            holder.ll_task_device_view.setVisibility(View.VISIBLE);
            // Normal is devNum minus badNum. Example: devNum "10" with badNum "2" shows 8 normal
            // and 2 abnormal. Empty values count as 0.
            int sum = Integer.valueOf(TextUtils.isEmpty(data.devNum) ? "0" : data.devNum);
            int carsh = Integer.valueOf(TextUtils.isEmpty(data.badNum) ? "0" : data.badNum);
            holder.tv_task_device_nub.setText(buildColoredText("正常： ", sum - carsh + ""));
            holder.tv_task_device_cars.setText(buildColoredText("异常： ", carsh + ""));
        }
    }

    /**
     * Matches bindTaskItem, except for the subtitle. Duty plans show their start-to-end range, and
     * other plans show a due time from formatDueTime and not formatDeadline.
     */
    private void bindCheckItem(final TaskListAdapterHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        holder.tv_type.setText(TextUtils.isEmpty(data.busiTypeName) ? "设备巡检" : data.busiTypeName);
        if ("2".equals(data.planType)) {
            holder.tv_subtitle.setText(TimeUtils.formatDutyRange(holder.tv_subtitle.getContext(), data.dutyStart, data.dutyEnd));
        } else {
            // Non-duty plans compute the due time the same way as in bindTaskItem: startTime plus
            // limit hours.
            int hours = Integer.parseInt(data.limit);
            long mill = TimeUtils.parseMillis(data.startTime) + TimeUnit.HOURS.toMillis(hours);
            String mills = TimeUtils.formatMillis(mill, TimeUtils.DATE_TIME_FORMAT);
            holder.tv_subtitle.setText(TimeUtils.formatDueTime(mills));
        }

        int progress = getProgressPercent(data);
        if (progress > 100) {
            progress = 100;
        }
        holder.task_progress.setProgress(progress);
        holder.task_progress.setTitle(String.format("%s%%", String.valueOf(progress)));
        if ("2".equals(data.status) || "3".equals(data.status)) {
            // 挂起或挂起处理中
            holder.task_bottom_view.setVisibility(View.VISIBLE);
            holder.bottom_sub_title.setVisibility(View.VISIBLE);
            holder.bottom_sub_title.setText("2".equals(data.status) ? "挂起处理中" : "挂起");
            holder.btn_ok.setVisibility(View.GONE);
        } else {
            holder.task_bottom_view.setVisibility(View.GONE);
            holder.bottom_sub_title.setVisibility(View.GONE);
            if (progress == 100) {
                holder.task_bottom_view.setVisibility(View.VISIBLE);
                holder.btn_ok.setVisibility(View.VISIBLE);
                switch (TextUtils.isEmpty(data.planType) ? "3" : data.planType) {
                    case "0":
                        holder.btn_ok.setText("完成");
                        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (checkPicturesRequired(data) || checkReportRequired(data)) {
                                    return;
                                }
                                if (!isScanComplete(data)) {
                                    showActionDialog(view, data, position, 0);
                                } else {
                                    finishTask(data, position);
                                }
                            }
                        });
                        break;
                    case "1":
                        holder.btn_ok.setText("提交");
                        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (checkPicturesRequired(data) || checkReportRequired(data)) {
                                    return;
                                }
                                if (!isScanComplete(data)) {
                                    showActionDialog(view, data, position, 2);
                                } else {
                                    confirmCheck(data);
                                }
                            }
                        });
                        break;
                    case "2":
                        holder.btn_ok.setText("交班");
                        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (checkPicturesRequired(data) || checkReportRequired(data)) {
                                    return;
                                }
                                if(!isScanComplete(data)) {
                                    showActionDialog(view, data, position, 1);
                                } else {
                                    handOverDuty(data);
                                }
                            }
                        });
                        break;
                    default:
                        holder.task_bottom_view.setVisibility(View.GONE);
                        break;
                }
                updateButtonState(holder.btn_ok, data.dutyStatus, data.checkStatus);
            } else {
                holder.task_bottom_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Confirm rows show the inspector, the counts or the jump reason, a call icon and a 确认 button.
     * The button opens the remark dialog with action 1, which leads to submitSubTask.
     */
    private void bindConfirmItem(final TaskListAdapterHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        // Only a null isJump defaults to "0" here. An empty string simply fails the "1" test.
        String isJump = data.isJump != null ? data.isJump : "0";
        if ("1".equals(isJump)) {
            holder.ll_task_device_view.setVisibility(View.GONE);
            holder.jump_content.setVisibility(View.VISIBLE);
            String jumpReason = TextUtils.isEmpty(data.jumpReason) ? "未知原因" : data.jumpReason;
            holder.jump_content.setText(buildColoredText("跳检原因： ", jumpReason));
        } else {
            holder.jump_content.setVisibility(View.GONE);
            holder.ll_task_device_view.setVisibility(View.VISIBLE);
            String carsh = TextUtils.isEmpty(data.badNum) ? "0" : data.badNum;
            int sum = Integer.valueOf(TextUtils.isEmpty(data.devNum) ? "0" : data.devNum);
            // badNum is kept as text for the abnormal label and parsed only to subtract it from
            // devNum.
            holder.tv_task_device_nub.setText(buildColoredText("正常： ", sum - Integer.parseInt(carsh) + ""));
            holder.tv_task_device_cars.setText(buildColoredText("异常： ", carsh));
        }
        holder.task_bottom_title.setText(buildColoredText("巡检人： ", TextUtils.isEmpty(data.checkName) ? " " : data.checkName));
        holder.btn_ok.setText("确认");
        holder.btn_ok.setTextColor(ContextCompat.getColor(holder.btn_ok.getContext(), android.R.color.holo_green_light));
        ViewCompat.setBackgroundTintList(holder.btn_ok, ContextCompat.getColorStateList(holder.btn_ok.getContext(), android.R.color.holo_green_light));
        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog(view, data, position, 1);
            }
        });
        holder.iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing staffTel still yields the bare "tel:" text, which passes callPhone's
                // non-empty check.
                String phone = "tel:" + (TextUtils.isEmpty(data.staffTel) ? "" : data.staffTel);
                callPhone(view.getContext(), phone);
            }
        });
        holder.tv_subtitle.setText(String.format("完成时间：%s", TimeUtils.formatTime(data.finishTime, "HH:mm")));
    }

    /**
     * Receive rows are like confirm rows but show staffName and the duty range. Their 接班 button
     * opens the dialog with action 2, which leads to confirmSubTask.
     */
    private void bindReceiveItem(final TaskListAdapterHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        String isJump = TextUtils.isEmpty(data.isJump) ? "0" : data.isJump;
        if ("1".equals(isJump)) {
            holder.jump_content.setVisibility(View.VISIBLE);
            String jumpReason = TextUtils.isEmpty(data.jumpReason) ? "未知原因" : data.jumpReason;
            holder.jump_content.setText(buildColoredText("跳检原因： ", jumpReason));
            holder.ll_task_device_view.setVisibility(View.GONE);
        } else {
            Logger.log("devices carsh %s", TextUtils.isEmpty(data.badNum) ? "0" : data.badNum);
            holder.jump_content.setVisibility(View.GONE);
            holder.ll_task_device_view.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.checkNum)) {
                String checkNum = data.checkNum;
            }
            String carsh = TextUtils.isEmpty(data.badNum) ? "0" : data.badNum;
            int units = Integer.valueOf(TextUtils.isEmpty(data.devNum) ? "0" : data.devNum);
            // The normal count is devNum minus badNum, with empty values treated as 0.
            holder.tv_task_device_nub.setText(buildColoredText("正常： ", units - Integer.parseInt(carsh) + ""));
            holder.tv_task_device_cars.setText(buildColoredText("异常： ", carsh));
        }
        holder.task_bottom_title.setText(buildColoredText("巡检人： ", TextUtils.isEmpty(data.staffName) ? " " : data.staffName));
        holder.btn_ok.setText("接班");
        holder.btn_ok.setTextColor(ContextCompat.getColor(holder.btn_ok.getContext(), android.R.color.holo_green_light));
        ViewCompat.setBackgroundTintList(holder.btn_ok, ContextCompat.getColorStateList(holder.btn_ok.getContext(), android.R.color.holo_green_light));
        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog(view, data, position, 2);
            }
        });
        holder.iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = "tel:" + (TextUtils.isEmpty(data.staffTel) ? "" : data.staffTel);
                callPhone(view.getContext(), phone);
            }
        });
        holder.tv_subtitle.setText(TimeUtils.formatDutyRange(holder.tv_subtitle.getContext(), data.dutyStart, data.dutyEnd));
    }

    /**
     * 已巡检页面需要什么显示
     */
    private void bindInspectedItem(final TaskListAdapterHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        String isJump = TextUtils.isEmpty(data.isJump) ? "0" : data.isJump;
        if ("1".equals(isJump)) {
            holder.ll_task_device_view.setVisibility(View.GONE);
            holder.jump_content.setVisibility(View.VISIBLE);
            String jumpReason = TextUtils.isEmpty(data.jumpReason) ? "未知原因" : data.jumpReason;
            holder.jump_content.setText(buildColoredText("跳检原因： ", jumpReason));
        } else {
            holder.jump_content.setVisibility(View.GONE);
            if ("0".equals(data.result)) {
                holder.ll_task_device_view.setVisibility(View.GONE);
            } else {
                holder.ll_task_device_view.setVisibility(View.VISIBLE);
                String badNum = TextUtils.isEmpty(data.badNum) ? "0" : data.badNum;
                int yes = Integer.valueOf(TextUtils.isEmpty(data.devNum) ? "0" : data.devNum);
                int no = Integer.parseInt(badNum);
                holder.tv_task_device_nub.setText(buildColoredText("正常： ", (yes - no) + ""));
                holder.tv_task_device_cars.setText(buildColoredText("异常： ", badNum));
            }
        }

        String name;
        // Duty plans name the staff member and show the duty range. Other plans name the checker
        // and show the finish time.
        if ("2".equals(data.planType)) {
            name = TextUtils.isEmpty(data.staffName) ? " " : data.staffName;
            holder.tv_subtitle.setText(TimeUtils.formatDutyRange(holder.tv_subtitle.getContext(), data.dutyStart, data.dutyEnd));
        } else {
            name = TextUtils.isEmpty(data.checkName) ? " " : data.checkName;
            holder.tv_subtitle.setText(String.format("完成时间：%s", TimeUtils.formatTime(data.finishTime, "HH:mm")));
        }

        holder.task_bottom_title.setText(buildColoredText("巡检人： ", name));
        holder.iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = "tel:" + (TextUtils.isEmpty(data.staffTel) ? "" : data.staffTel);
                callPhone(view.getContext(), phone);
            }
        });
    }

    /**
     * action 1 sends the remark with confirmCheckTask through submitSubTask. Any other action
     * value sends it with takeCheckTask through confirmSubTask.
     */
    private void showConfirmDialog(View v, final InspectionTaskData data, final int position, final int action) {
        final InspectionConfirmCheckTaskDialog dialog = new InspectionConfirmCheckTaskDialog(fragment.getContext(), action);
        dialog.setOnSubmitListener(new InspectionConfirmCheckTaskDialog.OnSubmitListener() {
            @Override
            public void onSubmit(View v, String remark) {
                // The dialog is made busy and non-cancelable, and the pressed view is disabled, so
                // the same remark cannot be sent twice while the request runs. The v here is the
                // dialog's view passed to onSubmit.
                dialog.setLoading(true);
                dialog.setCancelable(false);
                v.setEnabled(false);
                if (action == 1) {
                    submitSubTask(v, remark, data, dialog, position);
                } else {
                    confirmSubTask(v, remark, data, dialog, position);
                }
            }
        });
        dialog.show();
    }

    /**
     * The request runs on the IO scheduler and its callbacks on the main thread, so they can touch
     * the dialog, list and Snackbar. The Subscriber is raw, so onNext casts each item to
     * ResponseBody.
     */
    private void confirmSubTask(final View button, String remark, final InspectionTaskData data, final InspectionConfirmCheckTaskDialog dialog, final int position) {
        ObjectBaseData baseData = RequestBuilder.buildTakeCheckTask(userInfo.getCompanyCode(), data.typeFlag, data.taskId, "2", "1", remark);
        PmsApiService taskService = ApiServiceFactory.create(PmsApiService.class);
        Observable<ResponseBody> confirmFlag = taskService.takeCheckTask(baseData);
        confirmFlag.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                Logger.log("onCompleted for InspectionConfirmCheckTaskDialog");
                // On completion, the dialog is reset and dismissed only if it is still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.setLoading(false);
                    button.setEnabled(true);
                    dialog.setCancelable(true);
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("onCompleted for InspectionConfirmCheckTaskDialog: %s", e.getMessage());
                if (dialog != null && dialog.isShowing()) {
                    dialog.setLoading(false);
                    dialog.setCancelable(true);
                    button.setEnabled(true);
                    dialog.dismiss();
                }
                // Network or HTTP errors reach here and are shown as a Snackbar with the
                // exception's message.
                Snackbar bar = Snackbar.make(fragment.getView(),
                        e.getMessage(), Snackbar.LENGTH_LONG);
                bar.getView().setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
                bar.show();
            }

            @Override
            public void onNext(Object obj) {
                ResponseBody responseBody = (ResponseBody) obj;

                try {
                    // The body holds JSON with a "head" member that is read as a string and parsed
                    // again. Only when resultcode is "0" is the task marked as taskStatus "5"
                    // locally.
                    String message = responseBody.string();
                    JSONObject object = new JSONObject(message);
                    if (object.has("head")) {
                        String head = object.getString("head");
                        JSONObject objectHead = new JSONObject(head);
                        if (objectHead.has("resultcode")) {
                            String code = objectHead.getString("resultcode");
                            // getString throws if errormsg is absent, so a head without it ends in
                            // the catch below, even when the code is "0".
                            String msg = objectHead.getString("errormsg");
                            if ("0".equals(code)) {
                                Logger.log("onCompleted for InspectionConfirmCheckTaskDialog: %s", "成功");
                                ContentValues cv = new ContentValues();
                                cv.put("taskStatus", "5");
                                int updateRow = database.update("deviceTask", cv, "taskID = ?", new String[]{data.taskId});
                                if (updateRow > 0) {
                                    Logger.log("COLUMN_STATUS OK");
                                    // The item at the position captured at bind time is removed. A
                                    // full refresh redraws the remaining rows with their new
                                    // indexes.
                                    if (!getItems().isEmpty()) {
                                        getItems().remove(position);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    Logger.log("COLUMN_STATUS Err");
                                }
                            } else {
                                Logger.log("onCompleted for InspectionConfirmCheckTaskDialog: %s", "失败");
                                Snackbar bar = Snackbar.make(fragment.getView(),
                                        msg, Snackbar.LENGTH_LONG);
                                bar.getView().setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
                                bar.show();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does the same as confirmSubTask but calls confirmCheckTask with a payload from
     * buildConfirmCheckTask. It also dismisses the dialog itself at the end of onNext.
     */
    private void submitSubTask(final View button, String remark, final InspectionTaskData data, final InspectionConfirmCheckTaskDialog dialog, final int position) {
        ObjectBaseData baseData = RequestBuilder.buildConfirmCheckTask(userInfo.getCompanyCode(), data.typeFlag, data.taskId, "2", "1", remark);
        PmsApiService taskService = ApiServiceFactory.create(PmsApiService.class);
        Observable<ResponseBody> confirmFlag = taskService.confirmCheckTask(baseData);
        confirmFlag.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                Logger.log("onCompleted for InspectionConfirmCheckTaskDialog");
                if (dialog != null && dialog.isShowing()) {
                    dialog.setLoading(false);
                    button.setEnabled(true);
                    dialog.setCancelable(true);
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("onCompleted for InspectionConfirmCheckTaskDialog: %s", e.getMessage());
                if (dialog != null && dialog.isShowing()) {
                    dialog.setLoading(false);
                    dialog.setCancelable(true);
                    button.setEnabled(true);
                    dialog.dismiss();
                }
                Snackbar bar = Snackbar.make(fragment.getView(),
                        e.getMessage(), Snackbar.LENGTH_LONG);
                bar.getView().setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
                bar.show();
            }

            @Override
            public void onNext(Object obj) {
                ResponseBody responseBody = (ResponseBody) obj;

                try {
                    String message = responseBody.string();
                    JSONObject object = new JSONObject(message);
                    if (object.has("head")) {
                        String head = object.getString("head");
                        JSONObject objectHead = new JSONObject(head);
                        if (objectHead.has("resultcode")) {
                            String code = objectHead.getString("resultcode");
                           String msg = objectHead.getString("errormsg");
                            if ("0".equals(code)) {
                                Logger.log("onCompleted for InspectionConfirmCheckTaskDialog: %s", "成功");
                                ContentValues cv = new ContentValues();
                                cv.put("taskStatus", "5");
                                int updateRow = database.update("deviceTask", cv, "taskID = ?", new String[]{data.taskId});
                                if (updateRow > 0) {
                                    Logger.log("COLUMN_STATUS OK");
                                    if (!getItems().isEmpty()) {
                                        getItems().remove(position);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    Logger.log("COLUMN_STATUS Err");
                                }
                            } else {
                                Snackbar bar = Snackbar.make(fragment.getView(),
                                        msg, Snackbar.LENGTH_LONG);
                                bar.getView().setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
                                bar.show();
                            }
                        } else {
                            // A head without resultcode is only logged, and the dialog is still
                            // dismissed after it.
                            Logger.log("onCompleted for InspectionConfirmCheckTaskDialog: %s", "失败");
                        }
                    }
                    // Once the dialog is dismissed here, onCompleted finds it not showing and
                    // skips its own reset.
                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls only when the listener reports permission and the runtime CALL_PHONE permission is
     * granted. Otherwise it does nothing. ACTION_CALL starts the call with no dialer step.
     */
    private void callPhone(Context v, String phone) {
        if (!TextUtils.isEmpty(phone) && permissionListener.hasPermission()) {
            Logger.log("mPermissionsListener true");
            if (ActivityCompat.checkSelfPermission(v, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Logger.log("Intent CallPhone %s", phone);
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(phone));
                v.startActivity(intent);
            }
        }
    }

    /**
     * Builds the label in grey (#aaaaaa) and the value in black (#000000) as one styled sequence.
     * Both strings are put into the HTML as they are.
     */
    private CharSequence buildColoredText(String name, String text) {
        return Html.fromHtml("<font color=\"#aaaaaa\">" + name + "</font>" + "<font color=\"#000000\">" + text + "</font>");
    }

    /**
     * The implementation is given to the constructor and asked, on each phone-icon tap, whether
     * calling is allowed.
     */
    public interface PermissionListener {
        boolean hasPermission();
    }
}
