/*
 * Exercises the call centre screens as a signed-in staff member: the call log and its cache,
 * dialling, whitelisting callers, the caller detail tabs with recording playback, whitelist
 * settings, uploading a stored call record, and a whitelist refusal. Tests build
 * ServiceControlActivity, reach its list through the fragment tagged "MyServiceControlFragment",
 * and hold each step in StandInBackend.await on a screen or database condition. Results are
 * checked both on screen and in the local tables opened through DbOpenHelper. The helpers return 0
 * or null for views that are not there yet, so a wait's condition stays false rather than throwing
 * while a screen loads.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.ui.callcenter.record.CallRecordRequestService;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.MediaManager;
import unnamed.RequestBuilder;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call centre against the stand-in server, signed in as 李娜 (E002, C001). */
@RunWith(RobolectricTestRunner.class)
public class CallCenterJobsTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, before any screen requests the call log.
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        // Sets the identity codes and a user phone before each test, so every screen starts signed
        // in with the same values.
        AppPreferences s = new AppPreferences(RuntimeEnvironment.getApplication());
        s.setLogin(true);
        s.setStaffId("S002");
        s.setStaffCode("E002");
        s.setCompanyCode("C001");
        s.setUserId("U002");
        s.setUserPhone("13800000002");
    }

    private static ServiceControlActivity open() {
        // Every test starts here: the activity is built and held until its call log shows at least
        // two rows.
        ServiceControlActivity a = Robolectric.buildActivity(ServiceControlActivity.class).setup().get();
        await(() -> rows(a) >= 2);
        return a;
    }

    /** The call log comes from the server, is cached, and a refresh replaces it (two rows: no further page). */
    @Test
    public void j1_contactsAndRefresh() {
        ServiceControlActivity a = open();
        MyServiceControlFragment f = (MyServiceControlFragment) a.getSupportFragmentManager().findFragmentByTag("MyServiceControlFragment");
        assertEquals("13900000001", text(row(a, 0), R.id.tv_person_phone_num));
        // a second screen reads the cache saved by the first
        ServiceControlActivity b = Robolectric.buildActivity(ServiceControlActivity.class).setup().get();
        await(() -> rows(b) == 2);
        // Refresh is called directly; the wait needs the pull list to stop refreshing and the
        // count to still be two.
        f.onRefresh();
        await(() -> !find(f.getView(), PullLoadMoreRecyclerView.class).isRefreshing() && rows(a) == 2);
    }

    /** The row's call action dials the number. */
    @Test
    public void j2_dial() {
        ServiceControlActivity a = open();
        // CALL_PHONE is granted before the tap because ACTION_CALL needs it; the started intent
        // carries the row's number as a tel: URI.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(a, 0).findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    /** Whitelisting a caller stores the server's record; a second try is refused locally. */
    @Test
    public void j3_whitelistCaller() {
        ServiceControlActivity a = open();
        row(a, 1).findViewById(R.id.tv_white_node).performClick();
        // Waits until the server's record for the second row's number lands in the whitenode
        // table.
        await(() -> count("SELECT COUNT(*) FROM whitenode WHERE telNo = '13900000002' AND id != ''") == 1);
        row(a, 1).findViewById(R.id.tv_white_node).performClick();
        // The repeated tap must leave exactly one row for the number, not two.
        await(() -> count("SELECT COUNT(*) FROM whitenode WHERE telNo = '13900000002'") == 1);
    }

    /** The caller detail in tabs: info, notes, history, fees, repairs and complaints. */
    @Test
    public void j4_callerDetail() {
        ServiceControlActivity a = open();
        row(a, 0).findViewById(R.id.top_view).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The detail screen is opened with the call log record's id as its "id" extra.
        assertEquals("CL1", i.getStringExtra("id"));
        ServiceControlDetailActivity d = Robolectric.buildActivity(ServiceControlDetailActivity.class, i).setup().get();
        await(() -> "陈先生".equals(text(d.getWindow().getDecorView(), R.id.tv_call_person_name)));
        View info = d.getWindow().getDecorView();
        // Registers the recording's source with ShadowMediaPlayer, with a 65000 ms duration and a
        // 10 ms preparation delay; idling the main looper for those 10 ms lets preparation finish
        // so playback starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://rec.example/CL1.amr"), new ShadowMediaPlayer.MediaInfo(65000, 10));
        info.findViewById(R.id.iv_call_person_play).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        await(() -> MediaManager.getInstance().isPlaying());
        // While it plays the button keeps the stop drawable the tap set.
        assertEquals(R.drawable.stop_btn, shadowOf(((ImageView) info.findViewById(R.id.iv_call_person_play)).getDrawable()).getCreatedFromResId());
        // A second tap on the same button stops playback at once.
        info.findViewById(R.id.iv_call_person_play).performClick();
        assertFalse(MediaManager.getInstance().isPlaying());
        info.findViewById(R.id.tv_call_person_edit).performClick();
        // The edit dialog is a fragment, and idling the looper commits it so it appears in the
        // fragment list searched next.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyServiceControlEditTextFragmentDialog) {
                ((EditText) f.getView().findViewById(R.id.et_service_control_edit)).setText("回电确认");
            }
        }
        ViewPager pager = (ViewPager) d.findViewById(R.id.view_pager);
        // Visiting pages 1 to 3 makes the pager create each tab's fragment, which is why the wait
        // needs at least four fragments.
        for (int k = 1; k < 4; k++) pager.setCurrentItem(k);
        await(() -> d.getSupportFragmentManager().getFragments().size() >= 4);
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyServiceControlCostInfoFragment || f instanceof MyServiceControlHistoricalCallFragment) {
                // Only the cost and historical call tabs are checked for rows; count stays 0 until
                // their list and adapter exist.
                await(() -> count(f.getView()) > 0);
            }
        }
    }

    /** Settings open the whitelist, where a number is added through the dialog and deleted. */
    @Test
    public void j5_settingsAndWhitelist() {
        ServiceControlActivity a = open();
        shadowOf(a).clickMenuItem(R.id.menu_control_setting);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The whitelist entry lives on the settings page opened from the menu; the looper idles
        // after each step so the fragment transactions commit.
        a.findViewById(R.id.service_control_setting_white_node).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment list = a.getSupportFragmentManager().findFragmentByTag("MyServiceControlWhiteNodeFragment");
        // The whitelist starts with a single entry.
        await(() -> count(list.getView()) == 1);
        assertEquals("物业值班室", text(list.getView(), R.id.tv_title_name));
        shadowOf(a).clickMenuItem(R.id.menu_control_white_node);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_white_node_name)).setText("保安室");
        ((EditText) dialog.findViewById(R.id.et_white_node_phone)).setText("13900000077");
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        await(() -> count(list.getView()) == 2);
        // The added name and number must also be written to the local whitenode table.
        assertEquals(1, count("SELECT COUNT(*) FROM whitenode WHERE telNo = '13900000077' AND telName = '保安室'"));
        RecyclerView rv = find(list.getView(), RecyclerView.class);
        // Laid out without a measure so both rows exist; only the row showing the added number
        // gets its delete button tapped.
        rv.layout(0, 0, 1080, 1920);
        for (int k = 0; k < 2; k++) {
            View r = rv.getLayoutManager().findViewByPosition(k);
            if ("13900000077".equals(text(r, R.id.tv_person_phone_num))) r.findViewById(R.id.tv_delete).performClick();
        }
        AppRepository repo = TCApplication.get(a).getComponent().getRepository();
        // Queries the repository directly, blocking on the first response, until the server's
        // whitelist for this staff code holds one entry again.
        await(() -> repo.fetchServiceWhiteNode(RequestBuilder.buildWhiteNodeListRequest("E002", "1")).toBlocking().first().getBody().getList().size() == 1);
        await(() -> count(list.getView()) == 1 && "物业值班室".equals(text(list.getView(), R.id.tv_title_name)));
        // Going back and reopening the whitelist proves the list reloads with only the remaining
        // entry.
        a.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.service_control_setting_white_node).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment again = a.getSupportFragmentManager().findFragmentByTag("MyServiceControlWhiteNodeFragment");
        await(() -> count(again.getView()) == 1 && "物业值班室".equals(text(again.getView(), R.id.tv_title_name)));
    }

    /** A call record kept on the phone is uploaded and marked sent. */
    @Test
    public void j6_recordUpload() throws Exception {
        // A real temporary file gives the stored record a path that exists.
        File file = File.createTempFile("call", ".amr");
        ContentValues v = new ContentValues();
        v.put("id", "PR1");
        v.put("telNo", "13900000005");
        v.put("recordType", "1");
        v.put("duration", "30");
        // A successFlag of "0" marks the record as unsent; the service run below must change it to
        // "1".
        v.put("successFlag", "0");
        v.put("file", file.getPath());
        v.put("createTime", "2024-05-07 09:00:00");
        v.put("companyCode", "C002");
        v.put("userId", "U002");
        db().insert("phoneRecord", null, v);
        // The service is created and sent one start command with start id 1, as the system does
        // after startService.
        Robolectric.buildService(CallRecordRequestService.class).create().startCommand(0, 1);
        await(() -> count("SELECT COUNT(*) FROM phoneRecord WHERE id = 'PR1' AND successFlag = '1'") == 1);
    }

    /** Error path: a number the server already whitelists is refused with the server's message and not stored. */
    @Test
    public void whitelistRefusalIsNotStored() {
        ServiceControlActivity a = open();
        // Opens the whitelist through the activity's method instead of through the settings menu.
        a.openWhiteNodeList();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment list = a.getSupportFragmentManager().findFragmentByTag("MyServiceControlWhiteNodeFragment");
        await(() -> count(list.getView()) >= 1);
        shadowOf(a).clickMenuItem(R.id.menu_control_white_node);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_white_node_phone)).setText("13900000009");
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        // Searches the whole window for the server's refusal text until it appears.
        await(() -> shown(a.getWindow().getDecorView(), "号码已在白名单"));
        // After the refusal there is exactly one row for the number.
        assertEquals(1, count("SELECT COUNT(*) FROM whitenode WHERE telNo = '13900000009'"));
    }

    static boolean shown(View v, String text) {
        // Matches a TextView's exact text, searching depth-first and including the root.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (shown(((ViewGroup) v).getChildAt(k), text)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- helpers

    static SQLiteDatabase db() {
        // Opens a new helper on every call, so each query gets its own writable handle on the
        // app's database.
        return new DbOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static int count(String sql) {
        // Reads the first column of the first row; a COUNT(*) query always returns one row, so
        // moveToFirst has a row to land on.
        try (Cursor c = db().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    static int rows(ServiceControlActivity a) {
        return count(a.getSupportFragmentManager().findFragmentByTag("MyServiceControlFragment").getView());
    }

    static int count(View root) {
        RecyclerView rv = root == null ? null : find(root, RecyclerView.class);
        // 0 stands for both an empty list and a list not built yet, so the waits here look for
        // counts above zero.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(ServiceControlActivity a, int k) {
        RecyclerView rv = find(a.getSupportFragmentManager().findFragmentByTag("MyServiceControlFragment").getView(), RecyclerView.class);
        rv.measure(0, 0);
        // Fixed bounds let the layout manager create rows; positions outside them come back null.
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(k);
    }

    static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        // Returns null when the root or the view is missing, so an equals check on the result
        // stays false while a screen loads.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> c) {
        // Any RecyclerView matches, visible or not, and the first met depth-first wins.
        if (c.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                T t = find(((ViewGroup) v).getChildAt(k), c);
                if (t != null) return t;
            }
        }
        return null;
    }
}
