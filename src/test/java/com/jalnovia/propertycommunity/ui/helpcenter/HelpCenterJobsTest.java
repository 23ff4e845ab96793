/*
 * Drives the help-centre screens end to end under Robolectric against StandInBackend, with
 * preferences for a signed-in staff member written before each test. Each test opens the activity
 * through open(), which also runs the account intent service that the activity starts. It then
 * clicks through fragments found by their tags and uses await to wait for asynchronous loads,
 * which show up as adapter counts or tokens in preferences. The helpers find the first
 * RecyclerView under a fragment's view and force a layout on it so that rows exist, then read text
 * views by id.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppPreferences;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The help centre of 李娜 (13800000002), whose help-desk account is in the seed. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterJobsTest {

    @BeforeClass
    public static void server() {
        // Started once for the whole class, so both tests talk to the same backend and its seed.
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        // Written to the shared application before every test; newAccountOnFirstOpen overwrites
        // the staff and user fields but keeps the login flag and company code set here.
        AppPreferences s = new AppPreferences(RuntimeEnvironment.getApplication());
        s.setLogin(true);
        s.setStaffId("S002");
        s.setStaffCode("E002");
        s.setCompanyCode("C001");
        s.setUserId("U002");
        s.setUserPhone("13800000002");
        s.setStaffName("李娜");
    }

    /** Hot posts and a post, feedback, my tickets, a ticket's thread with a reply, and its rating. */
    @Test
    public void helpCentre() throws Exception {
        HelpCenterActivity a = open();
        View home = fragment(a, "HelpCenterFragment").getView();
        // The home page counts as ready only when its list has two rows and the account service
        // has stored this account's help-desk token, because later steps need both.
        await(() -> count(home) == 2 && "utk-e002".equals(new AppPreferences(a).getKf5UserToken()));
        assertEquals("反馈列表", text(home, R.id.tv_help_center_tickets));
        assertEquals("意见反馈", text(home, R.id.tv_help_center_feedback));
        // Opens the first hot post; back pops the detail fragment so the home view is used again.
        row(home, 0).performClick();
        await(() -> fragment(a, "HelpCenterDetailFragment") != null);
        a.onBackPressed();

        home.findViewById(R.id.tv_help_center_feedback).performClick();
        idle();
        View feedback = fragment(a, "HelpCenterFeedBackFragment").getView();
        ((EditText) feedback.findViewById(R.id.et_help_feedback_content)).setText("巡检图片无法预览");
        ((Toolbar) feedback.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_control_edit_text_dialog_node, 0);
        // Submitting through the toolbar menu is asynchronous; the fragment's removal by tag marks
        // that the send finished and the screen closed.
        await(() -> fragment(a, "HelpCenterFeedBackFragment") == null);

        home.findViewById(R.id.tv_help_center_tickets).performClick();
        idle();
        View tickets = fragment(a, "HelpCenterTicketListFragment").getView();
        // count returns -1 until the list's adapter is attached, so the wait cannot pass early on
        // an empty, unbound list.
        await(() -> count(tickets) == 3);
        View seeded = ticket(tickets, "上传图片时提示失败");
        // The fixed instant is formatted in the JVM's default zone, so the expected day follows
        // whatever zone the test runs in, as the app's formatting does.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1714960800000L));
        assertEquals(day, text(seeded, R.id.tv_help_list_item_date));
        seeded.performClick();
        // The fragment may not exist yet, so the null check comes first inside the same condition;
        // two rows means the thread has loaded.
        await(() -> fragment(a, "HelpCenterTicketDetailFragment") != null && count(fragment(a, "HelpCenterTicketDetailFragment").getView()) == 2);
        View thread = fragment(a, "HelpCenterTicketDetailFragment").getView();
        assertEquals(day, text(row(thread, 0), R.id.tv_help_list_item_date));
        ((EditText) thread.findViewById(R.id.et_help_ticket_reply)).setText("更新后已解决");
        thread.findViewById(R.id.tv_help_ticket_picture).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reply.jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // A small file in the cache directory is returned as the picked picture, so the reply
        // carries a real file Uri.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        thread.findViewById(R.id.tv_help_ticket_send).performClick();
        await(() -> count(thread) == 3);
        // Row 2 is the new reply; its picture grid's first adapter item is the file name, not a
        // path.
        assertEquals("reply.jpg", ((GridView) row(thread, 2).findViewById(R.id.kf5_feed_back_detai_grid_view)).getAdapter().getItem(0));
        // This ticket offers no rating, unlike the one opened next.
        assertEquals(View.GONE, thread.findViewById(R.id.tv_help_ticket_rating).getVisibility());

        a.onBackPressed();
        idle();
        // ticket returns null for an unknown title, so a missing seed row fails here with a
        // NullPointerException.
        ticket(tickets, "巡检记录无法同步").performClick();
        await(() -> fragment(a, "HelpCenterTicketDetailFragment") != null && count(fragment(a, "HelpCenterTicketDetailFragment").getView()) == 2);
        View solved = fragment(a, "HelpCenterTicketDetailFragment").getView().findViewById(R.id.tv_help_ticket_rating);
        assertEquals(View.VISIBLE, solved.getVisibility());
        solved.performClick();
        idle();
        View rating = fragment(a, "HelpCenterTicketDetailRatingFragment").getView();
        ((RadioButton) rating.findViewById(R.id.rb_help_ticket_detail_rating_04)).setChecked(true);
        ((EditText) rating.findViewById(R.id.et_help_center_ticket_detail_rating_comment)).setText("回复及时");
        ((Toolbar) rating.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_control_edit_text_dialog_node, 0);
        // The rating is sent through the same toolbar action as feedback; the fragment's removal
        // marks that it has been saved.
        await(() -> fragment(a, "HelpCenterTicketDetailRatingFragment") == null);
    }

    /** 张伟 (13800000001) has no help-desk account: the first open makes one, signs in with it and his feedback is listed. */
    @Test
    public void newAccountOnFirstOpen() {
        // Replaces the @Before account with one the backend has no help-desk account for; the
        // login flag and company code stay as set there.
        AppPreferences s = new AppPreferences(RuntimeEnvironment.getApplication());
        s.setStaffId("S001");
        s.setStaffCode("E001");
        s.setUserId("U001");
        s.setUserPhone("13800000001");
        s.setStaffName("张伟");
        HelpCenterActivity a = open();
        View home = fragment(a, "HelpCenterFragment").getView();
        // A non-empty token proves the service created the account and signed in with it.
        await(() -> !s.getKf5UserToken().isEmpty());
        home.findViewById(R.id.tv_help_center_feedback).performClick();
        idle();
        View feedback = fragment(a, "HelpCenterFeedBackFragment").getView();
        ((EditText) feedback.findViewById(R.id.et_help_feedback_content)).setText("无法登录");
        ((Toolbar) feedback.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_control_edit_text_dialog_node, 0);
        await(() -> fragment(a, "HelpCenterFeedBackFragment") == null);
        home.findViewById(R.id.tv_help_center_tickets).performClick();
        idle();
        View tickets = fragment(a, "HelpCenterTicketListFragment").getView();
        // Only the feedback just sent is listed for the new account.
        await(() -> count(tickets) == 1);
        assertEquals("无法登录", text(row(tickets, 0), R.id.tv_help_list_item_title));
    }

    /** Opens the help centre and runs the account service that it starts, as the system would. */
    static HelpCenterActivity open() {
        // setup drives create, start and resume; the service the activity starts is only recorded.
        HelpCenterActivity a = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HelpCenterIntentService.class.getName(), started.getComponent().getClassName());
        // The recorded intent is handed to the service by hand, as the system would deliver it.
        Robolectric.buildIntentService(HelpCenterIntentService.class, started).create().startCommand(0, 1);
        return a;
    }

    /**
     * Searches rows by title text and re-lays out the list on each call; returns the first match
     * or null.
     */
    static View ticket(View tickets, String title) {
        for (int k = 0; k < count(tickets); k++) {
            if (title.equals(text(row(tickets, k), R.id.tv_help_list_item_title))) return row(tickets, k);
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment fragment(HelpCenterActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static int count(View root) {
        RecyclerView rv = find(root, RecyclerView.class);
        // -1 keeps "no list or adapter yet" apart from a loaded empty list.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static View row(View root, int k) {
        RecyclerView rv = find(root, RecyclerView.class);
        // Zero specs measure unconstrained, and the 1080×1920 layout makes the layout manager
        // create the visible rows; findViewByPosition gives null for a row outside that area.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(k);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> c) {
        // Depth-first and pre-order: the root itself, then children in order, so the first
        // matching view wins.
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
