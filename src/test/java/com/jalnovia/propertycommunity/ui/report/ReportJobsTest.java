/*
 * Robolectric tests drive the report screens from the list to the form, the handler's waiting
 * list, detail and delete, with the backend from StandInBackend started once for the class. Each
 * test first writes a session into AppPreferences, then builds an activity and moves between
 * fragments in R.id.container by clicking views. After each click the test either idles the main
 * looper or polls with await, because server replies arrive asynchronously. The static helpers are
 * public so other tests can reuse them.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.MyReportTypeData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppUtils2;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** File a report, my reports, reports waiting for me; then their rules. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /**
     * Runs once before any test in the class, so every test talks to the same running server.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    /**
     * Call this before building an activity so the screens act as this staff member; the company
     * code is C001 for every caller.
     */
    public static void session(String staffId, String staffCode) {
        AppPreferences p = new AppPreferences(RuntimeEnvironment.getApplication());
        p.setLogin(true);
        p.setStaffId(staffId);
        p.setStaffCode(staffCode);
        p.setCompanyCode("C001");
    }

    /**
     * Runs every task queued on the main looper, so posted fragment transactions and click
     * handlers have finished before the next assertion.
     */
    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns whatever fragment sits in R.id.container right now; after each navigation the caller
     * must call this again rather than keep an older reference.
     */
    public static Fragment shown(Activity a) {
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * A PullLoadMoreRecyclerView is unwrapped to its inner RecyclerView; any other view is cast
     * directly and throws if it isn't one.
     */
    public static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        RecyclerView rv = v instanceof PullLoadMoreRecyclerView ? ((PullLoadMoreRecyclerView) v).getRecyclerView() : (RecyclerView) v;
        // RecyclerView only creates child views during layout, so without this measure and layout
        // getChildCount would be 0 and clickRow could match nothing; 2000px of height lets many
        // rows exist at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /**
     * Reads the adapter's backing list rather than the laid-out children, so it counts rows that
     * were never laid out; it throws if the adapter is not a ListAdapter.
     */
    public static List<?> items(View root, int id) {
        return ((ListAdapter<?>) list(root, id).getAdapter()).getItems();
    }

    /** Clicks the row of the list whose text holds the given text. */
    public static void clickRow(View root, int id, String text) {
        // Only children laid out within the 2000px area are searched, so a row further down can't
        // be found.
        RecyclerView rv = list(root, id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A null text matches the first child, which is how a test clicks the top row.
            if (text == null || texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                // Idling here means the screen the row opens is already in place when the method
                // returns.
                idle();
                return;
            }
        }
        // The message carries the flattened text of every row, showing what the list held instead.
        throw new AssertionError("no row with " + text + " in " + texts(rv));
    }

    /**
     * Flattens all TextView text under a view depth first, putting '|' after each child of a
     * group: a row with TextViews "A" and "B" gives "A|B|". A lone TextView gives its text with no
     * separator, and any other leaf gives "".
     */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i))).append('|');
        }
        return b.toString();
    }

    /**
     * Writes a small temporary .jpg file and returns its path for onImagePath; this helper never
     * deletes the file.
     */
    public static String picture() throws Exception {
        File f = File.createTempFile("pic", ".jpg");
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return f.getPath();
    }

    /**
     * Flattens the whole window, so the check matches a message shown anywhere on screen, not only
     * inside a snackbar.
     */
    public static String snackbar(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Home -> my reports -> form: type, company and department, handler, picture, submit. */
    @Test
    public void fileReport() throws Exception {
        session("S002", "E002");
        Activity a = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        // The title bar's right button leaves the report list and opens the form.
        a.findViewById(R.id.btn_title_right).performClick();
        idle();
        MyReportFragment form = (MyReportFragment) shown(a);
        View v = form.getView();

        v.findViewById(R.id.my_report_type).performClick();
        idle();
        View types = shown(a).getView();
        // The type list fills only after the server answers; the test expects exactly two types.
        await(() -> items(types, R.id.recycler_view).size() == 2);
        clickRow(types, R.id.recycler_view, "安全隐患");
        // Picking a type brings the form back, so its view is read afresh from the container.
        View form2 = shown(a).getView();
        assertEquals("安全隐患", ((TextView) form2.findViewById(R.id.my_report_type)).getText().toString());

        form2.findViewById(R.id.my_report_department).performClick();
        idle();
        View depts = shown(a).getView();
        await(() -> items(depts, R.id.rv_right).size() > 0);
        clickRow(depts, R.id.rv_right, "客服部");
        View form3 = shown(a).getView();
        assertTrue(((TextView) form3.findViewById(R.id.my_report_department)).getText().toString().contains("客服部"));

        form3.findViewById(R.id.my_report_handler).performClick();
        // The handler is picked in AddressActivity, started with the REPORT address type inside
        // the "extra_bundle" bundle.
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(AddressTypeEnum.REPORT, book.getBundleExtra("extra_bundle").getSerializable("addresstype_enum"));
        AddressBook handler = new AddressBook();
        handler.code = "E001";
        handler.staffName = "张伟";
        MyReportFragment.selectedAddressBook = handler; // as the address book leaves it

        MyReportFragment f = (MyReportFragment) shown(a);
        // Hands the form a picture path directly, the same call a picker would make; the form's
        // image list should then hold one picture.
        f.onImagePath(picture());
        await(() -> list(f.getView(), R.id.my_report_images).getAdapter().getItemCount() == 1);

        ((EditText) form3.findViewById(R.id.my_report_content)).setText("东门道闸故障");
        form3.findViewById(R.id.my_report_submit).performClick();
        // Both conditions are needed: the list fragment's view is null until it is created, and
        // its rows appear only after the reload.
        await(() -> shown(a) instanceof MyReportListFragment && shown(a).getView() != null
                && items(shown(a).getView(), R.id.recycler_view).size() > 0);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list(shown(a).getView(), R.id.recycler_view)).contains("东门道闸故障"));
    }

    /** My reports list what the staff member filed. */
    @Test
    public void myReports() {
        // S003 is expected to have this report on the server already, without any test creating
        // it.
        session("S003", "E003");
        Activity a = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        await(() -> items(shown(a).getView(), R.id.recycler_view).size() > 0);
        assertTrue(texts(list(shown(a).getView(), R.id.recycler_view)).contains("2栋地库照明损坏三处"));
    }

    /** A report waiting for me: detail with pictures, add a picture, pass on, delete. */
    @Test
    public void waitingReport() throws Exception {
        session("S003", "E003");
        // a report for E001 filed through the form's presenter path
        Activity filer = Robolectric.buildActivity(MyReportActivity.class,
                new Intent().putExtra("state", 1).putExtra("TaskId", "").putExtra("subTaskId", "")).setup().get();
        MyReportFragment form = (MyReportFragment) shown(filer);
        form.onReportTypeSelected(type("RT1"));
        AddressBook handler = new AddressBook();
        handler.code = "E001";
        MyReportFragment.selectedAddressBook = handler;
        ((EditText) form.getView().findViewById(R.id.my_report_content)).setText("电梯异响待查");
        form.getView().findViewById(R.id.my_report_submit).performClick();
        // After a successful submit the form's activity finishes; that is the signal that the
        // report is stored.
        await(filer::isFinishing);

        // The session switches to the handler chosen above, so the new report appears in this
        // staff member's waiting list.
        session("S001", "E001");
        Activity a = Robolectric.buildActivity(ReportWaitingActivity.class).setup().get();
        View waiting = shown(a).getView();
        // More than one row is awaited so that the count taken next can show a single row leaving
        // after the delete.
        await(() -> items(waiting, R.id.recycler_view).size() > 1);
        int waitingCount = items(waiting, R.id.recycler_view).size();
        clickRow(waiting, R.id.recycler_view, null); // the newest first
        ReportWaitingDetailFragment detail = (ReportWaitingDetailFragment) shown(a);
        // The detail text loads asynchronously; it must show the content filed above, which
        // confirms the newest row was opened.
        await(() -> ((TextView) detail.getView().findViewById(R.id.report_detail_text)).getText().toString().contains("电梯异响待查"));

        detail.onImagePath(picture());
        await(() -> list(detail.getView(), R.id.report_detail_images).getAdapter().getItemCount() == 1);

        // Passing a report on opens the address book with REPORT_TURN and a "postId" starting with
        // "P".
        detail.getView().findViewById(R.id.report_detail_turn).performClick();
        Intent turn = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressTypeEnum.REPORT_TURN, turn.getBundleExtra("extra_bundle").getSerializable("addresstype_enum"));
        assertTrue(turn.getBundleExtra("extra_bundle").getString("postId").startsWith("P"));

        // Delete asks first; only the dialog's positive button sends the request.
        detail.getView().findViewById(R.id.report_detail_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shown(a) instanceof ReportWaitingListFragment && shown(a).getView() != null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        View again = shown(a).getView();
        // Exactly one row fewer than before the delete.
        await(() -> items(again, R.id.recycler_view).size() == waitingCount - 1);
    }

    /**
     * Builds a report type with the given id and a fixed name; the id is what the server checks,
     * as RT9 shows in the rules test.
     */
    static MyReportTypeData type(String id) {
        MyReportTypeData t = new MyReportTypeData();
        t.typeId = id;
        t.typeName = "设施损坏";
        return t;
    }

    // ---------------------------------------------------------------- rules and error paths

    /** The form checks type and content before anything is sent; the server's refusal reaches the view. */
    @Test
    public void formRulesAndServerRefusal() {
        session("S002", "E002");
        // "state" 1 alone opens the form without the list.
        Activity a = Robolectric.buildActivity(MyReportActivity.class, new Intent().putExtra("state", 1)).setup().get();
        MyReportFragment form = (MyReportFragment) shown(a);
        View v = form.getView();
        // An empty form gives the type message before the content message, so the type is checked
        // first.
        v.findViewById(R.id.my_report_submit).performClick();
        await(() -> snackbar(a).contains("请选择报事类型"));
        form.onReportTypeSelected(type("RT1"));
        v.findViewById(R.id.my_report_submit).performClick();
        await(() -> snackbar(a).contains("请输入报事内容"));
        form.onReportTypeSelected(type("RT9")); // a type the server doesn't hold
        ((EditText) v.findViewById(R.id.my_report_content)).setText("x");
        v.findViewById(R.id.my_report_submit).performClick();
        // The server's own error text reaches the window.
        await(() -> snackbar(a).contains("unknown typeId: RT9"));
        // A refusal leaves the form open, unlike a successful submit.
        assertFalse(a.isFinishing());
    }

    /** Push codes 1 and 2 open the waiting reports and my reports; "state" 1 alone opens the form. */
    @Test
    public void pushAndEntryRouting() {
        session("S002", "E002");
        // A bare Activity is enough to start from, since jumpToPushTarget only has to start the
        // next activity.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Push data "1" routes to the waiting reports and "2" routes to my reports.
        AppUtils2.jumpToPushTarget(main, "{\"data\":\"1\"}", false);
        assertEquals(ReportWaitingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppUtils2.jumpToPushTarget(main, "{\"data\":\"2\"}", false);
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyReportActivity.class.getName(), mine.getComponent().getClassName());
        // The intent from push code 2 opens MyReportActivity on its list, not on the form.
        assertTrue(shown(Robolectric.buildActivity(MyReportActivity.class, mine).setup().get()) instanceof MyReportListFragment);
        // "state" 1 together with task ids also opens the form.
        Intent fromInspection = new Intent().putExtra("state", 1).putExtra("TaskId", "T1").putExtra("subTaskId", "ST1");
        assertTrue(shown(Robolectric.buildActivity(MyReportActivity.class, fromInspection).setup().get()) instanceof MyReportFragment);
    }

    /** Deleting a report the server doesn't know shows its message and stays on the detail. */
    @Test
    public void deleteUnknownReportShowsError() {
        session("S001", "E001");
        Activity a = Robolectric.buildActivity(ReportWaitingActivity.class).setup().get();
        ((ReportWaitingActivity) a).showFragment(ReportWaitingDetailFragment.newInstance("P999", "设施损坏"));
        idle();
        ReportWaitingDetailFragment detail = (ReportWaitingDetailFragment) shown(a);
        detail.getView().findViewById(R.id.report_detail_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> snackbar(a).contains("unknown"));
        // After a failed delete the detail stays on screen instead of going back to the list.
        assertTrue(shown(a) instanceof ReportWaitingDetailFragment);
    }
}
