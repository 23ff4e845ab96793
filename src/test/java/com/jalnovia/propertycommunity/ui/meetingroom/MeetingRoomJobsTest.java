/*
 * Drives the meeting-room screens under Robolectric against StandInBackend, which is started once
 * for the class. The tests check the room tabs of the located building, time-range checks,
 * choosing an office, booking, a room's use over a day, cancelling and approval. Shared static
 * helpers sign in a staff id through AppPreferences and take the RecyclerView out of a
 * PullLoadMoreRecyclerView. They lay that list out so rows exist, poll with await until server
 * data lands, and read the newest snackbar text. book() submits the booking screen and then finds
 * the booking by theme in "my bookings", and later steps use that item to find its day and row.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.jzxiang.pickerview.TimePickerDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppUtils2;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking meeting rooms, offices, a room's day, my bookings, detail, approval. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomJobsTest {

    /**
     * Runs once for the whole class, so bookings made by one test stay on the server for the rest;
     * each test books its own room, date and theme so lookups by theme stay unambiguous.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    /**
     * Writes the login flag, staff id and company code into the app's preferences; call it before
     * building the activity that must run as this staff, and again to switch staff mid-test.
     */
    static void staff(String staffId) {
        AppPreferences p = new AppPreferences(RuntimeEnvironment.getApplication());
        p.setLogin(true);
        p.setStaffId(staffId);
        p.setCompanyCode("C001");
    }

    /**
     * Assumes list_view under root is a PullLoadMoreRecyclerView; inside nested rows the same id
     * is a plain RecyclerView and is cast directly instead.
     */
    static RecyclerView list(View root) {
        return ((PullLoadMoreRecyclerView) root.findViewById(R.id.list_view)).getRecyclerView();
    }

    /**
     * An adapter with no data yet gives null, so it is turned into an empty list to let await
     * conditions call size() or isEmpty() without null checks.
     */
    static List<?> items(RecyclerView rv) {
        List<?> items = ((ListAdapter<?>) rv.getAdapter()).getItems();
        return items == null ? Collections.emptyList() : items;
    }

    static View row(RecyclerView rv, int position) {
        // Robolectric does no layout pass of its own, so the list is measured and laid out at 1080
        // by 20000 pixels; the tall height lets many rows be bound at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // Returns the bound row view; a position that was not bound gives a null holder and this
        // line throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String snack(Activity a) {
        // Idles the main looper first so a snackbar posted by a click or a server reply is
        // actually attached before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return find(a.getWindow().getDecorView());
    }

    /**
     * Depth-first search for the snackbar text view; gives null when no snackbar is showing.
     */
    private static String find(View v) {
        if (v.getId() == android.support.design.R.id.snackbar_text) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            // Children are visited from last to first so the most recently added view, and so the
            // newest snackbar, is found first.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                String s = find(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /** Books a room as the signed-in staff through the booking screen; returns it as "my bookings" list it. */
    static MyScheduledListSubData book(String room, String start, String end, String theme) {
        // The booking screen takes its period and room from extras; here the room id also serves
        // as the displayed room name.
        SchedulesMRoomDetailActivity a = Robolectric.buildActivity(SchedulesMRoomDetailActivity.class, intent(SchedulesMRoomDetailActivity.class)
                .putExtra("startTime", start).putExtra("endTime", end).putExtra("resourceId", room).putExtra("resourceName", room)).setup().get();
        ((EditText) a.findViewById(R.id.schedules_mroom_theme)).setText(theme);
        a.findViewById(R.id.schedules_mroom_submit).performClick();
        // The booking screen finishes only after a successful submit, so this waits for the
        // server's reply.
        await(a::isFinishing);
        // A fresh "my bookings" screen loads the signed-in staff's bookings, from which the new
        // one is picked by theme.
        return mine(Robolectric.buildActivity(MyScheduledListActivity.class).setup().get(), theme);
    }

    static MyScheduledListSubData mine(Activity a, String theme) {
        RecyclerView rv = list(a.getWindow().getDecorView());
        // One-element array because the polled lambda cannot assign a local variable.
        MyScheduledListSubData[] found = new MyScheduledListSubData[1];
        await(() -> {
            // Walks every day group and every booking in it; the last booking with the theme wins,
            // so themes must be unique across the class.
            for (Object day : items(rv)) for (MyScheduledListSubData b : ((MyScheduledListData) day).getList()) if (theme.equals(b.getTheme())) found[0] = b;
            return found[0] != null;
        });
        return found[0];
    }

    static ScheduledActivity located() {
        return located(Robolectric.buildActivity(ScheduledActivity.class));
    }

    /**
     * Signs in as S002 first, since the screen loads the building and room types for that staff.
     */
    static ScheduledActivity located(ActivityController<ScheduledActivity> screen) {
        staff("S002");
        ScheduledActivity a = screen.setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.meterread_item_viewpager);
        // The pager gets its adapter only once room types arrive; two pages is the count the tests
        // expect for the located building.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        return a;
    }

    static ScheduledMRoomListFragment page(ScheduledActivity a) {
        // Idling lets pending fragment transactions commit so the pager's pages are in the
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first room-list page found; the order is the fragment manager's.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ScheduledMRoomListFragment) return (ScheduledMRoomListFragment) f;
        throw new AssertionError("no room page");
    }

    /** Located building, a tab per room type, the rooms of a tab; a room opens the booking. */
    @Test
    public void locatedBuildingShowsRoomTabs() {
        ScheduledActivity a = located();
        assertEquals("总部大楼", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        ScheduledMRoomListFragment first = page(a);
        // Rooms of the first tab load from the server, so wait until at least one row exists.
        await(() -> !items(first.pullLoadMoreRecyclerView.getRecyclerView()).isEmpty());
        // The button of the first room starts the booking screen with that room's id.
        row(first.pullLoadMoreRecyclerView.getRecyclerView(), 0).findViewById(R.id.meetingroom_list_item_btn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SchedulesMRoomDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MR1", next.getStringExtra("resourceId"));
    }

    static void pick(ScheduledActivity a, int view, String tag, long time) {
        // Clicking a time field shows a TimePickerDialog fragment under the given tag.
        a.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen time is fed straight into onTimeSet, skipping the dialog's wheels.
        a.onTimeSet((TimePickerDialog) a.getSupportFragmentManager().findFragmentByTag(tag), time);
    }

    /** Time checks: past, equal, reversed, beyond 7 days, not on the half hour; a good range reloads the tabs. */
    @Test
    public void timeRangeChecks() {
        ScheduledActivity a = located();
        Calendar c = Calendar.getInstance();
        // base is two days ahead at 10:00:00.000, inside the seven-day window and on the hour.
        c.add(Calendar.DAY_OF_MONTH, 2);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long base = c.getTimeInMillis(), hour = 3600000L;
        pick(a, R.id.scheduled_time_start_time, "starttimePicker", base);
        // An accepted start is formatted and handed to the room page, whose startTime must match.
        assertEquals(a.formatTime(base), page(a).startTime);
        // End equal to start (both 10:00) is rejected with the same-time message.
        pick(a, R.id.scheduled_time_end_time, "endtimePicker", base);
        assertEquals("开始时间和结束时间相同了！", snack(a));
        // End at 09:30, half an hour before the 10:00 start, is rejected as reversed.
        pick(a, R.id.scheduled_time_end_time, "endtimePicker", base - hour / 2);
        assertEquals("结束时间早于开始时间了!", snack(a));
        // base plus 9 days is eleven days ahead, past the seven-day limit.
        pick(a, R.id.scheduled_time_start_time, "starttimePicker", base + 9 * 24 * hour);
        assertEquals("只能预订7天内的会议室", snack(a));
        // 10:15 is neither on the hour nor on the half hour.
        pick(a, R.id.scheduled_time_start_time, "starttimePicker", base + hour / 4);
        assertEquals("请选择整点或半点", snack(a));
        // base minus 3 days is one day in the past, a period that can't be booked.
        pick(a, R.id.scheduled_time_start_time, "starttimePicker", base - 3 * 24 * hour);
        assertEquals("该时间段的会议室不可预订！", snack(a));
    }

    /** The offices by city; the chosen one becomes the building of the booking screen and stays so on resume. */
    @Test
    public void chooseOffice() {
        ActivityController<ScheduledActivity> screen = Robolectric.buildActivity(ScheduledActivity.class);
        ScheduledActivity a = located(screen);
        // Tapping the title opens the office chooser for a result.
        a.findViewById(R.id.toolbar_title).performClick();
        // The booking screen is paused as it would be while the chooser covers it.
        screen.pause();
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        ScheduledAllOfficeActivity offices = Robolectric.buildActivity(ScheduledAllOfficeActivity.class, open).setup().get();
        RecyclerView cities = list(offices.getWindow().getDecorView());
        // Two city groups are expected, the first of them with the asserted name.
        await(() -> items(cities).size() == 2);
        assertEquals("杭州", ((ScheduledAllOffices) items(cities).get(0)).getCityName());
        // Each city row holds its own nested list of offices under the same list_view id.
        RecyclerView hz = (RecyclerView) row(cities, 0).findViewById(R.id.list_view);
        // Choosing the second office of the first city closes the chooser at once with a result.
        row(hz, 1).findViewById(R.id.llayout).performClick();
        assertTrue(offices.isFinishing());
        Intent result = shadowOf(offices).getResultIntent();
        // The chooser's result is handed back by hand, then the screen resumes as on return.
        shadowOf(a).receiveResult(open, shadowOf(offices).getResultCode(), result);
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the chooser again takes a server round trip, time for any reload of the located building to land.
        a.findViewById(R.id.toolbar_title).performClick();
        ScheduledAllOfficeActivity again = Robolectric.buildActivity(ScheduledAllOfficeActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        await(() -> items(list(again.getWindow().getDecorView())).size() == 2);
        // Checked only after the second chooser has loaded, so a reload on resume would already
        // have replaced the title and building id.
        assertEquals("二号办公楼", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("OF2", page(a).buildingId);
    }

    /** Booking needs a theme; a booked period can't be booked twice. */
    @Test
    public void bookRoom() {
        staff("S002");
        Intent in = intent(SchedulesMRoomDetailActivity.class).putExtra("startTime", "2030-03-04 09:00")
                .putExtra("endTime", "2030-03-04 10:00").putExtra("resourceId", "MR2").putExtra("resourceName", "302洽谈室");
        SchedulesMRoomDetailActivity a = Robolectric.buildActivity(SchedulesMRoomDetailActivity.class, in).setup().get();
        // Submitting without a theme is refused locally with a snackbar and the screen stays open.
        a.findViewById(R.id.schedules_mroom_submit).performClick();
        assertEquals("请输入会议主题", snack(a));
        ((EditText) a.findViewById(R.id.schedules_mroom_theme)).setText("季度复盘");
        a.findViewById(R.id.schedules_mroom_submit).performClick();
        await(a::isFinishing);
        // A successful booking opens "my bookings".
        assertEquals(MyScheduledListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Same intent, so same room and period, which the server must refuse.
        SchedulesMRoomDetailActivity again = Robolectric.buildActivity(SchedulesMRoomDetailActivity.class, in).setup().get();
        ((EditText) again.findViewById(R.id.schedules_mroom_theme)).setText("重复");
        again.findViewById(R.id.schedules_mroom_submit).performClick();
        // The refusal arrives with the server's reply, so the snackbar is polled for.
        await(() -> "该时段已被预订".equals(snack(again)));
    }

    /** A room's booked periods over a day, a booking at the app's unpadded date and time ("2030-1-7 6:30") among them. */
    @Test
    public void roomUseOverADay() {
        staff("S002");
        // The booking screen is given unpadded month, day and hour.
        MyScheduledListSubData early = book("MR1", "2030-1-7 6:30", "2030-1-7 7:30", "早会");
        // The server returns the period zero-padded, date then start and end times.
        assertEquals("2030-01-07 06:30-07:30", early.getOrdertime());
        MyScheduledListActivity my = Robolectric.buildActivity(MyScheduledListActivity.class).setup().get();
        MyScheduledListSubData listed = mine(my, "早会");
        // The booking must sit under the day group for its padded date.
        assertTrue(items(list(my.getWindow().getDecorView())).stream().anyMatch(d ->
                "2030-01-07".equals(((MyScheduledListData) d).getDate()) && ((MyScheduledListData) d).getList().contains(listed)));
        Intent in = intent(MeetingRoomUseListActivity.class).putExtra("date", "2030-01-07").putExtra("buildingId", "OF1").putExtra("roomId", "MR1");
        MeetingRoomUseListActivity a = Robolectric.buildActivity(MeetingRoomUseListActivity.class, in).setup().get();
        RecyclerView rv = list(a.getWindow().getDecorView());
        // The use list for 2030-01-07, building OF1 and room MR1 holds one row, that room.
        await(() -> items(rv).size() == 1);
        // The used periods come in time order, the new early booking before the 09:00 one.
        assertEquals(java.util.Arrays.asList("06:30-07:30", "09:00-10:00"), ((ScheduledMRoomData) items(rv).get(0)).getUsedTimes());
        View row = row(rv, 0);
        assertEquals("301会议室", ((TextView) row.findViewById(R.id.meetingroom_list_item_name)).getText().toString());
        assertEquals("预订", ((TextView) row.findViewById(R.id.meetingroom_list_item_btn)).getText().toString());
    }

    /** My bookings by date; cancelling needs a reason and cancels that booking. */
    @Test
    public void cancelMyBookingWithReason() {
        staff("S003");
        book("MR1", "2030-03-05 14:00", "2030-03-05 15:00", "取消测试");
        MyScheduledListActivity a = Robolectric.buildActivity(MyScheduledListActivity.class).setup().get();
        RecyclerView days = list(a.getWindow().getDecorView());
        MyScheduledListSubData mine = mine(a, "取消测试");
        int day = 0;
        while (!((MyScheduledListData) items(days).get(day)).getList().contains(mine)) day++;
        RecyclerView bookings = (RecyclerView) row(days, day).findViewById(R.id.list_view);
        // Opens the cancel dialog from the booking's own row inside that day's nested list.
        row(bookings, ((MyScheduledListData) items(days).get(day)).getList().indexOf(mine)).findViewById(R.id.my_scheduled_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no reason leaves the dialog open.
        dialog.findViewById(R.id.dialog_orderhandle_confrim).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.cancel_scheduled_reason)).setText("改期");
        dialog.findViewById(R.id.dialog_orderhandle_confrim).performClick();
        // After a cancel with a reason, the listed booking's state must become "4".
        await(() -> "4".equals(mine(a, "取消测试").getState()));
    }

    /** Booking detail from push code 10; cancelling it there. */
    @Test
    public void bookingDetailFromPush() {
        staff("S003");
        String orderId = book("MR2", "2030-03-06 09:00", "2030-03-06 09:30", "详情测试").getOrderId();
        // Push code "10" with the order id opens that booking's detail; the true flag is passed as
        // given.
        AppUtils2.jumpToPushTarget(RuntimeEnvironment.getApplication(), "{\"data\":\"10\",\"orderId\":\"" + orderId + "\"}", true);
        Intent pushed;
        // Skips any other started activities until the detail screen's intent is found.
        do pushed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!ScheduledDetailActivity.class.getName().equals(pushed.getComponent().getClassName()));
        ScheduledDetailActivity a = Robolectric.buildActivity(ScheduledDetailActivity.class, pushed).setup().get();
        TextView text = (TextView) a.findViewById(R.id.scheduled_detail_text);
        // The detail text fills in from the server and must show the theme and a pending status.
        await(() -> text.getText().toString().contains("详情测试") && text.getText().toString().contains("待审核"));
        a.findViewById(R.id.scheduled_detail_cancel_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cancel_scheduled_reason)).setText("不需要了");
        dialog.findViewById(R.id.dialog_orderhandle_confrim).performClick();
        await(() -> text.getText().toString().contains("已取消"));
        // Once cancelled, the cancel button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.scheduled_detail_cancel_btn).getVisibility());
    }

    /** The reviewer passes a booking from push code 9; a booking already reviewed can't be reviewed again. */
    @Test
    public void approveFromPush() {
        staff("S003");
        // The booking is made as S003, then the reviewer S002 signs in.
        book("MR3", "2030-03-07 09:00", "2030-03-07 10:00", "审核测试");
        staff("S002");
        // Push code "9" carries no order id and opens the review screen.
        AppUtils2.jumpToPushTarget(RuntimeEnvironment.getApplication(), "{\"data\":\"9\"}", true);
        Intent pushed;
        do pushed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!MyAuditActivity.class.getName().equals(pushed.getComponent().getClassName()));
        MyAuditActivity a = Robolectric.buildActivity(MyAuditActivity.class, pushed).setup().get();
        // The review screen's list holds the same day groups, so mine() can find the booking by
        // theme.
        MyScheduledListSubData booking = mine(a, "审核测试");
        MyAuditListFragment audit = (MyAuditListFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView days = list(audit.getView());
        int day = 0;
        while (!((MyScheduledListData) items(days).get(day)).getList().contains(booking)) day++;
        RecyclerView bookings = (RecyclerView) row(days, day).findViewById(R.id.list_view);
        View row = row(bookings, ((MyScheduledListData) items(days).get(day)).getList().indexOf(booking));
        // A pending booking shows the pass and reject buttons.
        assertEquals(View.VISIBLE, row.findViewById(R.id.my_audit_sub_item_btn_rl).getVisibility());
        row.findViewById(R.id.my_audit_pass_btn).performClick();
        // A passed booking's state becomes "2".
        await(() -> "2".equals(mine(a, "审核测试").getState()));
        // Reviewing the same booking again, with "3", goes straight through onAudit because the
        // row's buttons no longer apply; the server answers with the already-reviewed snackbar.
        audit.onAudit(booking, "3");
        await(() -> "预订已审核".equals(snack(a)));
    }
}
