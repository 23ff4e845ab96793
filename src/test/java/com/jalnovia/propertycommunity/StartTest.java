package com.jalnovia.propertycommunity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.receiver.JPushReceiver;
import com.jalnovia.propertycommunity.ui.main.CompnayDialogFragment;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.message.JMessageActivity;
import com.jalnovia.propertycommunity.ui.message.MessageCenterActivity;
import com.jalnovia.propertycommunity.ui.message.MrMessageActivity;
import com.jalnovia.propertycommunity.ui.message.PropertyNoticeActivity;
import com.jalnovia.propertycommunity.ui.setting.FeedbackActivity;
import com.jalnovia.propertycommunity.ui.setting.SettingsActivity;
import com.jalnovia.propertycommunity.ui.signin.LoginActivity;
import com.jalnovia.propertycommunity.ui.signin.RegisterActivity;
import com.jalnovia.propertycommunity.ui.splash.GuideActivity;
import com.jalnovia.propertycommunity.ui.splash.SplashScreen;
import com.jalnovia.propertycommunity.ui.splash.TransparentActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.jalnovia.propertycommunity.ui.web.WebActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import unnamed.AppPreferences;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts: splash routing, guide, sign-in, home and its menus, company choice, messages, settings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The area entry screen each menu code of the server's menus opens. */
    private static final String MENU_SCREENS = "repair=RepairActivity gd=GdListViewActivity gdall=GdListViewActivity gdalloc=GdAllocListViewActivity"
            + " grab=GrabRepairActivity checkorder=CheckOrderTimeActivity inspection=InspectionActivity"
            + " inspectiondelay=InspectionActivity signpoint=SignPointActivity signpointmanage=SignPointManageActivity"
            + " visitor=VisitorActivity qualitycheck=QualityCheckActivity qualityrectify=QualityRectifyActivity"
            + " report=MyReportActivity reportwaiting=ReportWaitingActivity complain=ComplainDealActivity"
            + " meter=MeterReadTaskActivity house=HouseInspectActivity radar=StartRadarChartActivity"
            + " approval=ApprovalDealActivity meeting=ScheduledActivity addressbook=AddressActivity"
            + " callcenter=ServiceControlActivity notice=PropertyNoticeActivity rules=PropertyNoticeActivity"
            + " message=MessageCenterActivity helpcenter=HelpCenterActivity";

    private Application app;
    private AppPreferences session;

    /**
     * The server must be running before any application is created, so the app picks up the
     * base-url property.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Before
    public void permissions() throws Exception {
        // RuntimeEnvironment gives the application created for this test, and the preferences
        // wrapper reads that application's session.
        app = RuntimeEnvironment.getApplication();
        session = new AppPreferences(app);
        // Grants every permission the manifest requests, so screens that check runtime permissions
        // proceed instead of prompting.
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);
    }

    @Test
    public void freshInstallShowsGuideThenLogin() {
        // On a fresh application the splash routes to the guide, and the guide is then built on
        // its own, without the splash's intent.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertStarted(splash, GuideActivity.class);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.guide_goto).performClick();
        assertStarted(guide, LoginActivity.class);
        // The guide is shown once: the next start goes to sign-in.
        assertStarted(Robolectric.buildActivity(SplashScreen.class).setup().get(), LoginActivity.class);
    }

    @Test
    public void splashSignsInAgainUntilSessionExpires() {
        login("13800000002", "123456");
        // Writes true under the preference key named by R.string.isFirst before the splash starts.
        // With that flag and a live session, the splash is expected to open the home screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.isFirst), true).apply();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash signs in again over the network, so the start arrives later. Peeking leaves
        // the intent for assertStarted to consume.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertStarted(splash, MainActivity.class);

        // The sign-in time is moved 30 days back. The long literal keeps 30 × 24 × 3600 × 1000 =
        // 2,592,000,000 ms from overflowing int, whose maximum is 2,147,483,647.
        session.setSignInTime(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        assertStarted(Robolectric.buildActivity(SplashScreen.class).setup().get(), LoginActivity.class);
        assertFalse(session.isLogin());
        // A logged-out session reads back an empty staff id, which shows the session was cleared
        // and not just flagged.
        assertEquals("", session.getStaffId());
    }

    @Test
    public void signInChecksFieldsAndShowsServerError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.login_phone);
        EditText password = (EditText) login.findViewById(R.id.login_password);
        // With both fields empty, only the phone field gets an error. This shows the checks run in
        // order and stop at the first failure.
        login.findViewById(R.id.login_btn).performClick();
        assertNotNull(phone.getError());
        phone.setText("13800000002");
        login.findViewById(R.id.login_btn).performClick();
        assertNotNull(password.getError());

        password.setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        // The button re-enables once the server's reply is handled, so its state marks the end of
        // the request.
        await(() -> login.findViewById(R.id.login_btn).isEnabled());
        assertTrue(shows(login.getWindow().getDecorView(), "密码错误"));
        assertFalse(session.isLogin());
        // A rejected sign-in must start no screen at all, so the queue of started activities is
        // expected to be empty.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void homeLoadsMenusAndEachCodeOpensItsScreen() {
        login("13800000002", "123456");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting up the home screen starts TransparentActivity first, and consuming it here keeps
        // it from being mistaken for a menu's screen.
        assertStarted(home, TransparentActivity.class);
        MainAdapterView grid = new MainAdapterView(home);
        await(() -> grid.items() != null && !grid.items().isEmpty());
        List<MenuList> firstMenus = drawerItems(home);
        // The server gives this account three first-level menus in the drawer.
        assertEquals(3, firstMenus.size());

        Map<String, String> screens = new HashMap<>();
        for (String pair : MENU_SCREENS.split(" ")) screens.put(pair.split("=")[0], pair.split("=")[1]);
        int walked = 0;
        for (final MenuList first : firstMenus) {
            home.onMenuItemSelected(first);
            // The grid counts as reloaded only when its first item belongs to the selected first
            // menu, so the loop never walks the previous menu's stale items.
            await(() -> !grid.items().isEmpty() && first.getFirstMenuId().equals(grid.items().get(0).getFirstMenuId()));
            for (MenuSecond menu : grid.items()) {
                // Every item is passed as position 0. The test checks only which screen starts, so
                // the position does not matter here.
                home.onMenuClick(menu, 0, grid.view);
                Intent started = shadowOf(home).getNextStartedActivity();
                assertNotNull(menu.getSecondMenuCode(), started);
                assertEquals(menu.getSecondMenuCode(), screens.get(menu.getSecondMenuCode()),
                        started.getComponent().getClassName().replaceAll(".*\\.", ""));
                walked++;
            }
        }
        // Every grid item must map to a listed screen, and the total count must equal the table's
        // size.
        assertEquals(screens.size(), walked);
    }

    @Test
    public void firstTapOnRectifyCarriesTheMenuRole() {
        login("13800000003", "123456");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainAdapterView grid = new MainAdapterView(home);
        await(() -> grid.items() != null && !grid.items().isEmpty());
        RecyclerView drawer = ((PullLoadMoreRecyclerView) home.findViewById(R.id.drawer_main_recyclerview)).getRecyclerView();
        // A RecyclerView creates its child rows only during layout, so the drawer is laid out
        // before its second row (index 1) is clicked.
        layout(drawer);
        drawer.getChildAt(1).findViewById(R.id.drawer_list_item_layout).performClick();
        await(() -> "M2".equals(grid.items().get(0).getFirstMenuId()));
        layout(grid.view);
        for (int i = 0; i < grid.view.getChildCount(); i++) {
            View row = grid.view.getChildAt(i);
            // Rows are found by their label rather than by index, and every matching row is
            // clicked.
            if ("品质整改".equals(text(row, R.id.main_recyclerview_item_text))) row.findViewById(R.id.main_recyclerview_item_layout).performClick();
        }
        Intent rectify = shadowOf(home).getNextStartedActivity();
        while (rectify != null && !rectify.getComponent().getClassName().endsWith("QualityRectifyActivity")) rectify = shadowOf(home).getNextStartedActivity();
        assertNotNull(rectify);
        // The rectify screen must get the menu's role extra on the very first tap.
        assertEquals("1", rectify.getStringExtra("role_operate"));
    }

    @Test
    public void twoCompanyStaffChoosesCompany() {
        login("13800000001", "123456");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For an account in two companies, the home screen shows the company dialog under the tag
        // "company" once sign-in data arrives.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("company") != null);
        CompnayDialogFragment dialog = (CompnayDialogFragment) home.getSupportFragmentManager().findFragmentByTag("company");
        RecyclerView list = (RecyclerView) dialog.getView().findViewById(R.id.fragment_company_recyclerview);
        @SuppressWarnings("unchecked")
        List<SignInResultData> companies = ((com.jalnovia.propertycommunity.ui.base.ListAdapter<List<SignInResultData>>) list.getAdapter()).getItems();
        assertEquals(2, companies.size());
        for (SignInResultData company : companies) {
            // Chooses the company through the dialog's own click handler, as a row tap would.
            if ("C002".equals(company.getCompanyCode())) dialog.onCompanyClick(company);
        }
        assertEquals("C002", session.getCompanyCode());
        // Choosing a company switches the session to that company's staff record, so the staff id
        // changes along with the company code.
        assertEquals("S011", session.getStaffId());
        MainAdapterView grid = new MainAdapterView(home);
        // After the switch the grid reloads with the second company's menus: four items, starting
        // with M21.
        await(() -> grid.items() != null && grid.items().size() == 4);
        assertEquals("M21", grid.items().get(0).getFirstMenuId());
    }

    @Test
    public void messageCentreNoticesAndWorkMessages() {
        login("13800000002", "123456");
        ActivityController<MessageCenterActivity> centreScreen = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        MessageCenterActivity centre = centreScreen.get();
        ViewGroup rows = (ViewGroup) centre.findViewById(R.id.message_center_list);
        // A first visit shows the notices and regulations with their unread counts and newest titles.
        View noticeRow = rows.getChildAt(1), rulesRow = rows.getChildAt(2);
        // The text helper returns "" for a hidden view, so a hidden badge never matches a count.
        await(() -> "2".equals(text(noticeRow, R.id.message_center_item_count)) && "1".equals(text(rulesRow, R.id.message_center_item_count)));
        assertEquals("5月8日小区停水通知", text(noticeRow, R.id.message_center_item_content));
        assertEquals("员工考勤管理制度", text(rulesRow, R.id.message_center_item_content));
        View approvals = rows.getChildAt(4);
        await(() -> "1".equals(text(approvals, R.id.message_center_item_count)));
        assertEquals("有一条新的会议室预订待审核", text(approvals, R.id.message_center_item_content));
        approvals.performClick();
        // The started intent is used to build the work-message screen, so it receives the same
        // extras.
        Intent mr = shadowOf(centre).getNextStartedActivity();
        assertNotNull(mr);
        MrMessageActivity messages = Robolectric.buildActivity(MrMessageActivity.class, mr).setup().get();
        assertEquals(1, listOf(messages).getAdapter().getItemCount());

        PropertyNoticeActivity notices = Robolectric.buildActivity(PropertyNoticeActivity.class,
                new Intent(app, PropertyNoticeActivity.class).putExtra("noticeType", "0")).setup().get();
        RecyclerView list = listOf(notices);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Laying out again creates the rows, which were not bound before the list was shown.
        layout(list);
        View unreadDot = list.getChildAt(0).findViewById(R.id.iv_left_point);
        assertEquals(View.VISIBLE, unreadDot.getVisibility());
        list.getChildAt(0).findViewById(R.id.item_rlayout).performClick();
        Intent web = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The first notice opens its own page, whose url carries the id N03.
        assertTrue(web.getBundleExtra("webActivity").getString("adUrl").endsWith("announcementId=N03"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(app.getString(R.string.property_des_title), ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        layout(list);
        // Without a fresh layout the row would keep its old binding, so the list is laid out again
        // before the unread dot is checked.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_left_point).getVisibility());
        // Pausing and resuming makes the centre refresh, and its notice count drops from 2 to 1
        // after one notice has been read.
        centreScreen.pause().resume();
        await(() -> "1".equals(text(noticeRow, R.id.message_center_item_count)));
        // Opened again from the centre, the read notice is still read, and so is the centre's count.
        noticeRow.performClick();
        PropertyNoticeActivity again = Robolectric.buildActivity(PropertyNoticeActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        PullLoadMoreRecyclerView pull = (PullLoadMoreRecyclerView) again.findViewById(R.id.list_message);
        // The list must have both items and have finished refreshing before its rows are checked.
        // Otherwise a second load could rebind the rows after the check.
        await(() -> pull.getRecyclerView().getAdapter().getItemCount() == 2 && !pull.isRefreshing());
        layout(pull.getRecyclerView());
        assertEquals(View.INVISIBLE, pull.getRecyclerView().getChildAt(0).findViewById(R.id.iv_left_point).getVisibility());
        assertEquals(View.VISIBLE, pull.getRecyclerView().getChildAt(1).findViewById(R.id.iv_left_point).getVisibility());
        centreScreen.pause().resume();
        // The count is checked again to show that reopening the notices did not mark the other one
        // read as well.
        await(() -> "1".equals(text(noticeRow, R.id.message_center_item_count)));
    }

    @Test
    public void readNoticeStaysReadAfterPullToRefresh() {
        login("13800000002", "123456");
        PropertyNoticeActivity notices = Robolectric.buildActivity(PropertyNoticeActivity.class,
                new Intent(app, PropertyNoticeActivity.class).putExtra("noticeType", "0")).setup().get();
        PullLoadMoreRecyclerView pull = (PullLoadMoreRecyclerView) notices.findViewById(R.id.list_message);
        RecyclerView list = pull.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 2 && !pull.isRefreshing());
        layout(list);
        list.getChildAt(0).findViewById(R.id.item_rlayout).performClick();

        // A pull marks the refresh running and asks the screen to refresh, as the list's swipe does.
        pull.setRefresh(true);
        notices.onRefresh();
        await(() -> !pull.isRefreshing());
        layout(list);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_left_point).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_left_point).getVisibility());
    }

    @Test
    public void pushIsListedAndOpensItsScreen() {
        login("13800000002", "123456");
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"17\"}")
                .putExtra(JPushInterface.EXTRA_ALERT, "新公告")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        // Delivers a notification-received broadcast straight to the receiver. Its alert text
        // becomes the stored message's content.
        new JPushReceiver().onReceive(app, push);
        JMessageActivity list = Robolectric.buildActivity(JMessageActivity.class).setup().get();
        RecyclerView.Adapter adapter = listOf(list).getAdapter();
        await(() -> adapter.getItemCount() == 1);
        JMessageData message = ((com.jalnovia.propertycommunity.ui.message.JMessageAdapter) adapter).getItems().get(0);
        assertEquals("新公告", message.getContent());
        // Opening the message marks it checked asynchronously, so the later await polls its flag
        // until it reads "1".
        list.onJMessageClick(message);
        Intent notices = shadowOf(list).getNextStartedActivity();
        assertEquals(PropertyNoticeActivity.class.getName(), notices.getComponent().getClassName());
        await(() -> "1".equals(message.getIsCheck()));

        // An opened push for work messages brings them without a list: they load from the server.
        new JPushReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"32\",\"type\":\"1\"}"));
        Intent mr = null;
        // Activities started from the application context are drained completely, keeping the last
        // work-message intent. Other screens the receiver started are ignored.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(MrMessageActivity.class.getName())) mr = i;
        }
        assertNotNull(mr);
        MrMessageActivity messages = Robolectric.buildActivity(MrMessageActivity.class, mr).setup().get();
        await(() -> listOf(messages).getAdapter().getItemCount() == 1);
    }

    @Test
    public void settingsLogOutClearCacheAndFeedback() throws Exception {
        login("13800000002", "123456");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        File cached = new File(settings.getCacheDir(), "c.tmp");
        // Creates an empty file in the cache directory, so the cache clear has something to
        // delete.
        new FileOutputStream(cached).close();
        settings.findViewById(R.id.settings_cache).performClick();
        await(() -> !cached.exists());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = (EditText) feedback.findViewById(R.id.feedback_content);
        feedback.findViewById(R.id.feedback_submit).performClick();
        // An empty submission is rejected on the device, with an error shown before any request is
        // made.
        assertNotNull(content.getError());
        content.setText("列表加载慢");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // The feedback screen closes itself only after a valid submission has been accepted.
        await(feedback::isFinishing);

        settings.findViewById(R.id.settings_logout).performClick();
        assertStarted(settings, LoginActivity.class);
        assertFalse(session.isLogin());
        // Logging out finishes the home screen built earlier. It happens after the login screen
        // starts, so the test waits for it.
        await(home::isFinishing);
    }

    @Test
    public void changePasswordThenSignInAgain() {
        login("13800000002", "123456");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register screen is prefilled with the phone number of the signed-in account.
        assertEquals("13800000002", ((EditText) register.findViewById(R.id.register_phone)).getText().toString());
        ((EditText) register.findViewById(R.id.register_old_password)).setText("123456");
        register.findViewById(R.id.register_next).performClick();
        // The new-password step is shown only after the old password has been checked by the
        // server.
        await(() -> register.findViewById(R.id.register_new_password) != null
                && register.findViewById(R.id.register_new_password).isShown());
        // The same password again, so other tests keep signing in with it.
        ((EditText) register.findViewById(R.id.register_new_password)).setText("123456");
        ((EditText) register.findViewById(R.id.register_confirm_password)).setText("12345");
        register.findViewById(R.id.register_submit).performClick();
        // A mismatched confirmation is rejected on the device with a toast, so no wait is needed
        // before reading it.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.register_confirm_password)).setText("123456");
        register.findViewById(R.id.register_submit).performClick();
        TextView title = (TextView) register.findViewById(R.id.tv_title);
        // The title changes to the completion text once the server accepts the new password.
        await(() -> "完成".equals(title.getText().toString()));
        Toolbar toolbar = (Toolbar) register.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's ImageButton child is its navigation button, and clicking it leaves the
            // completed screen.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertStarted(register, LoginActivity.class);
        assertFalse(session.isLogin());
    }

    /**
     * Signs in through the real login screen and requires the home screen to start and the session
     * to be marked signed in. Tests that need a signed-in app call this first.
     */
    private void login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertStarted(activity, MainActivity.class);
        assertTrue(session.isLogin());
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // Consumes the next started intent, so two calls in a row check two successive starts from
        // the same activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string. Partial matches
     * do not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        // Gives "" for a view that is not VISIBLE, so a hidden badge or label compares as empty.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static void layout(View list) {
        // Lays out at a fixed 480×800, which is enough for the list to create its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static RecyclerView listOf(Activity activity) {
        // Assumes the screen holds a pull-to-refresh list with id list_message, and returns the
        // RecyclerView inside it.
        return ((PullLoadMoreRecyclerView) activity.findViewById(R.id.list_message)).getRecyclerView();
    }

    @SuppressWarnings("unchecked")
    private static List<MenuList> drawerItems(MainActivity home) {
        PullLoadMoreRecyclerView drawer = (PullLoadMoreRecyclerView) home.findViewById(R.id.drawer_main_recyclerview);
        // Reads the drawer adapter's current items, which are the first-level menus after loading.
        return ((com.jalnovia.propertycommunity.ui.base.ListAdapter<List<MenuList>>) drawer.getRecyclerView().getAdapter()).getItems();
    }

    /** The home grid of second-level menus. */
    private static class MainAdapterView {
        final RecyclerView view;

        MainAdapterView(MainActivity home) {
            view = (RecyclerView) home.findViewById(R.id.main_recyclerview);
        }

        @SuppressWarnings("unchecked")
        List<MenuSecond> items() {
            return ((com.jalnovia.propertycommunity.ui.base.ListAdapter<List<MenuSecond>>) view.getAdapter()).getItems();
        }
    }
}
