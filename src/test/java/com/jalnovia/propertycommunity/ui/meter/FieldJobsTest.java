/*
 * Drives the complaint, meter-reading and house-inspection screens under Robolectric, with
 * StandInBackend.start() run once before any test. Each test builds a starting activity, waits
 * with await until the asynchronous loads show the expected rows, then clicks through the screens.
 * open() follows a screen change by taking the Intent the current activity last started and
 * building the activity it names. fragment(), rows() and editIn() read the resulting view trees so
 * the await conditions can be rechecked on every poll. The last three tests cover filtering,
 * offline storage and the error and validation paths.
 */
package com.jalnovia.propertycommunity.ui.meter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.jalnovia.propertycommunity.ui.complain.ComplainConditionSelectFragment;
import com.jalnovia.propertycommunity.ui.complain.ComplainDealActivity;
import com.jalnovia.propertycommunity.ui.complain.ComplainDealListFragment;
import com.jalnovia.propertycommunity.ui.complain.ComplainCheckListFragment;
import com.jalnovia.propertycommunity.ui.house.HouseInspectActivity;
import com.jalnovia.propertycommunity.ui.house.RoomInfoFragment;
import com.jalnovia.propertycommunity.ui.house.RoomProblemOperActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import unnamed.AppUtils2;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static com.jalnovia.propertycommunity.ui.report.ReportJobsTest.clickRow;
import static com.jalnovia.propertycommunity.ui.report.ReportJobsTest.idle;
import static com.jalnovia.propertycommunity.ui.report.ReportJobsTest.items;
import static com.jalnovia.propertycommunity.ui.report.ReportJobsTest.session;
import static com.jalnovia.propertycommunity.ui.report.ReportJobsTest.snackbar;
import static com.jalnovia.propertycommunity.ui.report.ReportJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complaints, meter reading, house inspection; then their rules. */
@RunWith(RobolectricTestRunner.class)
public class FieldJobsTest {

    /**
     * Runs once for the whole class before any test, so every test works with whatever
     * StandInBackend.start() has set up, including data written by earlier tests.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    /**
     * Requires a FragmentActivity, or the cast throws ClassCastException.
     */
    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // A fragment that is added but has no view yet is skipped, and null is returned until
            // it has one; this is why callers check it inside await instead of once.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    static String rows(ListView list) {
        StringBuilder b = new StringBuilder();
        // The adapter is checked for null on every pass, so a list with no adapter gives "" and a
        // contains check simply fails until await tries again. Each item's toString is followed by
        // '|'; for example, items "a" and "b" give "a|b|". The trailing '|' lets callers match the
        // end of an item, as meterReading does with "本次：130.0|".
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) b.append(list.getAdapter().getItem(i)).append('|');
        return b.toString();
    }

    /** Starts the activity that the given one asked for. */
    @SuppressWarnings("unchecked")
    static Activity open(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be opened only once; with nothing queued, next is null and the line below throws. An
        // implicit intent has no component and fails the same way.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent is passed to the built activity so its extras arrive, and setup() takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    static void chooseInDialog(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, 0);
        // Runs the work posted by the item click before the caller calls open(), so the activity
        // start is already queued.
        idle();
    }

    static EditText editIn(View v) {
        // Searches depth-first in child order and returns the first EditText found, or null if the
        // tree has none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editIn(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- jobs

    /** Complaints to handle and handled, a complaint's detail, the detail from push code 11. */
    @Test
    public void complaints() throws Exception {
        session("S002", "E002");
        Activity a = Robolectric.buildActivity(ComplainDealActivity.class).setup().get();
        // The deal list and the check list load separately, so the wait covers both fragments'
        // texts and not just the first one.
        await(() -> fragment(a, ComplainDealListFragment.class) != null
                && texts(fragment(a, ComplainDealListFragment.class).getView()).contains("夜间装修噪音扰民")
                && texts(fragment(a, ComplainCheckListFragment.class).getView()).contains("垃圾清运不及时"));
        clickRow(fragment(a, ComplainDealListFragment.class).getView(), R.id.list_view, "夜间装修噪音扰民");
        // Opens the detail activity started by the row click above.
        Activity detail = open(a);
        await(() -> ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString().contains("夜间装修噪音扰民"));

        // A push payload with data "11" and complainID CP2 must open the detail of the other
        // complaint, which is the one the check list showed.
        AppUtils2.jumpToPushTarget(a, "{\"data\":\"11\",\"flag\":\"1\",\"complainID\":\"CP2\",\"state\":\"1\"}", false);
        Activity pushed = open(a);
        await(() -> ((TextView) pushed.findViewById(R.id.tv_detail)).getText().toString().contains("垃圾清运不及时"));
    }

    /**
     * Download my tasks, a task's items and units, enter a reading and commit it; the item's
     * progress follows the readings: 100% once every house is read, also after reopening.
     */
    @Test
    public void meterReading() throws Exception {
        session("S003", "E003");
        Activity a = Robolectric.buildActivity(MeterReadTaskActivity.class).setup().get();
        ListView tasks = (ListView) a.findViewById(R.id.lv_list);
        // The right title button starts the task download, and the wait below covers the
        // asynchronous load.
        a.findViewById(R.id.btn_title_right).performClick();
        await(() -> rows(tasks).contains("5月水表抄表"));
        tasks.performItemClick(null, 0, 0);
        Activity items = open(a);
        await(() -> fragment(items, MeterReadItemListFragment.class) != null
                && rows((ListView) fragment(items, MeterReadItemListFragment.class).getView().findViewById(R.id.lv_list)).contains("W-0102"));
        // The title names the item's building and meter type before any reading exists; the
        // percentage is checked only once every row has been read.
        assertTrue(((TextView) items.findViewById(R.id.btn_title_right)).getText().toString().contains("1栋 水表"));
        ListView meters = (ListView) fragment(items, MeterReadItemListFragment.class).getView().findViewById(R.id.lv_list);
        String[] readings = {"130.0", "101.5"};
        // Reads row 1 and then row 0. For each, it taps the row, types into the dialog's EditText
        // and confirms. readings[k] ties each value to its row index, so row 1 gets 130.0 and row
        // 0 gets 101.5. Waiting for "本次：value|" before the next tap makes sure the next
        // getLatestDialog is the new dialog.
        for (int k : new int[]{1, 0}) {
            meters.performItemClick(null, k, 0);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            editIn(d.getWindow().getDecorView()).setText(readings[k]);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String shown = "本次：" + readings[k] + "|";
            await(() -> rows(meters).contains(shown));
        }
        await(() -> ((TextView) items.findViewById(R.id.btn_title_right)).getText().toString().equals("1栋 水表 100%"));
        // Taps the first activity's list again, which opens a new item activity. The 100% must
        // show there too, so the progress has to come from the stored readings and not from the
        // previous screen.
        tasks.performItemClick(null, 0, 0);
        Activity again = open(a);
        await(() -> ((TextView) again.findViewById(R.id.btn_title_right)).getText().toString().equals("1栋 水表 100%"));
    }

    /** Batch and houses, rooms, room info, a room's problems with detail, record a problem, submit. */
    @Test
    public void houseInspection() throws Exception {
        session("S002", "E002");
        Activity a = Robolectric.buildActivity(HouseInspectActivity.class).setup().get();
        ListView houses = (ListView) a.findViewById(R.id.lv_list);
        await(() -> rows(houses).contains("江景苑1栋101"));
        // The toolbar title shows the batch that the listed houses belong to.
        assertEquals("江景苑交付验房第一批", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        houses.performItemClick(null, 0, 0);
        Activity rooms = open(a);
        await(() -> fragment(rooms, RoomInfoFragment.class) != null
                && texts(fragment(rooms, RoomInfoFragment.class).getView()).contains("面积：32"));

        // The right title button opens a menu dialog. From what opens after each choice, position
        // 1 opens the problem list, 2 records a problem and 0 submits.
        rooms.findViewById(R.id.btn_title_right).performClick();
        chooseInDialog(1);
        Activity problems = open(rooms);
        ListView list = (ListView) problems.findViewById(R.id.lv_list);
        await(() -> rows(list).contains("墙面开裂约20厘米"));
        list.performItemClick(null, 0, 0);
        Activity problem = open(problems);
        await(() -> ((TextView) problem.findViewById(R.id.tv_detail)).getText().toString().contains("墙面开裂约20厘米"));

        rooms.findViewById(R.id.btn_title_right).performClick();
        chooseInDialog(2);
        Activity record = open(rooms);
        ((EditText) record.findViewById(R.id.et_content)).setText("踢脚线脱落");
        record.findViewById(R.id.btn_submit).performClick();
        // A successful save finishes the record activity. The problem list is then opened again to
        // show that the new problem was stored.
        await(record::isFinishing);
        rooms.findViewById(R.id.btn_title_right).performClick();
        chooseInDialog(1);
        Activity problems2 = open(rooms);
        await(() -> rows((ListView) problems2.findViewById(R.id.lv_list)).contains("踢脚线脱落"));

        rooms.findViewById(R.id.btn_title_right).performClick();
        chooseInDialog(0);
        Activity submit = open(rooms);
        submit.findViewById(R.id.btn_submit).performClick();
        // Submitting finishes the activity. houseProblemRulesAndAcceptance checks what submitting
        // changes.
        await(submit::isFinishing);
    }

    // ---------------------------------------------------------------- rules and error paths

    /** The filter's choice narrows both complaint lists to that condition. */
    @Test
    public void complaintFilterNarrowsLists() {
        session("S002", "E002");
        Activity a = Robolectric.buildActivity(ComplainDealActivity.class).setup().get();
        await(() -> fragment(a, ComplainDealListFragment.class) != null
                && items(fragment(a, ComplainDealListFragment.class).getView(), R.id.list_view).size() > 0);
        a.findViewById(R.id.btn_title_right).performClick();
        idle();
        ComplainConditionSelectFragment filter = fragment(a, ComplainConditionSelectFragment.class);
        // Waits for the filter's right-hand list to load its two conditions before one is chosen.
        await(() -> items(filter.getView(), R.id.rv_right).size() == 2);
        clickRow(filter.getView(), R.id.rv_right, "环境卫生");
        filter.getView().findViewById(R.id.btn_title_right).performClick();
        idle();
        // After the choice, the deal list must be empty and the check list must have one row, so
        // the choice applies to both lists.
        await(() -> items(fragment(a, ComplainDealListFragment.class).getView(), R.id.list_view).isEmpty()
                && items(fragment(a, ComplainCheckListFragment.class).getView(), R.id.list_view).size() == 1);
    }

    /** Tasks stay on the device for offline use; a reading the server refuses stays marked as not sent. */
    @Test
    public void meterReadingsKeptOffline() throws Exception {
        session("S003", "E003");
        Activity first = Robolectric.buildActivity(MeterReadTaskActivity.class).setup().get();
        first.findViewById(R.id.btn_title_right).performClick();
        await(() -> rows((ListView) first.findViewById(R.id.lv_list)).contains("5月水表抄表"));
        // This second activity never presses download, so its rows must come from what the first
        // activity stored on the device.
        Activity again = Robolectric.buildActivity(MeterReadTaskActivity.class).setup().get();
        await(() -> rows((ListView) again.findViewById(R.id.lv_list)).contains("5月水表抄表"));

        // a meter stored on the device that the server doesn't know
        MeterReadDetailInfo unknown = new com.google.gson.Gson().fromJson(
                "{taskId:MT1,meterId:M999,houseCode:H199,houseName:'199',meterSerial:W-0199}", MeterReadDetailInfo.class);
        // Stores the meter directly under task MT1, blocking until the write completes, so the
        // item list below includes it.
        TCApplication.get(RuntimeEnvironment.getApplication()).getComponent().dataManager()
                .saveMeterReadDetails(Collections.singletonList(unknown), "MT1", "BD01", "1单元", "U1").toBlocking().single();
        ((ListView) again.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        Activity items = open(again);
        await(() -> fragment(items, MeterReadItemListFragment.class) != null
                && rows((ListView) fragment(items, MeterReadItemListFragment.class).getView().findViewById(R.id.lv_list)).contains("W-0199"));
        ListView meters = (ListView) fragment(items, MeterReadItemListFragment.class).getView().findViewById(R.id.lv_list);
        // Taps the last row, which the test takes to be the added meter.
        meters.performItemClick(null, meters.getAdapter().getCount() - 1, 0);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(d.getWindow().getDecorView()).setText("7");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refused reading stays in the row with the not-sent marker, and the server's error
        // text reaches the snackbar.
        await(() -> rows(meters).contains("本次：7（未提交）") && snackbar(items).contains("unknown"));
    }

    /** A problem needs a description; a house with no open problem is accepted on submit. */
    @Test
    public void houseProblemRulesAndAcceptance() {
        session("S002", "E002");
        // Saves a problem for house HH2 and room RM3 with the description left empty.
        Intent save = new Intent().putExtra("houseId", "HH2").putExtra("roomId", "RM3").putExtra("oper", RoomProblemOperActivity.OPER_SAVE);
        Activity record = Robolectric.buildActivity(RoomProblemOperActivity.class, save).setup().get();
        record.findViewById(R.id.btn_submit).performClick();
        await(() -> snackbar(record).contains("请输入问题描述"));
        // Failed validation must leave the record screen open.
        assertTrue(!record.isFinishing());

        // A submit names only the house, with no room.
        Intent submit = new Intent().putExtra("houseId", "HH2").putExtra("oper", RoomProblemOperActivity.OPER_SUBMIT);
        Activity s = Robolectric.buildActivity(RoomProblemOperActivity.class, submit).setup().get();
        s.findViewById(R.id.btn_submit).performClick();
        await(s::isFinishing);
        Activity after = Robolectric.buildActivity(HouseInspectActivity.class).setup().get();
        // A fresh inspection list shows house 102 as accepted, because HH2 had no open problem
        // when it was submitted.
        await(() -> rows((ListView) after.findViewById(R.id.lv_list)).contains("江景苑1栋102  已验收"));

        // HH9 is a house the server does not know, so the submit fails with "unknown" in the
        // snackbar and the screen stays open.
        Intent unknown = new Intent().putExtra("houseId", "HH9").putExtra("oper", RoomProblemOperActivity.OPER_SUBMIT);
        Activity u = Robolectric.buildActivity(RoomProblemOperActivity.class, unknown).setup().get();
        u.findViewById(R.id.btn_submit).performClick();
        await(() -> snackbar(u).contains("unknown"));
        assertTrue(!u.isFinishing());
    }
}
