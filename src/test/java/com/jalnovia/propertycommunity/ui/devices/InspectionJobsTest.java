/*
 * Drives the device-inspection screens under Robolectric against the server that StandInBackend
 * starts once per class, then checks the outcome in views, dialogs and the local SQLite store,
 * read back through DbOpenHelper. Before each test, signIn writes the staff preferences and
 * deletes property.db, so no test inherits another's stored tasks or pending uploads; after each
 * test, close releases the shared static helper. The static helpers open, tasks, page, row,
 * column, db and until are also used by InspectionMoreJobsTest, so changing them changes both
 * classes. Asynchronous results are waited for by polling with await, not only by idling the main
 * looper.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import java.time.Duration;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.ui.chart.StartRadarChartActivity;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentActivity;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentRecordActivity;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointActivity;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointManageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device inspection, equipment records, sign points, radar charts against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest {

    /**
     * Runs once for the class, so every test's screens talk to the same running server.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        // ButterKnife's click debounce is re-armed by a posted runnable that a test ending early drops
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Later lookups reuse these ids: getCheckStatus is asked for C001 and S001, and
        // InspectionMoreJobsTest sends S001, C001, E001 and U001 in its direct requests.
        AppPreferences s = new AppPreferences(RuntimeEnvironment.getApplication());
        s.setLogin(true);
        s.setStaffId("S001");
        s.setStaffCode("E001");
        s.setCompanyCode("C001");
        s.setUserId("U001");
        s.setDeptId("D01");
        s.setUserPhone("13800000001");
        // the local store outlives a test in this JVM: each test starts without another's pending uploads
        RuntimeEnvironment.getApplication().deleteDatabase("property.db");
        db(); // schema made up front, as on an installed app, so the first local read doesn't trail the server's reply
    }

    @Test
    public void typePicker() {
        // The activity shows exactly two inspection types. Clicking the second one and draining
        // the main looper switches the task fragment, whose title then reads 审核任务.
        InspectionActivity a = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        LinearLayout types = (LinearLayout) a.findViewById(R.id.ll_inspection_types);
        assertEquals(2, types.getChildCount());
        types.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("审核任务", ((TextView) tasks(a).getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pendingListFromServer() {
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        // until is used instead of await so that a timeout reports the item count, the items and
        // the recycler view, which shows why the list stayed empty.
        until(() -> f.adapter.getItemCount() + " " + f.adapter.getItems() + " " + f.recyclerView, () -> f.adapter.getItemCount() == 1);
        assertEquals("IT1", f.adapter.getItems().get(0).taskId);
    }

    @Test
    public void confirmReviewTask() {
        // State 1 with page 3 is the list that holds IT2. Confirming it with a reason removes the
        // row, and the stored taskStatus of IT2 becomes 5.
        InspectionActivity a = open(1);
        InspectionTaskListFragment f = page(a, 3);
        await(() -> f.adapter.getItemCount() == 1);
        View row = row(f, 0);
        row.findViewById(R.id.btn_ok).performClick();
        // The confirm button shows its reason dialog at once, so the latest dialog is that one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.gd_transfer_reason)).setText("ok");
        d.findViewById(R.id.gd_transfer_confirm_btn).performClick();
        await(() -> f.adapter.getItemCount() == 0);
        assertEquals("5", column("deviceTask", "taskStatus", "IT2"));
    }

    @Test
    public void finishAtFullProgress() {
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        // the server's tasks reach the list before they are stored
        await(() -> f.adapter.getItemCount() == 1 && column("deviceTask", "taskID", "IT1") != null);
        // Setting checkNum equal to devNum, with planType 0, is what makes the row's finish button
        // visible once refreshData reloads the list from the store.
        db().execSQL("UPDATE deviceTask SET checkNum = devNum, planType = '0' WHERE taskID = 'IT1'");
        f.refreshData();
        await(() -> row(f, 0).findViewById(R.id.btn_ok).isShown());
        row(f, 0).findViewById(R.id.btn_ok).performClick();
        await(() -> f.adapter.getItemCount() == 0);
        // Finishing removes the row from the pending list and leaves status 1 on the stored task.
        assertEquals("1", column("deviceTask", "status", "IT1"));
    }

    @Test
    public void deviceListAndDetail() {
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        await(() -> f.adapter.getItemCount() == 1);
        row(f, 0).performClick();
        // Draining the looper commits the fragment transaction, so the lookup by tag finds the
        // device list. The same step is repeated after the detail click.
        shadowOf(Looper.getMainLooper()).idle();
        InspectionDevicesListFragment d = (InspectionDevicesListFragment) a.getSupportFragmentManager().findFragmentByTag("InspectionDevicesListFragment");
        await(() -> d.adapter.getItemCount() == 1);
        row(d, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InspectionDetailFragment detail = (InspectionDetailFragment) a.getSupportFragmentManager().findFragmentByTag("InspectionDetailFragment");
        RecyclerView items = (RecyclerView) detail.getView().findViewById(R.id.rc_detail_standard);
        // two photo groups, one standard title, two item classes with one item each, the description
        until(() -> "" + items.getAdapter().getItemCount(), () -> items.getAdapter().getItemCount() == 8);
    }

    @Test
    public void scanOpensSubTaskAndSkip() {
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        await(() -> f.adapter.getItemCount() == 1);
        row(f, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InspectionDevicesListFragment d = (InspectionDevicesListFragment) a.getSupportFragmentManager().findFragmentByTag("InspectionDevicesListFragment");
        await(() -> d.adapter.getItemCount() == 1);
        ((Toolbar) d.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_jump, 0);
        // The jump dialog takes a reason. Confirming it writes isJump 1 and the reason to IT1's
        // row before performClick returns, so these checks need no await.
        Dialog jump = ShadowDialog.getLatestDialog();
        ((EditText) jump.findViewById(R.id.gd_transfer_reason)).setText("停机检修");
        jump.findViewById(R.id.gd_transfer_confirm_btn).performClick();
        assertEquals("1", column("deviceTask", "isJump", "IT1"));
        assertEquals("停机检修", column("deviceTask", "jumpReason", "IT1"));
        // back on the task list, a scan of the stored device opens its detail
        shadowOf(Looper.getMainLooper()).idle();
        // The scanned text carries the device id EQ1 of the stored sub-task, so the detail opens
        // for it.
        scan(a, "{\"EQUIP_ID\":\"EQ1\",\"EQUIP_NAME\":\"x\"}");
        await(() -> a.getSupportFragmentManager().findFragmentByTag("InspectionDetailFragment") != null);
    }

    /** The task list's scan menu, answered by the scanner with this text. */
    static void scan(InspectionActivity a, String result) {
        // Camera and coarse location are granted first so that the scan menu action starts the
        // scanner activity, which getNextStartedActivityForResult then finds.
        shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ((Toolbar) tasks(a).getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_scan, 0);
        // The reply goes back on the same intent the activity started, with result code 200 and
        // the scanned text under the key result.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 200, new Intent().putExtra("result", result));
    }

    /** Guards: a task that needs a report can't finish without one; a scan without a device id is refused; an unknown device is refused. */
    @Test
    public void guardsAndErrorPaths() {
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        // the server's tasks reach the list before they are stored
        await(() -> f.adapter.getItemCount() == 1 && column("deviceTask", "taskID", "IT1") != null);
        // needReport 1 with needPic 0 leaves the missing report as the only unmet requirement.
        // Finishing therefore shows the 此任务需要上报！ prompt and status stays 0.
        db().execSQL("UPDATE deviceTask SET checkNum = devNum, planType = '0', needPic = '0', needReport = '1' WHERE taskID = 'IT1'");
        f.refreshData();
        await(() -> row(f, 0).findViewById(R.id.btn_ok).isShown());
        row(f, 0).findViewById(R.id.btn_ok).performClick();
        assertEquals("此任务需要上报！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_message)).getText().toString());
        assertEquals("0", column("deviceTask", "status", "IT1"));

        // A scan whose EQUIP_ID is empty must not open a detail fragment.
        scan(a, "{\"EQUIP_ID\":\"\",\"EQUIP_NAME\":\"x\"}");
        assertNull(a.getSupportFragmentManager().findFragmentByTag("InspectionDetailFragment"));

        Intent i = new Intent(RuntimeEnvironment.getApplication(), EquipmentActivity.class)
                .putExtra("scanResult", "{\"id\":\"NOPE\",\"EQUIP_ID\":\"NOPE\",\"EQUIP_NAME\":\"x\"}");
        // The id NOPE is unknown to the server. The test waits for the snackbar that carries the
        // server's message, then checks that the device number stays empty.
        EquipmentActivity e = Robolectric.buildActivity(EquipmentActivity.class, i).setup().get();
        // the server refuses an unknown id: its message shows and the record stays blank
        await(() -> e.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("", ((TextView) e.findViewById(R.id.device_number_tv)).getText().toString());
    }

    @Test
    public void equipment() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EquipmentActivity.class)
                .putExtra("scanResult", "{\"id\":\"EQ1\",\"EQUIP_ID\":\"EQ1\",\"EQUIP_NAME\":\"x\"}");
        EquipmentActivity a = Robolectric.buildActivity(EquipmentActivity.class, i).setup().get();
        // The screen is ready once the device number field contains SB-001, the number the server
        // returns for EQ1.
        await(() -> ((TextView) a.findViewById(R.id.device_number_tv)).getText().toString().contains("SB-001"));
        Intent r = new Intent(RuntimeEnvironment.getApplication(), EquipmentRecordActivity.class).putExtra("deviceId", "EQ1");
        EquipmentRecordActivity history = Robolectric.buildActivity(EquipmentRecordActivity.class, r).setup().get();
        // the first tab (巡检, flag 1) shows the device's inspection record
        await(() -> InspectionMoreJobsTest.text(history.getWindow().getDecorView(), "2024-05-02") != null);
    }

    @Test
    public void signAtPoint() {
        SignPointActivity a = Robolectric.buildActivity(SignPointActivity.class).setup().get();
        a.findViewById(R.id.activity_signpoint_signbtn).performClick();
        // Signing at the point is confirmed through preferences: getCheckStatus for C001 and S001
        // turns to 1 after the server reply is handled.
        await(() -> "1".equals(new AppPreferences(a).getCheckStatus(a, "C001", "S001")));
    }

    @Test
    public void signPointList() {
        SignPointManageActivity a = Robolectric.buildActivity(SignPointManageActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.fragment_signpoint_list_recyclerview);
        await(() -> rv.getAdapter().getItemCount() >= 2);
        // SP1 is active: 停用 stops it and 启用 starts it again, as the list reloaded from the server shows
        first(rv).findViewById(R.id.fragment_signpoint_list_item_stop).performClick();
        // Each poll fetches the row again through first, which lays the list out on every call, so
        // the reloaded and rebound row is the one that is read.
        await(() -> first(rv).findViewById(R.id.fragment_signpoint_list_item_start).isShown());
        first(rv).findViewById(R.id.fragment_signpoint_list_item_start).performClick();
        await(() -> first(rv).findViewById(R.id.fragment_signpoint_list_item_stop).isShown());
    }

    /**
     * The list is laid out before position 0 is requested. Without a layout pass,
     * findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    static View first(RecyclerView rv) {
        InspectionMoreJobsTest.layout(rv);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void radarStart() {
        // The choreographer is paused so that frame callbacks run as idleFor moves the clock
        // forward. The loop then advances 500 ms at a time, at most 40 steps (20 s), until the
        // progress text reads 开启.
        ShadowChoreographer.setPaused(true);
        StartRadarChartActivity a = Robolectric.buildActivity(StartRadarChartActivity.class).setup().get();
        TextView progress = (TextView) a.findViewById(R.id.tv_chart_text_progress);
        for (int k = 0; k < 40 && !"开启".equals(progress.getText().toString()); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals("开启", progress.getText().toString());
        // Clicking the progress view must start the next activity. RadarActivity is then built
        // from that intent and run for 3 seconds with no assertion, so it only has to not throw.
        a.findViewById(R.id.rl_chart_progress_view).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        Robolectric.buildActivity(com.jalnovia.propertycommunity.ui.chart.RadarActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * The state extra chooses which set of task pages the activity shows. The tests pass 0 for the
     * pending pages and 1 for the pages that hold review tasks.
     */
    static InspectionActivity open(int state) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InspectionActivity.class).putExtra("state", state);
        return Robolectric.buildActivity(InspectionActivity.class, i).setup().get();
    }

    static InspectionTaskFragment tasks(InspectionActivity a) {
        return (InspectionTaskFragment) a.getSupportFragmentManager().findFragmentByTag("InspectionTaskFragment");
    }

    /**
     * Pages are matched by getFragmentPos, so the result does not depend on the order in which the
     * child manager keeps them. Every child is cast, so a child of another type throws
     * ClassCastException, and a missing page fails with an AssertionError that names it.
     */
    static InspectionTaskListFragment page(InspectionActivity a, int pos) {
        for (Fragment f : tasks(a).getChildFragmentManager().getFragments()) {
            if (((InspectionTaskListFragment) f).getFragmentPos() == pos) return (InspectionTaskListFragment) f;
        }
        throw new AssertionError("no page " + pos);
    }

    /**
     * Measures the list at exactly 1080 x 1920 and lays it out so that row k has a bound holder.
     * If k is past the bound rows, the holder is null and the call throws.
     */
    static View row(RefreshRecyclerFragment<?> f, int k) {
        RecyclerView rv = f.recyclerView.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(k).itemView;
    }

    /**
     * Waits like await. When await fails with an AssertionError, it throws a new one whose message
     * is what.call() and whose cause is the original. AssertionError is an Error, so the inner
     * catch only sees exceptions thrown by what.call(), and those are wrapped instead.
     */
    static void until(java.util.concurrent.Callable<String> what, java.util.concurrent.Callable<Boolean> cond) {
        try {
            await(cond);
        } catch (AssertionError e) {
            try {
                throw new AssertionError(what.call(), e);
            } catch (Exception x) {
                throw new AssertionError(x);
            }
        }
    }

    /**
     * Creates the helper lazily and reuses it until close. The first getWritableDatabase after
     * signIn deletes the file builds the schema again.
     */
    static SQLiteDatabase db() {
        if (helper == null) helper = new DbOpenHelper(RuntimeEnvironment.getApplication());
        return helper.getWritableDatabase();
    }

    /**
     * Static, so the instances that InspectionMoreJobsTest creates to run signIn and close reach
     * the same helper as the static helpers here.
     */
    static DbOpenHelper helper;

    @org.junit.After
    public void close() {
        // Clearing the field makes the next db() open a new helper on the file that the next
        // signIn has recreated, instead of using a handle to the deleted one.
        if (helper != null) helper.close();
        helper = null;
    }

    static String column(String table, String col, String taskId) {
        // The table and column names are joined into the SQL and only the task id is bound. The
        // result is the first row's value as a string, or null when no row has that taskID, which
        // the tests use to wait until the server's tasks are stored.
        Cursor c = db().rawQuery("SELECT " + col + " FROM " + table + " WHERE taskID = ?", new String[]{taskId});
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    static int rows(InspectionActivity a) {
        RecyclerView rv = find(a.getWindow().getDecorView(), RecyclerView.class);
        // Returns 0 when no shown RecyclerView exists or it has no adapter yet.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> c) {
        // Searches depth first and returns the first shown instance. A matching view that is
        // hidden is not returned, but its children are still searched.
        if (c.isInstance(v) && v.isShown()) return (T) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                T t = find(((ViewGroup) v).getChildAt(k), c);
                if (t != null) return t;
            }
        }
        return null;
    }
}
