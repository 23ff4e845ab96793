/*
 * Robolectric tests that change inspection work on the device, push it through the offline
 * screen's sync to the StandInBackend server, and read the result back through the app's own
 * repository requests. Every test signs in through InspectionJobsTest's setup. Some tests then
 * switch the stored staff to S003 with asWangQiang. Each test opens the inspection list with the
 * shared helpers from InspectionJobsTest and InspectionMoreJobsTest, acts on a row or a menu, and
 * calls sync before it checks the server. The server starts once for the whole class, and close
 * resets both InspectionJobsTest's state and the latency system property that the first test
 * raises.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionTaskData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.checkorder.CheckOrderTimeActivity;
import com.jalnovia.propertycommunity.ui.setting.OffLineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;



import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.RequestBuilder;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.column;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.open;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.page;
import static com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest.row;
import static com.jalnovia.propertycommunity.ui.devices.InspectionMoreJobsTest.audit;
import static com.jalnovia.propertycommunity.ui.devices.InspectionMoreJobsTest.detail;
import static com.jalnovia.propertycommunity.ui.devices.InspectionMoreJobsTest.devices;
import static com.jalnovia.propertycommunity.ui.devices.InspectionMoreJobsTest.serverStatus;
import static com.jalnovia.propertycommunity.ui.devices.InspectionMoreJobsTest.subTask;
import static com.jalnovia.propertycommunity.ui.devices.InspectionMoreJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone keeps for an inspection (a device's result, the finish, a hang, a
 * transfer) reaches the stand-in server, and the list loads again after the sync. Each test
 * changes another task on the server: IT1 of 张伟 (S001), IT7 and IT4 of 王强 (S003).
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionSyncJobsTest {

    /**
     * Runs once before any test instance exists, so every test below talks to one running server
     * and sees the changes earlier tests left there.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        // Reuses InspectionJobsTest's sign-in on a fresh instance, so its session is the default
        // staff here unless asWangQiang overwrites the preferences afterwards.
        new InspectionJobsTest().signIn();
    }

    @After
    public void close() {
        new InspectionJobsTest().close();
        // Clears the latency even when a test failed before its own clear, so a slow server does
        // not carry over into the next test.
        System.clearProperty("standin.latency");
    }

    /** A device saved in the detail blocks the list until 去同步 sends it; the list then loads the server's state, and so for 完成. */
    @Test
    public void savedDeviceAndFinishReachServer() {
        InspectionDetailFragment detail = detail(devices());
        RecyclerView items = (RecyclerView) detail.getView().findViewById(R.id.rc_detail_standard);
        // The detail loads its standard items asynchronously; the menu action below only has items
        // to act on once the adapter holds all 8.
        await(() -> items.getAdapter().getItemCount() == 8);
        ((Toolbar) detail.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_all_select, 0);
        // Runs the work that the menu action posted, so the selection is applied before back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving the detail with unsaved results brings up a prompt; confirming it stores the
        // device's result on the device, which the local subStatus "1" then shows.
        detail.getActivity().onBackPressed();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        await(() -> "1".equals(subTask("subStatus")));

        sync();
        // Reads the sub task back through the same repository the screens use, for task IT1, staff
        // S001 and code E001, and checks both the sub task status and its first item result.
        InspectionSubTaskData st1 = repository().fetchInspectionSubTasks(RequestBuilder.buildSubTaskRequest("IT1", "", "S001", "E001"))
                .toBlocking().first().getBody().getList().get(0);
        assertEquals("1", st1.subStatus);
        assertEquals("1", st1.standardList.get(0).itemList.get(0).itemResult);
        // a slow network: the server's list is still on its way when 完成 is tapped on the phone's row
        System.setProperty("standin.latency", "1000");
        // open(0) builds a fresh list screen and page 0 is the pending page whose row is tapped
        // next.
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        // the phone's row counts the saved device, and at 100 % the seeded plan offers 完成
        await(() -> f.adapter.getItemCount() == 1 && "1".equals(f.adapter.getItems().get(0).checkNum)
                && "完成".equals(((TextView) row(f, 0).findViewById(R.id.btn_ok)).getText().toString()));
        // Tapped while the delayed server list is still pending, so the finish is made locally
        // before that response arrives.
        row(f, 0).findViewById(R.id.btn_ok).performClick();
        // the device was not scanned: 完成 asks first
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_orderhandle_confrim).performClick();
        // the server's list, older than the finish, neither brings the task back nor undoes the finish
        await(() -> text(a.getWindow().getDecorView(), "有待同步数据，请联网同步后刷新") != null && f.adapter.getItemCount() == 0);
        // Cleared before the next sync so the upload and the later reads are not delayed.
        System.clearProperty("standin.latency");

        sync();
        assertEquals("1", serverStatus("IT1"));
        // A newly built list screen, read at its second page, must show IT1 once the finish has
        // gone through the sync.
        InspectionTaskListFragment done = page(open(0), 1);
        await(() -> index(done, "IT1") >= 0);
    }

    /** A hang goes up with its reason at the sync: the server's task is hung and the hang audit shows it with the reason. */
    @Test
    public void hangReachesAudit() throws Exception {
        asWangQiang();
        InspectionDevicesListFragment d = devicesOf("IT7");
        ((Toolbar) d.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_hang, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ReportAndHangDialog h = (ReportAndHangDialog) d.getFragmentManager().findFragmentByTag("ReportAndHangDialog");
        ((EditText) h.getView().findViewById(R.id.edit_report_hang_content)).setText("水泵漏水");
        InspectionMoreJobsTest.choosePhoto(h, "leak.png");
        h.getView().findViewById(R.id.tv_report_hang_passed).performClick();
        // The local deviceTask row of IT7 must reach status "2" before sync, otherwise there is
        // nothing pending to upload.
        await(() -> "2".equals(column("deviceTask", "status", "IT7")));

        sync();
        assertEquals("2", serverStatus("IT7"));
        CheckOrderTimeActivity checks = Robolectric.buildActivity(CheckOrderTimeActivity.class).setup().get();
        InspectionDevicesListFragment hang = audit(checks, "水泵房交接班挂单");
        // until polls the reason label with the first supplier used for reporting and the second
        // as the condition, since the audit list loads from the server asynchronously.
        InspectionJobsTest.until(() -> hang.reportReason.getText().toString(), () -> hang.reportReason.getText().toString().equals("挂单说明：水泵漏水"));
    }

    /** A transfer to 李娜 (E002) hands the task over on the server: it is in her list and off this phone. */
    @Test
    public void transferHandsTaskOver() {
        asWangQiang();
        InspectionDevicesListFragment d = devicesOf("IT4");
        ((Toolbar) d.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_daiban, 0);
        // The transfer menu item starts the address book for a result; building AddressActivity
        // from that same intent gives it the extras the device screen sent.
        ShadowActivity.IntentForResult pick = shadowOf(d.getActivity()).getNextStartedActivityForResult();
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, pick.intent).setup().get();
        await(() -> text(book.getWindow().getDecorView(), "李娜") != null);
        View person = text(book.getWindow().getDecorView(), "李娜");
        while (!(person.getParent() instanceof RecyclerView)) person = (View) person.getParent();
        person.findViewById(R.id.rLayout).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.dialog_reason_input)).setText("调岗");
        reason.findViewById(R.id.dialog_reason_confirm).performClick();
        // Hands the book's result intent back to the device screen as the framework would after
        // the book finishes, which triggers the transfer request.
        shadowOf(d.getActivity()).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        // The local deviceTask row of IT4 disappears once the transfer is accepted, which marks it
        // as off this device.
        await(() -> column("deviceTask", "taskID", "IT4") == null);
        boolean hers = false;
        // Lists all tasks for staff S002 with code E002; the |= keeps hers true once any entry is
        // IT4, whatever its position.
        for (InspectionTaskData t : repository().fetchInspectionTasks(RequestBuilder.buildSysTaskRequest("0", "S002", "E002", "1", "all"))
                .toBlocking().first().getBody().getList()) {
            hers |= "IT4".equals(t.taskId);
        }
        assertTrue(hers);
    }

    // ------------------------------------------------------------------ helpers

    private static void asWangQiang() {
        // Writes the staff straight into preferences after signIn has run, so screens opened later
        // act as S003 with code E003.
        AppPreferences s = new AppPreferences(RuntimeEnvironment.getApplication());
        s.setStaffId("S003");
        s.setStaffCode("E003");
        s.setUserPhone("13800000003");
    }

    /** The pending list's 去同步, then the offline screen's button, until it says the sync is done. */
    private static void sync() {
        InspectionActivity a = open(0);
        // The snackbar action is awaited rather than assumed, because the pending list shows it
        // only after it has loaded and found unsynced data.
        await(() -> a.findViewById(R.id.snackbar_action) != null);
        a.findViewById(R.id.snackbar_action).performClick();
        // The snackbar action starts OffLineActivity; the test builds it from that captured intent
        // instead of letting the framework launch it.
        OffLineActivity offline = Robolectric.buildActivity(OffLineActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        offline.findViewById(R.id.offline_sync).performClick();
        await(() -> "同步完成".equals(((TextView) offline.findViewById(R.id.offline_state)).getText().toString()));
    }

    /** The device list of the pending task, reached from the list by its row. */
    private static InspectionDevicesListFragment devicesOf(String taskId) {
        InspectionActivity a = open(0);
        InspectionTaskListFragment f = page(a, 0);
        // Waits until the task is both in the adapter and in the local deviceTask table, so the
        // tap opens a device list for a task stored on the device.
        await(() -> index(f, taskId) >= 0 && column("deviceTask", "taskID", taskId) != null);
        // index is looked up again because the adapter may have reloaded between the await and the
        // tap.
        row(f, index(f, taskId)).performClick();
        // Idling commits the fragment transaction the row click queued, otherwise the lookup by
        // tag returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return (InspectionDevicesListFragment) a.getSupportFragmentManager().findFragmentByTag("InspectionDevicesListFragment");
    }

    private static int index(InspectionTaskListFragment f, String taskId) {
        // Linear search over the adapter's items; returns the first matching position, or -1 when
        // the task is absent or the adapter is empty.
        for (int k = 0; k < f.adapter.getItemCount(); k++) if (taskId.equals(f.adapter.getItems().get(k).taskId)) return k;
        return -1;
    }

    private static AppRepository repository() {
        // The repository comes from the application's component, the same instance the screens
        // use, so test reads go through the app's own request code.
        return TCApplication.get(RuntimeEnvironment.getApplication()).getComponent().getRepository();
    }
}
