/*
 * Exercises the quality-check screens under Robolectric: plans, tasks and scoring inside
 * QualityCheckActivity, then the rectification list, its detail, log and transfer. staff() writes
 * the login preferences before each activity is built. top() idles the main looper and returns the
 * fragment in R.id.container, which is how a test follows navigation between fragments. row()
 * forces a layout so RecyclerView rows exist and can be clicked or read. Results that are written
 * to the device are checked through a new AppDependency over DbOpenHelper, and results sent to the
 * server are checked through the app component's repository. downloadedTasks() is the shared path
 * to a plan's downloaded tasks, and rectifyList() with detail() is the shared path into
 * rectification.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.SyncIntentService;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressListFragment;
import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyActivity;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailActivity;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailDrawerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import unnamed.AppDependency;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quality-check plans, tasks and scoring; rectification list, detail, log and transfer. */
@RunWith(RobolectricTestRunner.class)
public class QualityJobsTest {

    /**
     * Runs once for the class, so all tests share what StandInBackend.start() sets up, including
     * scores and files that earlier tests stored or sent.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    /**
     * Called before building each activity. The company code C001 is the one every store and
     * presenter lookup in this class passes.
     */
    static void staff(String staffId, String staffCode) {
        AppPreferences p = new AppPreferences(RuntimeEnvironment.getApplication());
        p.setLogin(true);
        p.setStaffId(staffId);
        p.setStaffCode(staffCode);
        p.setCompanyCode("C001");
    }

    static RecyclerView list(View root) {
        // The view must hold a PullLoadMoreRecyclerView with id list_view, or the cast throws.
        return ((PullLoadMoreRecyclerView) root.findViewById(R.id.list_view)).getRecyclerView();
    }

    static List<?> items(RecyclerView rv) {
        // A ListAdapter whose items are still null reads as empty, so isEmpty and size checks
        // inside await do not throw before the first load.
        List<?> items = ((ListAdapter<?>) rv.getAdapter()).getItems();
        return items == null ? java.util.Collections.emptyList() : items;
    }

    static View row(RecyclerView rv, int position) {
        // Measures and lays out the list at 1080 by 20000 pixels so that view holders exist for
        // the rows. The tall height lets every row in these short lists be bound. A position that
        // was not laid out returns no holder and throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Fragment top(FragmentActivity a) {
        // Idles the main looper first so that a fragment transaction posted by a click is
        // committed before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The plan list, its task list downloaded (S002 checks QT1, QT2 of plan QP1). */
    static QualityCheckTaskFragment downloadedTasks(QualityCheckActivity a) {
        RecyclerView plans = list(top(a).getView());
        await(() -> !items(plans).isEmpty());
        // Clicking the first plan replaces the container with its task fragment.
        row(plans, 0).findViewById(R.id.fragment_quality_rectify_item_layout).performClick();
        QualityCheckTaskFragment tasks = (QualityCheckTaskFragment) top(a);
        // The stored list is shown first, so a non-null item list means the first load has
        // finished before the download is started.
        await(() -> ((ListAdapter<?>) list(tasks.getView()).getAdapter()).getItems() != null); // the stored list shown first
        // The title's right text starts the download. Its end is detected through the presenter's
        // pending counts: 2 for QT1 and 1 for QT2.
        tasks.getView().findViewById(R.id.title_right_text).performClick();
        await(() -> tasks.presenter.getPendingCount("S002", "C001", "QT1") == 2 && tasks.presenter.getPendingCount("S002", "C001", "QT2") == 1);
        return tasks;
    }

    static String scoreText(View row) {
        return ((TextView) row.findViewById(R.id.fragment_quality_detail_item_scoretext)).getText().toString();
    }

    static QualityCheckTaskScoreData stored(String scoreItemId) throws Exception {
        // Reads the QT1 scores of plan QP1 straight from the database, blocking for the first
        // emission. It returns null when the item is not stored.
        for (QualityCheckTaskScoreData s : new AppDependency(new DbOpenHelper(RuntimeEnvironment.getApplication()))
                .fetchQualityCheckTaskScores("S002", "C001", "QP1", "QT1").toBlocking().first()) {
            if (scoreItemId.equals(s.getScoreItemId())) return s;
        }
        return null;
    }

    /** The plans come from the server and a plan opens its tasks. */
    @Test
    public void planListOpensTasks() {
        staff("S002", "E002");
        QualityCheckActivity a = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();
        RecyclerView plans = list(top(a).getView());
        await(() -> !items(plans).isEmpty());
        assertEquals("月度品质巡检", ((TextView) row(plans, 0).findViewById(R.id.fragment_quality_rectify_item_name)).getText().toString());
        row(plans, 0).findViewById(R.id.fragment_quality_rectify_item_layout).performClick();
        // top() idles the looper, so the click's transaction has already run when the fragment
        // type is checked.
        assertTrue(top(a) instanceof QualityCheckTaskFragment);
    }

    /** Download stores tasks, scores and pictures; the stored list, month summary and counts follow. */
    @Test
    public void downloadStoresTasksWithSummary() {
        staff("S002", "E002");
        QualityCheckActivity a = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();
        QualityCheckTaskFragment tasks = downloadedTasks(a);
        TextView month = (TextView) tasks.getView().findViewById(R.id.list_header);
        // The list header gets its month summary once the download has been stored.
        await(() -> month.getText().toString().contains("项任务"));
        // Nothing has been scored on the device yet, so QT1's done count is 0.
        assertEquals(0, tasks.presenter.getDoneCount("S002", "C001", "QT1"));
        // reopened, the plan shows the stored tasks with the server's dates and counts
        QualityCheckActivity again = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();
        RecyclerView plans = list(top(again).getView());
        await(() -> !items(plans).isEmpty());
        row(plans, 0).findViewById(R.id.fragment_quality_rectify_item_layout).performClick();
        RecyclerView rv = list(top(again).getView());
        await(() -> items(rv).size() == 2);
        // The two tasks can arrive in either order, so the index of QT1 is found first. For
        // example, if item 0 is QT2, then qt1 is 1 and QT2's row is 1 - qt1 = 0.
        int qt1 = "QT1".equals(((QualityCheckTaskData) items(rv).get(0)).getTaskId()) ? 0 : 1;
        // QT2 shows its date and 1 of 1 items scored. For QT1 only the date and the scored prefix
        // are checked, because its count can change with scores that earlier tests sent.
        assertEquals("2024-04-20  已评1/1", ((TextView) row(rv, 1 - qt1).findViewById(R.id.fragment_quality_rectify_item_time)).getText().toString());
        assertTrue(((TextView) row(rv, qt1).findViewById(R.id.fragment_quality_rectify_item_time)).getText().toString().startsWith("2024-05-20  已评"));
    }

    /** + and - step by 0.5, each step is stored as a change, and the sync sends it. */
    @Test
    public void scoringStepsSavesAndSyncs() throws Exception {
        staff("S002", "E002");
        QualityCheckActivity a = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();
        RecyclerView tasks = list(downloadedTasks(a).getView());
        await(() -> items(tasks).size() == 2);
        int qt1 = "QT1".equals(((QualityCheckTaskData) items(tasks).get(0)).getTaskId()) ? 0 : 1;
        row(tasks, qt1).findViewById(R.id.fragment_quality_rectify_item_layout).performClick();
        QualityCheckTaskDetailFragment detail = (QualityCheckTaskDetailFragment) top(a);
        RecyclerView rv = list(detail.getView());
        await(() -> items(rv).size() == 2);
        // The second row is the score item whose stored id is checked below as SI2.
        View second = row(rv, 1);
        String before = scoreText(second);
        second.findViewById(R.id.fragment_quality_detail_item_addscore).performClick();
        String after = scoreText(row(rv, 1));
        // An unscored item shows a full-score hint instead of a number, and that hint is taken as
        // 0. For example, "满分10" gives a start of 0, so the expected text after one tap is "0.5".
        float start = before.contains("满分") ? 0 : Float.parseFloat(before);
        assertEquals(start + 0.5f, Float.parseFloat(after), 0.001f);
        // Each step must be written to the database with its score and with change flag "1", which
        // marks it as not yet sent.
        await(() -> after.equals(stored("SI2").getCurrentScore()) && "1".equals(stored("SI2").getChangeFlag()));
        // After the sync has run, the flag drops back to "0".
        detail.repository.syncQualityChanges("S002", "C001", false);
        await(() -> "0".equals(stored("SI2").getChangeFlag()));
        // the task keeps the server's count of scored items
        await(() -> {
            for (QualityCheckTaskData t : new AppDependency(new DbOpenHelper(RuntimeEnvironment.getApplication()))
                    .getQualityCheckTasks("S002", "C001", "QP1").toBlocking().first()) if ("QT1".equals(t.getTaskId())) return !"0".equals(t.getFinshScoreItemCount());
            return false;
        });
    }

    /** A score item's photo goes up with the background sync and stands on the server; the rectify detail shows reason, suggestion and feedback. */
    @Test
    public void scorePictureUploadsAndRectifyShowsFeedback() throws Exception {
        staff("S002", "E002");
        QualityCheckActivity a = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();
        downloadedTasks(a);
        // Puts the detail fragment for QT1 with role "1" straight into the container. commitNow
        // makes it available to top() at once.
        a.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, QualityCheckTaskDetailFragment.newInstance("QP1", "QT1", "t", "1")).commitNow();
        RecyclerView rv = list(top(a).getView());
        await(() -> items(rv).size() == 2);
        // Row 0 has its own photo list, and row() lays that list out too so the add cell can be
        // clicked.
        RecyclerView photos = (RecyclerView) row(rv, 0).findViewById(R.id.fragment_quality_detail_item_photo_recyclerview);
        row(photos, 0).findViewById(R.id.ivAdd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "score.png");
        // Writes a real 40 by 30 PNG into the cache folder so the returned URI points to a
        // readable image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppDependency store = new AppDependency(new DbOpenHelper(RuntimeEnvironment.getApplication()));
        // The picked picture must first be stored as one file waiting to be sent for QT1.
        await(() -> store.countPendingFiles("S002", "C001", "QT1") == 1);
        // Runs the sync service by creating it and delivering one start command.
        Robolectric.buildIntentService(SyncIntentService.class, new Intent(a, SyncIntentService.class)).create().startCommand(0, 1);
        Map<String, String> params = new HashMap<>();
        params.put("companyCode", "C001");
        params.put("planId", "QP1");
        await(() -> {
            // Asks the server for the QP1 task list through the app's repository. The wait ends
            // once QT1's first score item has a picture whose URL contains "/files/", which shows
            // the upload arrived.
            for (QualityCheckTaskData t : TCApplication.get(a).getComponent().getRepository().fetchQualityCheckTask(RequestBuilder.build(params)).toBlocking().first().getBody().getList()) {
                if ("QT1".equals(t.getTaskId()) && !t.getScoreItemList().get(0).getPictureList().isEmpty()) {
                    return t.getScoreItemList().get(0).getPictureList().get(0).getPictureUrl().contains("/files/");
                }
            }
            return false;
        });

        // With role "1", the rectify detail of S003's task shows the deduction fields expanded,
        // the stored reason, and an editable feedback field.
        QualityRectifyDetailActivity rectify = detail(rectifyList("1"), "1").get();
        RecyclerView items = (RecyclerView) top(rectify).getView().findViewById(R.id.list_view);
        await(() -> items(items).size() == 1);
        View row = row(items, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.expand).getVisibility());
        assertEquals("角落有垃圾", ((TextView) row.findViewById(R.id.fragment_quality_rectify_detail_item_cause_edit)).getText().toString());
        assertTrue(row.findViewById(R.id.fragment_quality_rectify_detail_item_fankui_edit).isEnabled());
    }

    /** Limits: minus stops at 0, plus and a held plus stop at the full score, no owner role changes nothing. */
    @Test
    public void scoreStaysWithinZeroAndFullScore() throws Exception {
        staff("S002", "E002");
        QualityCheckActivity a = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();
        downloadedTasks(a);
        // a row at 0.5: one minus stores 0.0 (shown as the full-score hint), the next changes nothing
        a.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, QualityCheckTaskDetailFragment.newInstance("QP1", "QT1", "t", "1")).commitNow();
        RecyclerView rv = list(top(a).getView());
        await(() -> items(rv).size() == 2);
        QualityCheckTaskScoreData first = (QualityCheckTaskScoreData) items(rv).get(0);
        // Changes the score on the adapter's own item and notifies the adapter so the row is bound
        // again at 0.5 before the minus tap.
        first.setCurrentScore("0.5");
        rv.getAdapter().notifyItemChanged(0);
        // A minus tap from 0.5 reaches 0.0, which is displayed as the full-score hint and stored
        // as "0.0". A second tap leaves both unchanged.
        row(rv, 0).findViewById(R.id.fragment_quality_detail_item_limitscore).performClick();
        assertEquals("满分10", scoreText(row(rv, 0)));
        await(() -> "0.0".equals(stored("SI1").getCurrentScore()));
        row(rv, 0).findViewById(R.id.fragment_quality_detail_item_limitscore).performClick();
        assertEquals("满分10", scoreText(row(rv, 0)));
        // a held plus repeats up to the full score and stops there; the release stores it
        View plus = row(rv, 0).findViewById(R.id.fragment_quality_detail_item_addscore);
        // A long click starts a repeating plus. Idling the looper for five seconds lets the
        // repeats run until they stop at the full score of 10.
        plus.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long now = SystemClock.uptimeMillis();
        // The release ends the repeat. Only then is the score written, as the wait for "10.0" in
        // the database shows.
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("10.0", scoreText(row(rv, 0)));
        await(() -> "10.0".equals(stored("SI1").getCurrentScore()));
        row(rv, 0).findViewById(R.id.fragment_quality_detail_item_addscore).performClick();
        assertEquals("10.0", scoreText(row(rv, 0)));
        // one step down opens the deduction fields; a tap on plus back to the full score closes them for good
        row(rv, 0).findViewById(R.id.fragment_quality_detail_item_limitscore).performClick();
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.expand).getVisibility());
        row(rv, 0).findViewById(R.id.fragment_quality_detail_item_addscore).performClick();
        assertEquals("10.0", scoreText(row(rv, 0)));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.expand).getVisibility());
        // someone else's task: the buttons leave the score alone
        a.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, QualityCheckTaskDetailFragment.newInstance("QP1", "QT1", "t", "0")).commitNow();
        RecyclerView other = list(top(a).getView());
        await(() -> items(other).size() == 2);
        String shown = scoreText(row(other, 1));
        row(other, 1).findViewById(R.id.fragment_quality_detail_item_addscore).performClick();
        assertEquals(shown, scoreText(row(other, 1)));
        // a scored task (QT2, flag "1") is read-only: the score shows as text
        a.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, QualityCheckTaskDetailFragment.newInstance("QP1", "QT2", "t", "1")).commitNow();
        RecyclerView done = list(top(a).getView());
        await(() -> items(done).size() == 1);
        View row = row(done, 0);
        assertEquals(View.GONE, row.findViewById(R.id.fragment_quality_detail_item_addscore_layout).getVisibility());
        assertTrue(((TextView) row.findViewById(R.id.fragment_quality_detail_item_scoretext_2)).getText().toString().endsWith("分"));
    }

    /** The rectify list of S003 (task QT2), stored on the device by the first load. */
    static QualityRectifyData rectifyList(String role) {
        // Logs in as S003, whose list holds task QT2.
        staff("S003", "E003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualityRectifyActivity.class)
                .putExtra("state", 0).putExtra("role_operate", role);
        QualityRectifyActivity a = Robolectric.buildActivity(QualityRectifyActivity.class, intent).setup().get();
        RecyclerView rv = list(top(a).getView());
        await(() -> !items(rv).isEmpty());
        row(rv, 0).findViewById(R.id.fragment_quality_rectify_item_layout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QualityRectifyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(role, next.getStringExtra("role_operate"));
        // Returns the DATA extra of the started detail intent so the caller can open the detail
        // itself.
        return (QualityRectifyData) next.getSerializableExtra("DATA");
    }

    static ActivityController<QualityRectifyDetailActivity> detail(QualityRectifyData data, String role) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualityRectifyDetailActivity.class)
                .putExtra("role_operate", role).putExtra("DATA", data);
        // Returns the controller and not the activity, so a test can drive the lifecycle further,
        // as the transfer test does with pause and resume.
        return Robolectric.buildActivity(QualityRectifyDetailActivity.class, intent).setup();
    }

    /** The rectify list from the server, also opened by push code 33. */
    @Test
    public void rectifyListFromMenuAndPush() {
        assertEquals("QT2", rectifyList("1").getTaskId());
        // Push code "33" sent from the application context starts the rectify list, and that start
        // is read from the application's shadow.
        AppUtils2.jumpToPushTarget(RuntimeEnvironment.getApplication(), "{\"data\":\"33\"}", false);
        Intent pushed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QualityRectifyActivity.class.getName(), pushed.getComponent().getClassName());
    }

    /** The detail shows the score items; the role decides whether feedback can be given. */
    @Test
    public void rectifyDetailFollowsRole() {
        QualityRectifyData data = rectifyList("0");
        QualityRectifyDetailActivity readOnly = detail(data, "0").get();
        RecyclerView rv = (RecyclerView) top(readOnly).getView().findViewById(R.id.list_view);
        await(() -> items(rv).size() == 1);
        assertEquals("电梯间卫生", ((QualityRectifyDetailData) items(rv).get(0)).getScoreItemName());
        // Role "0" hides the button bar, and role "1" shows it for the same data.
        assertEquals(View.GONE, top(readOnly).getView().findViewById(R.id.rectify_detail_btn_layout).getVisibility());
        QualityRectifyDetailActivity editable = detail(data, "1").get();
        assertEquals(View.VISIBLE, top(editable).getView().findViewById(R.id.rectify_detail_btn_layout).getVisibility());
    }

    /** The task's log shows in the drawer. */
    @Test
    public void rectifyLogInDrawer() {
        QualityRectifyDetailActivity a = detail(rectifyList("1"), "1").get();
        // The log list sits in the navigation drawer fragment.
        QualityRectifyDetailDrawerFragment drawer = (QualityRectifyDetailDrawerFragment) a.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        RecyclerView rv = list(drawer.getView());
        await(() -> !items(rv).isEmpty());
        // The log list is waited on until it is filled, then the title's right text is clicked
        // before the first log row is read.
        a.findViewById(R.id.title_right_text).performClick();
        View first = row(rv, 0);
        assertEquals("整改中", ((TextView) first.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_state)).getText().toString());
        assertEquals("下发整改", ((TextView) first.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_user)).getText().toString());
        assertEquals("2024-04-21 09:00:00", ((TextView) first.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_time)).getText().toString());
    }

    /** Transfer through the address book: pick, give a reason (required), the task goes to the picked staff. */
    @Test
    public void rectifyTransferThroughAddressBook() {
        QualityRectifyData data = rectifyList("1");
        ActivityController<QualityRectifyDetailActivity> detail = detail(data, "1");
        // The transfer button starts the address book with the QUALITY_RECTIFY type inside its
        // extra bundle.
        top(detail.get()).getView().findViewById(R.id.rectify_detail_transfer_btn).performClick();
        Intent book = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(AddressTypeEnum.QUALITY_RECTIFY, book.getBundleExtra("extra_bundle").getSerializable("addresstype_enum"));
        // Builds the address book from that same intent, so the type reaches it.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, book).setup().get();
        AddressListFragment picker = null;
        // If more than one AddressListFragment is present, the last one found is used.
        for (Fragment f : address.getSupportFragmentManager().getFragments()) if (f instanceof AddressListFragment) picker = (AddressListFragment) f;
        assertNotNull(picker);
        com.jalnovia.propertycommunity.data.model.response.AddressBook staff = new com.jalnovia.propertycommunity.data.model.response.AddressBook();
        staff.code = "E001";
        staff.staffName = "张伟";
        // Picking a staff member through onAddressClick opens the transfer dialog, which
        // getLatestDialog then returns.
        picker.onAddressClick(staff);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason leaves the dialog open, because a reason is required.
        dialog.findViewById(R.id.gd_transfer_confirm_btn).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.gd_transfer_reason)).setText("交由工程部处理");
        dialog.findViewById(R.id.gd_transfer_confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        // Pauses and resumes the detail activity through its controller. The test then waits for
        // it to finish after the transfer.
        detail.pause().resume();
        await(() -> detail.get().isFinishing());
    }
}
