/*
 * Continues the inspection tests with the same sign-in and teardown, borrowed by calling
 * InspectionJobsTest's signIn and close on new instances, and with that class's static helpers for
 * opening screens and reading the local store. The tests cover the type filter, hanging a task
 * with a reason and a photo, auditing hangs against the status the server reports, check-in and
 * scan on a device detail, the all-normal action, the map picker, and unhanging a repair order set
 * up directly through the repository. The helpers at the end walk from the pending list to IT1's
 * device list and detail, answer gallery picks with a generated PNG, lay views out, and find shown
 * text views by exact text.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.ui.checkorder.CheckOrderTimeActivity;
import com.jalnovia.propertycommunity.ui.gd.GdListViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.RequestBuilder;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.column;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.open;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.page;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.row;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.tasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More of device inspection: the type filter, hangs and their audit, check-in and scan, the map, unhanging (the transfer is in InspectionSyncJobsTest), signed in as 张伟 (S001) of C001 like InspectionJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class InspectionMoreJobsTest {

    @BeforeClass
    public static void server() {
        // Starts the server once for the class, as InspectionJobsTest does; every test here relies
        // on it.
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        // signIn and close only touch preferences, the database file and the static helper, so a
        // new instance is enough to run them.
        new InspectionJobsTest().signIn();
    }

    @After
    public void close() {
        new InspectionJobsTest().close();
    }

    /** With only 消防巡查 chosen, the pump task (设备巡检) leaves the pending list. */
    @Test
    public void j5_filterByType() {
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        await(() -> f.adapter.getItemCount() == 1);
        ((Toolbar) tasks(a).getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_list_select, 0);
        shadowOf(Looper.getMainLooper()).idle();
        InspectionTaskSelectFragmentDialog d = (InspectionTaskSelectFragmentDialog) a.getSupportFragmentManager()
                .findFragmentByTag("InspectionTaskSelectFragmentDialog");
        // The filter dialog lists both inspection types before any box is touched.
        await(() -> d.adapter.getItemCount() == 2);
        // The dialog's list is laid out first so that its rows exist. Clicking 设备巡检 leaves only
        // the other type chosen, and the toolbar action saves that choice as the quoted id list
        // 'BT2'.
        View box = text(layout(d.getView().findViewById(R.id.recycler_select)), "设备巡检");
        box.performClick();
        ((Toolbar) d.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_control_edit_text_dialog_node, 0);
        assertEquals("'BT2'", new AppPreferences(a).getSelectValue());
        // The pending list is filtered again and IT1, the pump task, drops out.
        await(() -> f.adapter.getItemCount() == 0);
    }

    /** A hang needs a reason and a photo; it is kept with both and the device list shows it. */
    @Test
    public void j9_hangWithReasonAndPhoto() throws Exception {
        InspectionDevicesListFragment d = devices();
        ((Toolbar) d.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_hang, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ReportAndHangDialog h = (ReportAndHangDialog) d.getFragmentManager().findFragmentByTag("ReportAndHangDialog");
        ((EditText) h.getView().findViewById(R.id.edit_report_hang_content)).setText("水泵漏水");
        // The first press has a reason but no photo, so nothing is stored and status stays 0.
        h.getView().findViewById(R.id.tv_report_hang_passed).performClick();
        assertEquals("0", column("deviceTask", "status", "IT1"));
        choosePhoto(h, "pump.png");
        h.getView().findViewById(R.id.tv_report_hang_passed).performClick();
        // After choosePhoto, the second press stores status 2, the reason and a picture list with
        // a kbridge_select_ name. The device list's report line then shows the reason after its
        // 挂单说明： prefix.
        await(() -> "2".equals(column("deviceTask", "status", "IT1")));
        assertEquals("水泵漏水", column("deviceTask", "pauseReason", "IT1"));
        assertTrue(column("deviceTask", "pausePicList", "IT1").contains("kbridge_select_"));
        await(() -> d.reportReason.getText().toString().equals("挂单说明：水泵漏水"));
    }

    /** A hang is rejected only with a reason; another is passed, then ended; the server's task follows. */
    @Test
    public void j11_auditHang() {
        CheckOrderTimeActivity a = Robolectric.buildActivity(CheckOrderTimeActivity.class).setup().get();
        // The audit list shows this hang's row once the server's hangs load. audit opens it and
        // returns when an audit button is shown.
        InspectionDevicesListFragment d = audit(a, "配电房巡检挂单");
        d.reportReject.performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason leaves the dialog open. Only with text does the reject
        // go through, after which both audit buttons hide and the server reports status 0 for IT5.
        reject.findViewById(R.id.dialog_reason_confirm).performClick();
        assertTrue(reject.isShowing());
        ((EditText) reject.findViewById(R.id.dialog_reason_input)).setText("照片不清楚");
        reject.findViewById(R.id.dialog_reason_confirm).performClick();
        await(() -> !d.reportReject.isShown() && !d.reportJieGua.isShown());
        assertEquals("0", serverStatus("IT5"));

        CheckOrderTimeActivity b = Robolectric.buildActivity(CheckOrderTimeActivity.class).setup().get();
        InspectionDevicesListFragment e = audit(b, "水箱巡检挂单");
        // Passing IT6 shows the 解挂 button and sets the server's status to 3. Ending the hang
        // through the confirm dialog hides the button and sets the status back to 0.
        e.reportPassed.performClick();
        await(() -> e.reportJieGua.isShown());
        assertEquals("3", serverStatus("IT6"));
        e.reportJieGua.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_orderhandle_confrim).performClick();
        await(() -> !e.reportJieGua.isShown());
        assertEquals("0", serverStatus("IT6"));
    }

    /** Check-in stores the distance to the device; a scan of another device is refused, of this one accepted. */
    @Test
    public void j13_checkInAndJ14_scan() {
        // The position is set through system properties before the detail opens, so check-in uses
        // it. The stored sub-task then has checkIn 1 and distance 11.
        System.setProperty("location.latitude", "30.2085");
        System.setProperty("location.longitude", "120.2103");
        InspectionDetailFragment detail = detail(devices());
        shadowOf(Looper.getMainLooper()).idle();
        detail.getView().findViewById(R.id.btn_check_in).performClick();
        assertEquals("1", subTask("checkIn"));
        assertEquals("11", subTask("distance"));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.getView().findViewById(R.id.rl_scan_container).performClick();
        // A scan of EQ9, another device, is refused and isScan stays 0.
        shadowOf(detail.getActivity()).receiveResult(shadowOf(detail.getActivity()).getNextStartedActivityForResult().intent, 200,
                new Intent().putExtra("result", "{\"EQUIP_ID\":\"EQ9\"}"));
        assertEquals("0", subTask("isScan"));
        detail.getView().findViewById(R.id.rl_scan_container).performClick();
        shadowOf(detail.getActivity()).receiveResult(shadowOf(detail.getActivity()).getNextStartedActivityForResult().intent, 200,
                new Intent().putExtra("result", "{\"EQUIP_ID\":\"EQ1\"}"));
        // A scan of EQ1 is accepted: isScan becomes 1 and the scan area is hidden.
        assertEquals("1", subTask("isScan"));
        assertEquals(View.GONE, detail.getView().findViewById(R.id.rl_scan_container).getVisibility());
    }

    /** 全部正常 on the detail marks the unanswered items normal, and every item row then shows its 正常 tip. */
    @Test
    public void allNormalShowsEveryTip() {
        InspectionDetailFragment detail = detail(devices());
        RecyclerView items = (RecyclerView) detail.getView().findViewById(R.id.rc_detail_standard);
        // Eight rows: two photo groups, one standard title, two item classes with one item each,
        // and the description.
        await(() -> items.getAdapter().getItemCount() == 8);
        // Laid out before the menu action so rows are bound. The second layout rebinds them with
        // the updated state.
        layout(items);
        ((Toolbar) detail.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_all_select, 0);
        shadowOf(Looper.getMainLooper()).idle();
        layout(items);
        int tips = 0;
        // Only rows that contain a tip view are counted. The two item rows must both show 正常, so
        // exactly two tips are expected.
        for (int k = 0; k < items.getChildCount(); k++) {
            View tip = items.getChildAt(k).findViewById(R.id.tv_detail_sub_standard_title_tip);
            if (tip == null) continue;
            assertEquals(View.VISIBLE, tip.getVisibility());
            assertEquals("正常", ((TextView) tip).getText().toString());
            tips++;
        }
        assertEquals(2, tips);
    }

    /** The detail's 位置 shows the device's position; a picture chosen there is submitted and the screen closes. */
    @Test
    public void j15_map() throws Exception {
        InspectionDetailFragment detail = detail(devices());
        shadowOf(Looper.getMainLooper()).idle();
        InspectionActivity a = (InspectionActivity) detail.getActivity();
        detail.getView().findViewById(R.id.fab_location).performClick();
        // The location button reveals the map choice, and the map button adds a fragment tagged
        // baidu that shows the device's position.
        detail.getView().findViewById(R.id.btn_baidu_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View map = a.getSupportFragmentManager().findFragmentByTag("baidu").getView();
        assertEquals("纬度：30.2084\n经度：120.2103", ((TextView) map.findViewById(R.id.tv_baidu_location)).getText().toString());
        map.findViewById(R.id.btn_baidu_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The second choice in the picker list is answered with a 40 x 30 PNG written to the cache
        // directory. Submitting the picture removes the baidu fragment.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "place.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> a.getSupportFragmentManager().findFragmentByTag("baidu") == null);
    }

    /** A passed hang is unhung from the order list's dialog and the order is in repair again. */
    @Test
    public void j19_unhangDialog() {
        // The order is set up through the repository, blocking on each call: create a repair,
        // assign it to E001, record step 2 with a reason, find its checkId in the order list of
        // type 3, then pass the hang with executeType 0.
        AppRepository r = TCApplication.get(RuntimeEnvironment.getApplication()).getComponent().getRepository();
        String id = r.fetchObjetPageAlt(RequestBuilder.buildRepair("陈先生", "T01", "j19 水管", "翠湖花园1栋1单元101", "", "13900000009",
                "C001", "", "", "", "", "U001", "", "1", "H101", "C001", "", "", "")).toBlocking().first().getBody().getData().getRepairid();
        r.fetchAssignResults(RequestBuilder.buildAssignRequest("S001", "C001", id, "E001", "")).toBlocking().first();
        r.fetchOrderState(RequestBuilder.buildStepRequest(id, "S001", "张伟", "C001", "2", "等配件", "1天", "", "", "", "", "", "", "", "", "", null))
                .toBlocking().first();
        // Stays null if the new repair is not in the order list, and the pass request is then sent
        // with a null checkId.
        String checkId = null;
        for (com.jalnovia.propertycommunity.data.model.response.OrderListresultData o : r.fetchOrderList(
                RequestBuilder.buildOrderListRequest("S001", "C001", "3", "1", "", "0", "")).toBlocking().first().getBody().getList()) {
            if (id.equals(o.repairid)) checkId = o.checkId;
        }
        android.support.v4.util.ArrayMap<String, String> pass = new android.support.v4.util.ArrayMap<>();
        pass.put("executeType", "0");
        pass.put("checkId", checkId);
        r.fetchEquipmentObject(RequestBuilder.build(pass)).toBlocking().first();
        GdListViewActivity a = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "3").putExtra("title", "t")).setup().get();
        // Type 3 is the order list that holds the hung order. The test waits for the row, climbs
        // to the view directly under the RecyclerView, and clicks that row's 解挂.
        await(() -> text(a.getWindow().getDecorView(), "j19 水管") != null);
        View row = text(a.getWindow().getDecorView(), "j19 水管");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        text(row, "解挂").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gd_unhang_confirm_btn).performClick();
        String repair = id;
        // Each poll asks the server for the order detail again, until repairState is 4.
        await(() -> "4".equals(r.fetchOrderDetail(RequestBuilder.buildGdItemRequest(repair)).toBlocking().first().getBody().getData().repairState));
    }

    // ------------------------------------------------------------------ helpers

    /** IT1's device list, reached from the pending list. */
    static InspectionDevicesListFragment devices() {
        // Also waits until IT1 is stored, not only listed, because the tests that use this helper
        // read and write IT1's local row.
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        await(() -> f.adapter.getItemCount() == 1 && column("deviceTask", "taskID", "IT1") != null);
        row(f, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InspectionDevicesListFragment d = (InspectionDevicesListFragment) a.getSupportFragmentManager().findFragmentByTag("InspectionDevicesListFragment");
        await(() -> d.adapter.getItemCount() == 1);
        return d;
    }

    /** The report and hang dialog's add tile, its gallery pick, answered with a picture of this name. */
    static void choosePhoto(ReportAndHangDialog h, String name) throws Exception {
        // Camera and storage are granted so that the add tile goes on to the picker. The dialog is
        // laid out so its first image child, the add tile, exists.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = (RecyclerView) layout(h.getView()).findViewById(R.id.recycler_report_hang_image_list);
        pictures.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The file is written as a real 40 x 30 PNG so that decoding the picked picture works. Its
        // URI answers the activity that was started without a request code.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        Activity a = h.getActivity();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    static InspectionDetailFragment detail(InspectionDevicesListFragment d) {
        // Does not wait. Callers drain the looper or await the detail's rows themselves.
        row(d, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (InspectionDetailFragment) d.getActivity().getSupportFragmentManager().findFragmentByTag("InspectionDetailFragment");
    }

    /** The audit screen of the hang whose row shows title, opened from the audit list. */
    static InspectionDevicesListFragment audit(CheckOrderTimeActivity a, String title) {
        // Waits until the row with this title is shown, climbs to the view directly under the
        // RecyclerView, and clicks it. It returns once either the pass button or the 解挂 button is
        // shown.
        await(() -> text(a.getWindow().getDecorView(), title) != null);
        View row = text(a.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InspectionDevicesListFragment d = (InspectionDevicesListFragment) a.getSupportFragmentManager().findFragmentByTag("InspectionDevicesListFragment");
        await(() -> d.reportPassed.isShown() || d.reportJieGua.isShown());
        return d;
    }

    static String serverStatus(String taskId) {
        // Reads the status from the server's sub-task reply, not from the local store, so audit
        // results are checked where the audit sends them.
        return TCApplication.get(RuntimeEnvironment.getApplication()).getComponent().getRepository()
                .fetchInspectionSubTasks(RequestBuilder.buildSubTaskRequest(taskId, "", "S001", "E001")).toBlocking().first().getBody().getData().status;
    }

    static String subTask(String col) {
        // Always reads the sub-task ST1, the one under IT1's device, from the shared database.
        android.database.Cursor c = InspectionJobsTest.db().rawQuery("SELECT " + col + " FROM deviceSubTask WHERE subTaskID = 'ST1'", null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Measures and lays out at exactly 1080 x 1920 so that children are bound and can be found.
     * The cast throws for a view that is not a ViewGroup.
     */
    static ViewGroup layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return (ViewGroup) v;
    }

    /** The shown text view under root whose text is s, or null. */
    static View text(View root, String s) {
        // Matches exact text on shown views only and returns the first match found depth first.
        // Hidden branches still have their children searched, and each child's isShown check rules
        // them out.
        if (root instanceof TextView && root.isShown() && s.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View v = text(((ViewGroup) root).getChildAt(k), s);
                if (v != null) return v;
            }
        }
        return null;
    }
}
