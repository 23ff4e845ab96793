/*
 * Shows and edits one device inspection sub-task. onCreate reads the arguments set by newInstance.
 * initUI then opens the local BriteDatabase, binds an adapter to the shared items list and asks
 * the presenter for photos and standard items, and the presenter's callbacks fill items. Location
 * check-in, QR scan, watermarked photos, all-pass marking, jumps and reports are written straight
 * to the deviceSubTask, deviceTask, devicePic and waiting-task tables. Leaving through onBackClick
 * runs saveDataToSql, which stores new photos and, when the static needRefresh is set, recomputes
 * the sub-task's result and completion before the screen closes.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.response.InspectionAdvertisementData;
import com.jalnovia.propertycommunity.data.model.response.InspectionStandardJumpData;
import com.jalnovia.propertycommunity.data.model.response.InspectionStandardSubTitleData;
import com.jalnovia.propertycommunity.data.model.response.InspectionStandardTitleData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskItemData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.jalnovia.propertycommunity.data.model.response.UnknownReptile;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.zbar.lib.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.AddressModel;
import unnamed.AdvertisementImageDelegate;
import unnamed.AppPreferences;
import unnamed.ConfirmDialog;
import unnamed.ImageChooser;
import unnamed.ImageWatermark;
import unnamed.InspectionDetailAdapter;
import unnamed.InspectionDetailPresenter;
import unnamed.InspectionSubTaskView;
import unnamed.JumpReasonDialog;
import unnamed.ListItem;
import unnamed.Logger;
import unnamed.LocationHelper;
import unnamed.PermissionDialog2;
import unnamed.RepairItem;
import unnamed.SqlMapper;
import unnamed.Subscribe;
import unnamed.TimeUtils;

/**
 * Is its own listener for chosen image paths, Baidu location readings, presenter results and
 * photo-tile selections, so those callbacks land on the fields below.
 */
public class InspectionDetailFragment extends BaseFragment implements ImageChooser.OnImagePathListener,
        BDLocationListener, InspectionSubTaskView, AdvertisementImageDelegate.ImageSelectedListener {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rc_detail_standard)
    RecyclerView detailRecycler;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    public InspectionDetailPresenter presenter;
    /**
     * Its component is the bus that delivers RepairItem events to Event. onCreate registers this
     * fragment there and onDestroy unregisters it.
     */
    @Inject
    public AddressModel eventBus;
    @Bind(R.id.tv_controls_container)
    TextView tv_loc_tips;
    @Bind(R.id.fab_location)
    FloatingActionButton fab;
    @Bind(R.id.fabtoolbar)
    FooterLayout mFabToolbar;
    @Bind(R.id.rl_scan_container)
    View topScanView;

    private String jumpReason;   // 跳检原因
    private String devName;   // 设备名称
    private String subDesc;   //补充说明
    private String devId;  // 设备id
    /**
     * devState "1" makes the exit check in saveDataToSql call updateItemStatus(1), which judges
     * completeness by empty item text. Any other value calls updateItemStatus(0), which judges by
     * item result and also keeps subResult and the task's badNum in step.
     */
    private String devState;
    /**
     * fragmentTag 3, 4, 5, 7, 8 and 9 make the screen read-only: no menu, no add tiles and no save
     * on back. 7, 8 and 9 also skip the taskId lookup and the scan banner. Only 0 and 2 can show
     * the check-in controls.
     */
    private int fragmentTag;
    /**
     * Together with devId it keys the deviceSubTask row. queryTaskId, isSubStatusDone and the
     * taskID lookup in saveSubTaskStatus match on subTaskID alone.
     */
    private String subTaskId;
    /**
     * "0" is the editable detail, with the detail menu, add tiles, save on back and the scan
     * banner. "1" and "3" put a jump-reason row first and skip the photo load. "3" also offers
     * cancel-jump. "2" hides an empty photo list.
     */
    private String itemTag;
    private AppPreferences userInfo;
    private BriteDatabase db;
    /**
     * Set before each onBackPressed issued here. Once it is true, onBackClick no longer saves and
     * returns false.
     */
    private boolean finished;
    /**
     * Time of the latest location reading. saveCheckIn falls back to the current time when no
     * reading has arrived.
     */
    private String checkInTime;

    /**
     * Built in initUI over items and db. refreshAdapter and the handler redraw single rows, while
     * showStandardList and a restored list replace the whole data set.
     */
    InspectionDetailAdapter adapter;
    /**
     * The adapter's rows in display order: rows appended by the presenter callbacks, or the list
     * restored from saved state. onImagePath, the handler and saveDataToSql expect the photo rows
     * at index 0 (type "5") and index 1 (type "2").
     */
    List<ListItem> items = new ArrayList<>();

    /**
     * Metres to the device, as a string. It starts as the stored value from the sub-task data and
     * is replaced by each computed reading. An empty string means no check-in record, and
     * checkInClick then does nothing.
     */
    private String distance;   // 距离设备位置
    /**
     * Null when the sub-task has no coordinates, in which case onReceiveLocation never computes a
     * distance.
     */
    private LatLng location;  // 设备位置

    /**
     * Created lazily on the first pick, or in onCreate when saved state shows one existed. It is
     * handed every activity result.
     */
    private ImageChooser imageChooser;
    /**
     * Number of photo tiles, including the "add" tiles, at load time, less any add tile dropped
     * since. saveDataToSql rewrites photos only when the current count differs from this.
     * Example: 2 add tiles plus 3 photos gives 5.
     */
    private int picCount;

    /**
     * "2" and "3" make the screen read-only, like the read-only fragmentTag values. They also hide
     * the check-in controls, the scan banner and an empty photo list.
     */
    private String status;
    /**
     * Parent task of the sub-task, read from deviceSubTask in initUI. It stays null for
     * fragmentTag 7, 8 and 9, which makes saveWaitTask and queryBadNum return early.
     */
    private String taskId;

    /**
     * True when the sub-task data carries a task type. initUI then marks the sub-task scanned
     * without a QR scan.
     */
    private boolean hasTaskType;
    /**
     * With isScanned, the values "1" and "0" show the scan banner for an editable detail whose
     * device has not been scanned yet.
     */
    private String needScan;
    private String isScanned;

    /**
     * Argument that enables the location check-in controls, together with fragmentTag 0 or 2 and a
     * status other than "2" or "3".
     */
    private boolean checkIn = false;

    /**
     * Set whenever this screen changes stored data: scan, check-in, all-pass or reported status.
     * It is static, so every instance and any other class share it. When it is set at exit,
     * saveDataToSql runs updateItemStatus before closing, and updateItemStatus resets it when it
     * closes without marking the sub-task done.
     */
    public static boolean needRefresh = false;
    /**
     * Packs the arguments that onCreate reads back under the same keys. data goes in as a
     * Serializable and supplies the device id, names, coordinates, distance and scan state.
     */
    public static Fragment newInstance(String devState, String itemTag, int fragmentTag,
                                       boolean checkIn, String status, InspectionSubTaskData data) {
        InspectionDetailFragment fragment = new InspectionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("devState", devState);
        bundle.putString("itemTag", itemTag);
        bundle.putString("status", status);
        bundle.putInt("fragmentTag", fragmentTag);
        bundle.putBoolean("checkIn", checkIn);
        bundle.putSerializable("data", data);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_inspection_detail_2;
    }

    @Override
    protected void initUI(View view) {
        // Needed for onCreateOptionsMenu to be called. The title text goes into tv_title, not into
        // the toolbar.
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            tv_title.setText(devName);
        }

        // The database must exist before the adapter is built, because the adapter is given db. A
        // view made again (back from the map) keeps the one opened first; onDetach closes it.
        if (db == null) db = SqlBrite.create().wrapDatabaseHelper(new DbOpenHelper(getContext()));
        db.setLoggingEnabled(true);
        userInfo = new AppPreferences(getContext());

        adapter = new InspectionDetailAdapter(getActivity(), getView(), db,
                itemTag, devState, fragmentTag, subTaskId, status, this);
        detailRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        detailRecycler.setAdapter(adapter);

        // The view is attached before any load so that the presenter's callbacks reach this
        // fragment; onDetach detaches it.
        presenter.attachInspectionView(this);

        // Empty items means a fresh load. A list restored in onCreate is shown as it is, so the
        // presenter is not asked again after a recreation.
        if (items.isEmpty()) {
            if ("1".equals(itemTag) || "3".equals(itemTag)) {
                // The jump-reason row goes first, with a fixed text when the reason is empty. No
                // photo rows are loaded for these tags.
                items.add(new InspectionStandardJumpData(jumpReason.isEmpty() ? "跳检原因未知" : jumpReason));
                presenter.loadStandardList(devId, subTaskId);
            } else {
                presenter.loadPicList(devId, subTaskId);
            }
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

        // taskId is needed by the badNum, report and waiting-task code. queryTaskId throws
        // AssertionError if the sub-task row is missing.
        if (fragmentTag != 7 && fragmentTag != 8 && fragmentTag != 9) {
            taskId = queryTaskId();
        }

        // Check-in controls for an editable, unfinished sub-task. Location tracking starts, and
        // the tip text shows the distance stored by the last check-in, or a no-record text when
        // that distance is empty.
        if (checkIn && (fragmentTag == 0 || fragmentTag == 2)
                && !"2".equals(status) && !"3".equals(status)) {
            initLocation();
            mFabToolbar.setFab(fab);
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideFabToolbar();
                }
            });
            if (distance.isEmpty()) {
                tv_loc_tips.setText("无签到记录!");
            } else {
                tv_loc_tips.setText(String.format("上次%s米", distance));
            }

            tv_loc_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFabToolbar.a();
                }
            });
            // The device's own position, as the sub-task gives it, on the map screen.
            view.findViewById(R.id.btn_baidu_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity must implement InspectionBaiduFragment.BaiduCallback. The
                    // coordinates passed are the stored strings from the arguments.
                    InspectionSubTaskData data = (InspectionSubTaskData) getArguments().getSerializable("data");
                    ((InspectionBaiduFragment.BaiduCallback) getActivity()).showBaiduMap(data.latitude, data.longitude);
                }
            });
        }

        // A sub-task with a task type is marked scanned each time the view is built. Otherwise the
        // scan banner appears for an editable detail that needs a scan and has none yet.
        if (hasTaskType) {
            if (markScanned()) {
                needRefresh = true;
                showSnackbar("扫描成功！");
            } else {
                showSnackbar("扫描失败，请重新扫描！");
            }
        } else if (!"2".equals(status) && !"3".equals(status) && fragmentTag != 7 && fragmentTag != 8 && fragmentTag != 9) {
            if ("0".equals(itemTag) && "1".equals(needScan) && "0".equals(isScanned)) {
                // 未扫描
                topScanView.setVisibility(View.VISIBLE);
                topScanView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startScan();
                    }
                });
            }
        }

    }

    /**
     * Opens the scanner with request code 200 only once camera permission is held. Otherwise
     * checkCameraPermission asks for it under code 130, and onRequestPermissionsResult calls this
     * method again.
     */
    private void startScan() {
        if (checkCameraPermission()) {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            intent.putExtra("type", "inspection");
            startActivityForResult(intent, 200);
        }
    }


    /**
     * Bound to btn_check_in. It restarts location so that a newer reading can replace distance for
     * the next tap, but the current tap saves the value already held.
     */
    @OnClick(R.id.btn_check_in)
    void checkInClick() {
        Logger.d("checkInClick  ---- btn_check_in ");
        LocationHelper.start();
        // Example: a distance of "12.6" is saved as "13" and shown as 13 metres. An empty distance
        // leaves everything untouched.
        if (!distance.isEmpty()) {
            double dis = Double.parseDouble(distance);
            Logger.d("最近距离%s米", dis);
            String tips = "签到失败，请重新签到";
            // The tip text changes and needRefresh is set only when the deviceSubTask row was
            // updated.
            if (saveCheckIn("" + Math.round(dis))) {
                tips = String.format("离设备距离%s米", Math.round(dis));
                tv_loc_tips.setText(String.format("上次%s米", Math.round(dis)));
                needRefresh = true;   // 设置签到标记
            }
            showSnackbar(tips);
        }
    }


    /**
     * Exit check run by saveDataToSql. Both Observable.from chains run synchronously on the
     * calling thread, so the trailing unsubscribe only releases finished subscriptions. The first
     * chain, which acts only for type 0, brings subResult and the task's badNum in line with
     * whether any item has result "2". The second chain decides whether to offer marking the
     * sub-task done, then closes the screen.
     */
    private void updateItemStatus(final int type) {

        Observable.from(items)
                .map(new Func1<ListItem, Boolean>() {
                    @Override
                    public Boolean call(ListItem o) {
                        Boolean b = false;
                        if (o instanceof InspectionSubTaskItemData && type != 1) {
                            InspectionSubTaskItemData inspectionSubTaskItemData = (InspectionSubTaskItemData) o;
                            if (inspectionSubTaskItemData != null) {
                                Logger.d("inspectionSubTaskItemData.itemResult %s", inspectionSubTaskItemData.itemResult);
                                b = "2".equals(inspectionSubTaskItemData.itemResult);
                            }
                        }
                        return b;
                    }
                })
                .contains(true)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean hasBad) {
                        // Only a change of state touches the database. Bad items with a row not
                        // marked bad raise badNum by one and set result "1". No bad items with a
                        // row marked bad lower badNum by one and set result "0". Example: a badNum
                        // of "2" becomes 3 or 1.
                        if (type != 1) {
                            if (hasBad) {
                                Logger.d("存在异常");
                                if (!isSubResultBad()) {
                                    Logger.d("数据库中不是异常");
                                    // 改变
                                    if (updateSubTaskField("subResult", "1")) {
                                        Logger.d("更改数据库为异常设备");
                                        String badNum = queryBadNum();
                                        if (TextUtils.isEmpty(badNum)) badNum = "0";
                                        if (updateTaskBadNum(1, badNum)) {
                                            Logger.d("updateTableBadNum ok");
                                        } else {
                                            Logger.d("updateTableBadNum ss");
                                        }
                                    } else {
                                        Logger.d("更改数据库为异常设备失败");
                                    }
                                }
                            } else {
                                Logger.d("不存在异常");
                                if (isSubResultBad()) {
                                    Logger.d("数据库中异常");
                                    if (updateSubTaskField("subResult", "0")) {
                                        Logger.d("更改为正常");
                                        String badNum = queryBadNum();
                                        if (TextUtils.isEmpty(badNum)) badNum = "0";
                                        if (updateTaskBadNum(0, badNum)) {
                                            Logger.d("updateTableBadNum-- ok");
                                        } else {
                                            Logger.d("updateTableBadNum-- ss");
                                        }
                                    } else {
                                        Logger.d("更改为正常失败");
                                    }
                                }
                            }
                        }

                        return null;
                    }
                })
                .subscribe()
                .unsubscribe();

        // This pass looks for unfinished items. With type 1 that means an item with empty
        // itemText; otherwise an item with result "0".
        Observable.from(items)
                .map(new Func1<ListItem, Boolean>() {
                    @Override
                    public Boolean call(ListItem o) {
                        Boolean b = false;
                        if (o instanceof InspectionSubTaskItemData) {
                            if (type == 1) {
                                InspectionSubTaskItemData inspectionSubTaskItemData = (InspectionSubTaskItemData) o;
                                b = TextUtils.isEmpty(inspectionSubTaskItemData.itemText);
                            } else {
                                InspectionSubTaskItemData inspectionSubTaskItemData = (InspectionSubTaskItemData) o;
                                b = inspectionSubTaskItemData.itemResult.equals("0");

                            }
                        }
                        return b;
                    }
                })
                .contains(true)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean hasItem) {
                        Logger.d("contains true %s", hasItem);
                        Boolean b = true;
                        // With nothing unfinished, the outcome is whether subStatus is already
                        // "1". With something unfinished the outcome is true, which means close
                        // without asking.
                        if (!hasItem) {
                            Cursor c = db.query("SELECT subStatus FROM deviceSubTask WHERE devId = ? AND subTaskID = ?", devId, subTaskId);
                            try {
                                if (!c.moveToNext()) {
                                    throw new AssertionError("No rows");
                                }
                                String status = c.getString(0);
                                b = !TextUtils.isEmpty(status) && "1".equals(status);
                            } finally {
                                c.close();
                            }
                        }
                        return b;
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        Logger.d("is boolean " + b);
                        // The sub-task is queued in deviceWaitTask before either branch, whether
                        // or not the user confirms.
                        saveWaitTask("deviceWaitTask");
                        // false here means every item is filled but the sub-task is not yet done,
                        // so the user is asked. Confirming marks it done through
                        // saveSubTaskStatus(true); cancelling closes the screen without marking
                        // it.
                        if (!b) {
                            final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                            confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(View view) {
                                    view.setEnabled(false);
                                    view.setClickable(false);
                                    saveSubTaskStatus(true);
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void onCancel(View view) {
                                    confirmDialog.dismiss();
                                    needRefresh = false;
                                    finished = true;
                                    getActivity().onBackPressed();
                                }
                            });

                            confirmDialog.show();
                        } else {
                            needRefresh = false;
                            finished = true;
                            getActivity().onBackPressed();
                        }
                    }
                })
                .unsubscribe();
    }


    /**
     * Sets subStatus to "1" (done) or "0" and moves the parent task's checkNum up or down by one,
     * then closes the screen. If done is requested and the row is already done, it closes without
     * touching the counts, so checkNum is not raised twice for one sub-task.
     */
    private void saveSubTaskStatus(final boolean done) {
        Logger.d("editSave............");
        if (done && isSubStatusDone()) {
            finished = true;
            getActivity().onBackPressed();
        } else {
            updateSubTaskField("subStatus", done ? "1" : "0");
            // Looks up taskID, then that task's checkNum. An empty taskID yields false, and the
            // screen still closes. Unsubscribing right after subscribe keeps these query streams
            // from reacting to later table changes.
            db.createQuery(
                    "deviceSubTask",
                    "SELECT taskID FROM deviceSubTask WHERE subTaskID = ?", subTaskId)
                    .map(new Func1<SqlBrite.Query, String>() {
                        @Override
                        public String call(SqlBrite.Query query) {
                            Cursor c = query.run();
                            try {
                                if (!c.moveToNext()) {
                                    throw new AssertionError("No rows");
                                }
                                return c.getString(0);
                            } finally {
                                c.close();
                            }
                        }
                    })
                    .flatMap(new Func1<String, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(final String taskId) {
                            Logger.d("TaskId %s", taskId);
                            if (!TextUtils.isEmpty(taskId)) {
                                return db.createQuery(
                                        "deviceTask",
                                        "SELECT checkNum FROM deviceTask WHERE taskID = ?", taskId)
                                        .map(new Func1<SqlBrite.Query, String>() {
                                            @Override
                                            public String call(SqlBrite.Query query) {
                                                Cursor c = query.run();
                                                try {
                                                    if (!c.moveToNext()) {
                                                        throw new AssertionError("No rows");
                                                    }
                                                    return c.getString(0);
                                                } finally {
                                                    c.close();
                                                }
                                            }
                                        })
                                        .map(new Func1<String, Boolean>() {
                                            @Override
                                            public Boolean call(String checkNum) {
                                                // update checkNum
                                                Logger.d(checkNum);
                                                // Example: a checkNum of "4" becomes "5" when done
                                                // and "3" otherwise. An empty value counts as 0,
                                                // giving "1" or "-1".
                                                int mN = 0;
                                                if (!TextUtils.isEmpty(checkNum)) mN = Integer.parseInt(checkNum);
                                                if (done) {
                                                    mN += 1;
                                                } else {
                                                    mN -= 1;
                                                }

                                                String mNumber = String.valueOf(mN);

                                                return updateTaskField("checkNum",
                                                        mNumber, taskId);
                                            }
                                        });
                            } else {
                                return Observable.just(false);
                            }

                        }
                    })
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                Logger.d("check No. save success");
                            } else {
                                Logger.d("check No. save error");
                            }
                            finished = true;
                            getActivity().onBackPressed();
                        }
                    })
                    .unsubscribe();
        }
    }

    /**
     * Adds or removes one bad device on the parent task and sets the task's result to "1" or "0"
     * with it. Callers pass the current badNum with an empty value mapped to "0", since
     * Integer.valueOf would throw on an empty string. Returns whether a deviceTask row changed.
     */
    private boolean updateTaskBadNum(int type, String currentBadNum) {
        int badNum = Integer.valueOf(currentBadNum);
        Logger.d("COLUMN_BAD_NUM %d", badNum);
        ContentValues content = new ContentValues();
        if (type == 1) {
            content.put("result", "1");
            badNum += 1;
            content.put("badNum", badNum);
        } else {
            content.put("result", "0");
            badNum -= 1;
            content.put("badNum", badNum);
        }

        int count = db.update("deviceTask", content, "taskID = ?", taskId);

        return count > 0;
    }


    /**
     * Writes one column on this device's sub-task row. Returns true when at least one row was
     * updated.
     */
    private boolean updateSubTaskField(String column, String value) {
        ContentValues content = new ContentValues();
        content.put(column, value);
        int count = db.update("deviceSubTask", content, "devId = ? AND subTaskID = ?", devId, subTaskId);
        return count > 0;
    }

    /**
     * Same for the deviceTask row of the given task id, which saveSubTaskStatus takes from its
     * query rather than from the field.
     */
    private boolean updateTaskField(String column, String value, String taskId) {
        ContentValues content = new ContentValues();
        content.put(column, value);
        int count = db.update("deviceTask", content, "taskID = ?", taskId);
        return count > 0;
    }

    /**
     * Marks the parent task as reported ("1" from Event) and, on success, sets needRefresh so that
     * the exit check runs.
     */
    private void postTaskStatus(String status, String nextTaskId) {
        ContentValues content = new ContentValues();
        content.put("postStatus", status);
        // An empty next task id leaves the stored nextTaskId as it was.
        if (!TextUtils.isEmpty(nextTaskId))
            content.put("nextTaskId", nextTaskId);
        int count = db.update("deviceTask", content, "taskID = ?", taskId);
        if (count > 0) {
            Logger.d("COLUMN_POST_STATUS OK");
            needRefresh = true;
        } else {
            Logger.d("COLUMN_POST_STATUS Err");
        }

    }


    /**
     * Returns true when scanning may start now. On API 23 and above without camera permission, it
     * requests the permission under code 130 and returns false. It goes through an explanatory
     * dialog first when the system advises a rationale, and the answer comes back in
     * onRequestPermissionsResult.
     */
    private boolean checkCameraPermission() {     //检查摄像头权限
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!permissions.isEmpty()) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    final PermissionDialog2 dialog = new PermissionDialog2(getContext(), "需要您提供相机权限以便您快速扫描二维码");
                    final List<String> finalPermissions = permissions;
                    dialog.setOnConfirmListener(new PermissionDialog2.OnPermissionConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            requestPermissions(finalPermissions.toArray(new String[finalPermissions.size()]), 130);
                        }
                    });
                    dialog.show();
                } else {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), 130);
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Records a successful scan with the current time on the sub-task row. Returns true when a row
     * changed.
     */
    private boolean markScanned() {
        ContentValues content = new ContentValues();
        content.put("isScan", "1");
        content.put("scanTime", TimeUtils.format(TimeUtils.DEFAULT_PATTERN));
        int count = db.update("deviceSubTask", content, "devId = ? AND subTaskID = ?", devId, subTaskId);
        return count > 0;
    }

    private void hideFabToolbar() {
        mFabToolbar.b();
    }


    /**
     * Parent taskID of the sub-task. Throws AssertionError when no row matches, so the sub-task
     * must already be stored locally.
     */
    private String queryTaskId() {
        Cursor c = db.query("SELECT taskID FROM deviceSubTask WHERE subTaskID = ?", subTaskId);
        try {
            if (!c.moveToNext()) {
                throw new AssertionError("No rows");
            }
            return c.getString(0);
        } finally {
            c.close();
        }
    }


    /**
     * Writes checkIn "1", the rounded distance and the time of the location reading that produced
     * it. The time falls back to now when no reading has arrived, and that fallback is kept for
     * later taps.
     */
    private boolean saveCheckIn(String distance) {
        if (TextUtils.isEmpty(checkInTime))
            checkInTime = TimeUtils.format(TimeUtils.DEFAULT_PATTERN);
        ContentValues content = new ContentValues();
        content.put("checkIn", "1");
        content.put("distance", distance);
        content.put("recTime", checkInTime);
        int count = db.update("deviceSubTask", content, "devId = ? AND subTaskID = ?", devId, subTaskId);

        return count > 0;
    }


    /**
     * Location callback. The reading's time is always kept. A distance is computed only when the
     * device has coordinates, and tracking then stops until checkInClick restarts it.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        checkInTime = bdLocation.getTime();
        Logger.d(bdLocation.getAddrStr() + ":" + bdLocation.getLatitude() + ":" + bdLocation.getLongitude()
                + "时间：" + bdLocation.getTime());
        if (location != null) {   // 如果设备位置存在，则进行位置判断
            LatLng current = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // Straight-line metres from the device to the reading, stored as a string such as
            // "12.6" that checkInClick parses and rounds.
            distance = "" + DistanceUtil.getDistance(location, current);
            LocationHelper.stop();
        }
    }

    /**
     * Sets this fragment as the listener and starts tracking only when LocationHelper has no
     * client yet. An existing client keeps its current listener.
     */
    private void initLocation() {
        // 还未初始化定位相关对象则进行初始化
        if (LocationHelper.getClient() == null) {
            checkLocationPermission();   //开启定位权限
            // 初始化定位
            LocationHelper.init(getContext());
            LocationHelper.setListener(this);
            //开启定位
            LocationHelper.start();
        }
    }


    /**
     * Queues the task and sub-task, with company and staff from preferences, in the given waiting
     * table. It is skipped when either id is empty. CONFLICT_REPLACE replaces a conflicting row
     * instead of failing.
     */
    private void saveWaitTask(String tableName) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(subTaskId)) return;
        ContentValues contentValues = new ContentValues();
        contentValues.put("taskID", taskId);
        contentValues.put("subTaskID", subTaskId);
        contentValues.put("companyCode", userInfo.getCompanyCode());
        contentValues.put("staffId", userInfo.getStaffId());

        long dbStatus = db.insert(tableName, contentValues,
                SQLiteDatabase.CONFLICT_REPLACE);
        // insert returns -1 on failure and the new row id otherwise.
        if (dbStatus >= 0) {
            Logger.d("task save success %s", tableName);
        } else {
            Logger.d("task save error %s", tableName);
        }
    }


    /**
     * Needs the fragment's view to exist. The snackbar's background is set to the primary colour.
     */
    private void showSnackbar(String snackbarTitle) {
        Snackbar snackbar = Snackbar.make(getView(), snackbarTitle, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * True when the sub-task row is already done ("1"). Throws AssertionError when there is no
     * row.
     */
    private boolean isSubStatusDone() {
        Cursor c = db.query("SELECT subStatus FROM deviceSubTask WHERE subTaskID = ?", subTaskId);
        try {
            if (!c.moveToNext()) {
                throw new AssertionError("No rows");
            }
            String status = c.getString(0);
            return status.equals("1");
        } finally {
            c.close();
        }
    }

    /**
     * True when subResult is "1" (bad) for this device and sub-task. Throws AssertionError when
     * there is no row.
     */
    private boolean isSubResultBad() {
        Cursor c = db.query("SELECT subResult FROM deviceSubTask WHERE devId = ? AND subTaskID = ?", devId, subTaskId);
        try {
            if (!c.moveToNext()) {
                throw new AssertionError("No rows");
            }
            String result = c.getString(0);
            return !TextUtils.isEmpty(result) && "1".equals(result);
        } finally {
            c.close();
        }
    }

    /**
     * The task's current badNum as text. Returns null without a taskId, which callers treat as
     * "0".
     */
    private String queryBadNum() {
        if (TextUtils.isEmpty(taskId)) return null;
        Cursor c = db.query("SELECT badNum FROM deviceTask WHERE taskID = ?", taskId);
        try {
            if (!c.moveToNext()) {
                throw new AssertionError("No rows");
            }
            return c.getString(0);
        } finally {
            c.close();
        }
    }


    /**
     * Adds a chosen photo to the list selected by the static picType, then watermarks it on a
     * background thread and reports back through handler. The tile shows at once; the handler then
     * refreshes the row on success or takes the tile out again on failure.
     */
    @Override
    public void onImagePath(final String path) {
        Logger.d("OnImagePathListener");
        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        String selectFileName = "kbridge_select_" +
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) +
                ".jpg";

        final String finalPath;
        // Paths without "Portrait" are written as a new timestamped copy under
        // ImageChooser.SAVE_DIR. Otherwise the watermark is written over the file in place.
        if (!path.contains("Portrait")) {
            finalPath = ImageChooser.SAVE_DIR + selectFileName;
        } else {
            finalPath = path;
        }

        final InspectionSubTaskPicData pic = new InspectionSubTaskPicData();
        pic.picUrl = finalPath;
        // picId is the current time in milliseconds. The tile's type decides which list the
        // handler searches on failure.
        pic.picId = "" + System.currentTimeMillis();
        pic.picName = new File(finalPath).getName();
        pic.type = picType;

        Logger.d("--------InspectionSubTaskPicData type:%s----------",pic.type);

        // Type "5" goes to row 0 and type "2" to row 1, just before the trailing add tile. Any
        // other type adds no tile but is still watermarked.
        if ("5".equals(picType)) {
            InspectionAdvertisementData data = (InspectionAdvertisementData) this.items.get(0);
            data.picData.add(data.picData.size() - 1, pic);
            // A list may hold 9 tiles. Example: 8 photos and the add tile make 9; the new photo
            // makes 10, so the add tile is dropped and picCount drops with it.
            if (data.picData.size() > 9) {
                data.picData.remove(data.picData.size() - 1);
                picCount--;
            }
        } else if ("2".equals(picType)) {
            InspectionAdvertisementData data = (InspectionAdvertisementData) this.items.get(1);
            data.picData.add(data.picData.size() - 1, pic);
            if (data.picData.size() > 9) {
                data.picData.remove(data.picData.size() - 1);
                picCount--;
            }
        }


        Logger.d("finalProPath : %s", finalPath);
        Logger.d("path : %s", path);

        // metrics and pic are captured as finals for the worker thread, which touches no views and
        // only posts a message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isMark = ImageWatermark.mark(path, finalPath, "AirPMS " + TimeUtils.format(TimeUtils.DEFAULT_PATTERN),
                        Color.BLUE, 80, 0, false, metrics);
                Logger.d("isMark.......... %s", isMark);
                if (isMark) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.obtainMessage(2, pic).sendToTarget();
                }
            }
        }).start();

    }


    /**
     * Built with the thread that creates the fragment. what 1 means the watermark succeeded;
     * anything else is treated as failure, which takes the photo out again. onDestroy clears
     * pending messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                refreshAdapter();
            } else {
                // Failure path: the photo is removed from the list its type points to, and an add
                // tile is put back if that list had lost it. Example: with 9 photos, one failed
                // photo leaves 8, then an add tile is appended and picCount rises by one.
                InspectionSubTaskPicData pic = (InspectionSubTaskPicData) msg.obj;
                List<InspectionSubTaskPicData> picData = ((InspectionAdvertisementData) items.get("2".equals(pic.type) ? 1 : 0)).picData;
                picData.remove(pic);
                if (!"add".equals(picData.get(picData.size() - 1).smallUrl)) {
                    InspectionSubTaskPicData add = new InspectionSubTaskPicData();
                    add.smallUrl = "add";
                    add.type = pic.type;
                    picData.add(add);
                    picCount++;
                }
                refreshAdapter();
                showSnackbar("添加图片失败请重新添加");
            }
        }
    };


    /**
     * Opens the image chooser once storage and camera permissions are held. If they are not,
     * checkStoragePermission asks under code 125, and this method runs again from
     * onRequestPermissionsResult.
     */
    private void addPicture() {
        if (checkStoragePermission()) {
            // Counts the tiles of row 0 less its add tile. Nine or more photos there block adding,
            // whichever type was chosen.
            if (((InspectionAdvertisementData) items.get(0)).picData.size() - 1 >= 9) {
                showSnackbar("最多支持9张图片，如需更改长按图片删除后添加！");
            } else {
                if (imageChooser == null) {
                    initImageChooser();
                }
                imageChooser.open();
            }
        }
    }

    // 检查存储权限
    private boolean checkStoragePermission() {
        // Returns true when images may be picked now. Otherwise it requests the missing storage
        // and camera permissions under code 125 and returns false, going through a rationale
        // dialog when the system advises one for either permission.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (!permissions.isEmpty()) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    final PermissionDialog2 dialog = new PermissionDialog2(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
                    final List<String> finalPermissions = permissions;
                    dialog.setOnConfirmListener(new PermissionDialog2.OnPermissionConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            requestPermissions(finalPermissions.toArray(new String[finalPermissions.size()]), 125);

                        }
                    });
                    dialog.show();
                } else {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), 125);
                }
                return false;
            }
        }
        return true;
    }

    // 检查位置权限
    private boolean checkLocationPermission() {
        // Same pattern for coarse location, under request code 129.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!permissions.isEmpty()) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    final PermissionDialog2 dialog = new PermissionDialog2(getContext(), "需要您提供定位权限以便您签到");
                    final List<String> finalPermissions = permissions;
                    dialog.setOnConfirmListener(new PermissionDialog2.OnPermissionConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            requestPermissions(finalPermissions.toArray(new String[finalPermissions.size()]), 129);
                        }
                    });
                    dialog.show();
                } else {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), 129);
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Type of the list the next chosen photo belongs to ("5" or "2"). It is set by onImageSelected
     * and read by onImagePath and refreshAdapter, and being static it is shared by every instance.
     */
    public static String picType = "";

    /**
     * Called with the tapped photo list's type. The type is stored before addPicture so that the
     * chosen image lands in that list.
     */
    @Override
    public void onImageSelected(String type) {

        InspectionDetailFragment.picType = type;
        Logger.d("--------addPicture type:%s----------",type);
        addPicture();
    }

    /**
     * Injection must come first, because the presenter and eventBus are used below and in initUI.
     * Bus registration is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        // Arguments are read here so that initUI finds devId, subTaskId, the tags and status
        // already set.
        if (getArguments() != null) {
            InspectionSubTaskData data = (InspectionSubTaskData) getArguments().getSerializable("data");
            if (data != null) {
                devId = data.devId;
                jumpReason = data.jumpReason;
                devName = data.devName;
                subDesc = data.subDesc;
                subTaskId = data.subTaskId;
                distance = data.distance;

                needScan = data.needScan;
                isScanned = data.isScan;

                String latitude = data.latitude;
                String longitude = data.longitude;

                // Coordinates are kept only when both parts are present. A non-numeric value makes
                // parseDouble throw.
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                }

                if (!TextUtils.isEmpty(data.taskType)){
                    hasTaskType = true;
                }
            }
            // The tags and status are read whether or not data is present.
            devState = getArguments().getString("devState");
            itemTag = getArguments().getString("itemTag");
            fragmentTag = getArguments().getInt("fragmentTag");
            checkIn = getArguments().getBoolean("checkIn");
            status = getArguments().getString("status");
        }

        // The chooser is rebuilt before its state is restored, because onSaveInstanceState writes
        // the marker key only when a chooser existed. The restored items let initUI skip the
        // presenter.
        if (savedInstanceState != null) {   // 从低内存状态恢复
            if (savedInstanceState.containsKey("ImageChooser")) {
                initImageChooser();
                imageChooser.restoreState(savedInstanceState);
            }
            if (savedInstanceState.containsKey("InspectionDetailFragment.DATA")) {
                items = (List<ListItem>) savedInstanceState.getSerializable("InspectionDetailFragment.DATA");
            }
        }


        eventBus.getComponent().register(this);
    }

    /**
     * Square 500 by 500 output with crop off and custom mode on. This fragment receives the chosen
     * path.
     */
    private void initImageChooser() {
        imageChooser = new ImageChooser(getActivity(), this);
        imageChooser.getOptions().setCrop(false);
        imageChooser.getOptions().setAspectX(1);
        imageChooser.getOptions().setAspectY(1);
        imageChooser.getOptions().setOutputX(500);
        imageChooser.getOptions().setOutputY(500);
        imageChooser.getOptions().setCustom(true);
        imageChooser.setListener(this);
        Logger.d("initImageChooser");
    }


    /**
     * Every result goes to the image chooser first. Scan results are recognised by resultCode 200.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageChooser != null) {
            imageChooser.handleResult(requestCode, resultCode, data);
        }

        if (200 == resultCode) {
            String qrResult = "";
            int index = 0;
            if (data.hasExtra("result")) {
                qrResult = data.getStringExtra("result");
            }
            if (data.hasExtra("index")) {
                index = data.getIntExtra("index", 0);
            }
            String id = "";
            try {
                // The QR text must be JSON with EQUIP_ID; any other text leaves id empty and
                // nothing is shown. Example: {"EQUIP_ID":"A1"} scanned on device A1 marks it
                // scanned and hides the banner, while on another device it shows a mismatch
                // message.
                JSONObject jsonObject = new JSONObject(qrResult);
                id = jsonObject.getString("EQUIP_ID");
            } catch (JSONException e) {
            }

            // A non-zero index from the scanner only shows a hint to scan from the task list.
            if (index == 0) {
                if (!id.isEmpty()) {
                    if (id.equals(devId)) {
                        if (markScanned()) {
                            needRefresh = true;
                            topScanView.setVisibility(View.GONE);
                            showSnackbar("扫描成功！");
                        } else {
                            showSnackbar("扫描失败，请重新扫描！");
                        }
                    } else {
                        showSnackbar("此设备与扫描设备不符！");
                    }
                }
            } else {
                showSnackbar("请在设备任务列表中扫描！");
            }
        }
    }

    /**
     * Back from an editable detail (itemTag "0", with a tag that is not read-only) is consumed to
     * run saveDataToSql. saveDataToSql and updateItemStatus set finished before their own
     * onBackPressed, so from then on this returns false.
     */
    @Override
    public boolean onBackClick() {
        boolean finish = false;
        if (fragmentTag != 3 && fragmentTag != 4 && fragmentTag != 5 && fragmentTag != 7 && fragmentTag != 8 && fragmentTag != 9 &&
                !finished && "0".equals(itemTag)) {
            saveDataToSql();
            finish = true;
        }
        return finish;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Read-only tags, or status "2" or "3", add no menu of their own. itemTag "0" inflates
        // menu_inspection_detail and itemTag "3" inflates menu_inspection_cancel_jump.
        if (fragmentTag == 3 || fragmentTag == 4 || fragmentTag == 5 || fragmentTag == 7 || fragmentTag == 8 || fragmentTag == 9 ||
                "2".equals(status) || "3".equals(status)) {
            super.onCreateOptionsMenu(menu, inflater);
        } else if ("0".equals(itemTag)) {
            inflater.inflate(R.menu.menu_inspection_detail, menu);
            super.onCreateOptionsMenu(menu, inflater);
        } else if ("3".equals(itemTag)) {
            inflater.inflate(R.menu.menu_inspection_cancel_jump, menu);
            super.onCreateOptionsMenu(menu, inflater);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_all_select:
                // Posted to a Handler created here, so it runs on this thread after the menu
                // callback returns. Every item not yet "1" is set to "1" in memory and in
                // deviceStandardItem by recId, inside one transaction that is not committed if
                // anything throws before markSuccessful.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        BriteDatabase.Transaction transaction = db.newTransaction();
                        try {
                            for (ListItem listItem : items) {
                                if (listItem instanceof InspectionSubTaskItemData) {
                                    InspectionSubTaskItemData data = (InspectionSubTaskItemData) listItem;
                                    if (!"1".equals(data.itemResult)) {
                                        data.itemResult = "1";
                                        ContentValues values = new ContentValues();
                                        values.put("itemResult", "1");
                                        Logger.d("update itemResult %s",
                                                db.update("deviceStandardItem", values, "recId = ?", data.recId) > 0);
                                    }
                                }
                            }
                            transaction.markSuccessful();
                        } finally {
                            transaction.end();
                        }
                        // needRefresh makes the exit check evaluate completion again with the new
                        // results.
                        needRefresh = true;
                        adapter.notifyDataSetChanged();
                    }
                });

                break;
            case R.id.menu_jump:
                // A chosen reason marks the sub-task jumped, queues it and finishes it through
                // saveSubTaskStatus(true). That call raises checkNum unless the sub-task was
                // already done, then closes the screen. Nothing happens when no row matched.
                final JumpReasonDialog jumpDialog = new JumpReasonDialog(getContext(), devName);
                jumpDialog.setListener(new JumpReasonDialog.OnJumpReasonListener() {
                    @Override
                    public void onReasonSelected(String reason) {

                        ContentValues content = new ContentValues();
                        content.put("isJump", "1");
                        content.put("jumpReason", reason);
                        int count = db.update("deviceSubTask", content, "devId = ? AND subTaskID = ?", devId, subTaskId);
                        if (count > 0) {
                            saveWaitTask("deviceWaitTask");
                            Logger.d(reason);
                            saveSubTaskStatus(true);
                        }
                    }
                });
                jumpDialog.show();

                break;
            case R.id.menu_report:
                // Opens the report screen with this task's and sub-task's ids. taskId is null for
                // fragmentTag 7, 8 and 9.
                Intent reportIntent = new Intent(getContext(), MyReportActivity.class);
                reportIntent.putExtra("state", 1);
                reportIntent.putExtra("TaskId", taskId);
                reportIntent.putExtra("subTaskId", subTaskId);
                reportIntent.putExtra("State", 0);
                startActivity(reportIntent);
                break;
            case R.id.menu_cancel_jump:
                // Undoes a jump: it clears the flag and reason, queues the sub-task and sets it
                // back to not done through saveSubTaskStatus(false). That call lowers checkNum by
                // one and closes the screen.
                ContentValues content = new ContentValues();
                content.put("isJump", "0"); // 设置为未跳转状态
                content.put("jumpReason", "");
                int count = db.update("deviceSubTask", content, "devId = ? AND subTaskID = ?", devId, subTaskId);
                if (count > 0) {
                    Logger.d("cancel jump");
                    saveWaitTask("deviceWaitTask");
                    saveSubTaskStatus(false);
                }
                break;
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The "ImageChooser" key only marks that a chooser existed, so that onCreate knows to
        // rebuild it before restoring. items is saved whole, which requires every row type to be
        // Serializable.
        if (imageChooser != null) {
            outState.putString("ImageChooser", "1");
            imageChooser.saveState(outState);
        }
        outState.putSerializable("InspectionDetailFragment.DATA", (Serializable) items);
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void Event(RepairItem event) {  // 提交上报
        // Only events titled "report" count. A snackbar is shown and the task is marked reported,
        // with the event's image url stored as nextTaskId.
        if ("report".equals(event.getTitle())) {
            showSnackbar("报事成功");
            postTaskStatus("1", event.getImageUrl());
        }
    }

    /**
     * Without photos the count is zero, and the standard list is still requested so that the
     * screen gets its items.
     */
    @Override
    public void showPicListError(String msg) {
        picCount = 0;
        presenter.loadStandardList(devId, subTaskId);
    }

    /**
     * Splits the loaded photos into two rows: type "5" (or an empty type) and type "2". In an
     * editable detail it adds a trailing add tile to each, then caps each row at 9 tiles and
     * records picCount. The standard list is requested first, before any photo row is appended.
     */
    @Override
    public void showPicList(List<InspectionSubTaskPicData> data) {
        presenter.loadStandardList(devId, subTaskId);  // 放在前面处理

        // No photo rows at all when there are no photos and the detail is itemTag "2" or has
        // status "2" or "3".
        if (("2".equals(itemTag) && data.isEmpty()) ||
                ("2".equals(status) || "3".equals(status)) && data.isEmpty())
            return;

        List<InspectionSubTaskPicData> proList = new ArrayList<>();
        List<InspectionSubTaskPicData> staList = new ArrayList<>();

        boolean canAdd = false;
        // Add tiles appear only in an editable detail: itemTag "0", a fragmentTag other than 3, 4,
        // 5, 7, 8 or 9, and a status other than "2" or "3".
        if (fragmentTag == 3 || fragmentTag == 4 || fragmentTag == 5 || fragmentTag == 7 || fragmentTag == 8 || fragmentTag == 9 ||
                !"0".equals(itemTag) || "2".equals(status) || "3".equals(status)) {
            canAdd = false;
        } else {
            canAdd = true;
        }

        if (canAdd) {
            InspectionSubTaskPicData proData = new InspectionSubTaskPicData(); // 添加一个类型为5的
            proData.smallUrl = "add";
            proData.type = "5";
            InspectionSubTaskPicData staData = new InspectionSubTaskPicData(); // 添加一个类型为2的
            staData.smallUrl = "add";
            staData.type = "2";
            proList.add(proData);
            staList.add(staData);
        }

        // Each photo goes before the add tile, or is appended when there is none; photos of any
        // other type are left out. Example: with add tiles, p1 of type "5", p2 of type "2" and p3
        // of type "" give [p1, p3, add] and [p2, add].
        for (InspectionSubTaskPicData pic : data) {
            if ("5".equals(pic.type) || "".equals(pic.type)) {
                if (canAdd) {
                    proList.add(proList.size() - 1, pic);
                } else {
                    proList.add(pic);
                }

            } else if ("2".equals(pic.type)) {
                if (canAdd) {
                    staList.add(staList.size() - 1, pic);
                } else {
                    staList.add(pic);
                }

            }
        }

        // Cap of 9 tiles: the last tile is removed, which is the add tile in an editable list.
        // Example: 9 photos plus the add tile make 10, leaving the 9 photos and no add tile.
        if (proList.size() > 9) proList.remove(proList.size() - 1);
        if (staList.size() > 9) staList.remove(staList.size() - 1);


        List<InspectionSubTaskPicData> listDatas = new ArrayList<>();
        listDatas.addAll(proList);
        listDatas.addAll(staList);

        // saveDataToSql compares against picCount to see whether photos were added. Example: [p1,
        // add] and [add] give 3.
        picCount = listDatas.size();
        Logger.d("pic size total: %d", picCount);

        // The type "5" row is added before the type "2" row, matching the indexes 0 and 1 that
        // onImagePath and refreshAdapter use. A list left empty adds no row.
        if (proList.size() >= 1) {
            InspectionAdvertisementData proAdvData = new InspectionAdvertisementData();
            proAdvData.picData = proList;
            items.add(proAdvData);
        }

        if (staList.size() >= 1) {
            InspectionAdvertisementData staAdvData = new InspectionAdvertisementData();
            staAdvData.picData = staList;
            items.add(staAdvData);
        }
    }

    // 准备数据
    private void saveDataToSql() {
        // Runs when onBackClick consumes back. Photo rows are taken only from items 0 and 1. When
        // both are present, uploadPic is "1" if each holds at least two tiles (for example one
        // photo plus its add tile), and "0" otherwise.
        Logger.d("saveDataToSql");
        if (!items.isEmpty()) {
            InspectionAdvertisementData data1 = null;
            InspectionAdvertisementData data2 = null;
            if (items.get(0) instanceof InspectionAdvertisementData) {
                data1 = (InspectionAdvertisementData) items.get(0);
            }
            if (items.size() > 1 && items.get(1) instanceof InspectionAdvertisementData) {
                data2 = (InspectionAdvertisementData) items.get(1);
            }

            if (data1 != null && data2 != null) {

                Logger.d("---------InspectionAdvertisement all not null data1 size:%s data2 size:%s-----------",data1.picData.size(),data2.picData.size());

                String tag = "0";

                if (data1.picData.size() >= 2 && data2.picData.size() >= 2) {
                    tag = "1";
                }
                updateSubTaskField("uploadPic", tag);
            }

            List<InspectionSubTaskPicData> pics = new ArrayList<>();
            if (data1 != null) {
                pics.addAll(data1.picData);
            }
            if (data2 != null) {
                pics.addAll(data2.picData);
            }

            // New photos are detected only by a changed tile count. Every photo tile, old and new,
            // is then written to devicePic with replace on conflict, and the sub-task is queued
            // for photo upload. Example: 3 tiles at load plus one added photo gives 4, so all
            // photos are written.
            if (pics.size() != picCount) {
                for (InspectionSubTaskPicData pic : pics) {
                    if (!"add".equals(pic.smallUrl)) {
                        db.insert("devicePic",
                                SqlMapper.PicValues.toValues(pic, devId, subTaskId),
                                SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }

                saveWaitTask("deviceWaitPicTask");

            }

            // With needRefresh set, updateItemStatus decides on the sub-task and closes the
            // screen; without it the screen closes at once. An empty items list does neither.
            if (needRefresh) {
                if (!"1".equals(devState)) {
                    updateItemStatus(0);
                } else {
                    updateItemStatus(1);
                }
            } else {
                finished = true;
                getActivity().onBackPressed();
            }

        }
    }

    /**
     * Redraws only the photo row of the current picType: row 0 for "5" and row 1 for "2".
     */
    private void refreshAdapter() {

        Logger.d("notifyDataSetChanged   type:%s----------------------",picType);
        if ("5".equals(picType)) {
            adapter.notifyItemChanged(0);
        } else if ("2".equals(picType)) {
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * The standard items could not be loaded, so only the supplementary-note row is appended.
     */
    @Override
    public void showStandardListError(String msg) {
        UnknownReptile reptile = new UnknownReptile(subDesc, devId, subTaskId);
        items.add(reptile);
    }

    /**
     * Appends a title row for each standard, then its items. An item with an itemClass is marked
     * isSubContent and gets a subtitle row when its class differs from the previous item's class
     * in that standard. Example: classes A, A, B give subtitle A, two items, subtitle B, one item.
     * The note row comes last.
     */
    @Override
    public void showStandardList(List<InspectionSubTaskStandardData> data) {

        for (InspectionSubTaskStandardData standard : data) {
            items.add(new InspectionStandardTitleData(standard.standardName));
            if (standard.itemList != null && !standard.itemList.isEmpty()) {
                String lastClass = null;   // 标志上次标题类别
                for (InspectionSubTaskItemData item : standard.itemList) {
                    if (!TextUtils.isEmpty(item.itemClass)) {
                        if (!item.itemClass.equals(lastClass)) {
                            lastClass = item.itemClass;
                            items.add(new InspectionStandardSubTitleData(lastClass));
                        }

                        item.isSubContent = true;
                        items.add(item);
                    } else {
                        items.add(item);
                    }
                }
            }
        }

        UnknownReptile reptile = new UnknownReptile(subDesc, devId, subTaskId);
        items.add(reptile);

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops watermark results still queued, so the handler does not work on the list and
        // adapter of a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        eventBus.getComponent().unregister(this);
        // the next detail screen makes its own client, so its listener gets the fixes
        LocationHelper.release();
    }

    @Override
    public void onDetach() {
        // Releases what initUI set up: the presenter is detached and the database is closed and
        // nulled, so a later initUI opens a new one. A failure to close is only logged.
        super.onDetach();
        Logger.d("onDetach");
        presenter.detachView();
        userInfo = null;
        try {
            db.close();
            db = null;
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 125 retries addPicture and 130 retries startScan only when every permission was
        // granted. Both check the permission again themselves.
        switch (requestCode) {
            case 125:
                if (allGranted(grantResults)) {
                    addPicture();
                    Logger.d("ok");
                }
                break;
            case 130:
                if (allGranted(grantResults)) {
                    startScan();
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty result array, as when the request is interrupted, counts as not granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return grantResults.length > 0;
    }

}
