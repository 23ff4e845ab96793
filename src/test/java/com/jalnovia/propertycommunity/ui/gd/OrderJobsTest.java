/*
 * Robolectric tests that drive the work-order screens, order grabbing and the hang audit against
 * the StandInBackend server, which is started once for the whole class. Before each test, staff
 * S002 of company C001 is written into AppPreferences. The helpers order, step and audit bring new
 * orders into a wanted state through the app's own repository, using blocking calls. Tests then
 * build activities, tap views found by id or by shown text, and poll with await until asynchronous
 * results appear. Outcomes are checked both on screen and by reading the order back from the
 * server through detail, repairer and listed. Each test gives its order a reason text of its own,
 * and rows are found by that text.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.GdFeeListData;
import com.jalnovia.propertycommunity.data.model.response.GdHourListData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailresultData;
import com.jalnovia.propertycommunity.data.model.response.OrderListresultData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentDetailActivity;
import com.jalnovia.propertycommunity.ui.checkorder.CheckOrderTimeActivity;
import com.jalnovia.propertycommunity.ui.grabrepair.GrabRepairActivity;
import com.jalnovia.propertycommunity.ui.repair.RepairJobsTest;
import com.jalnovia.propertycommunity.ui.signin.LoginActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.CallPhoneDialog;
import unnamed.RequestBuilder;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work orders, grabbing and the check-order audit, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Started once, before any test of the class runs.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    /** Staff S002 (E002) of company C001 is signed in. */
    @Before
    public void session() {
        // Rewritten before every test, so a test that changes these values (as job2 clears the
        // company code) does not carry them into the next one.
        AppPreferences p = new AppPreferences(RuntimeEnvironment.getApplication());
        p.setLogin(true);
        p.setStaffId("S002");
        p.setStaffCode("E002");
        p.setStaffName("李娜");
        p.setUserId("U002");
        p.setCompanyCode("C001");
    }

    /**
     * Every helper fetches the repository from the application's component on each call instead of
     * keeping one.
     */
    static AppRepository repo() {
        return TCApplication.get(RuntimeEnvironment.getApplication()).getComponent().getRepository();
    }

    /** A new order of C001 taken by the app's own requests to state "1", "2" (assigned to S002), "4" (arrived) or "7" (hung). */
    static String order(String state, String reason) {
        // The create request is blocked on and its repairid is returned. Traced by state: "1"
        // stops after the create. "2", and any other value, adds the assign to S002. "4" adds the
        // arrive step "1" after the assign, and "7" adds the hang step "2" after it. The reporter
        // phone 13900000009 is the one job8 later expects in the call dialog.
        AppRepository r = repo();
        String id = r.fetchObjetPageAlt(RequestBuilder.buildRepair("陈先生", "T01", reason, "翠湖花园1栋1单元101", "", "13900000009",
                "C001", "", "", "", "", "U002", "", "1", "H101", "C001", "", "", "")).toBlocking().first().getBody().getData().getRepairid();
        if (!"1".equals(state)) r.fetchAssignResults(RequestBuilder.buildAssignRequest("S002", "C001", id, "E002", "")).toBlocking().first();
        if ("4".equals(state)) step(id, "1", reason);
        if ("7".equals(state)) step(id, "2", reason);
        return id;
    }

    static void step(String id, String step, String content) {
        // toBlocking().first() waits for the server's first response, so the step has been applied
        // before the caller goes on.
        repo().fetchOrderState(RequestBuilder.buildStepRequest(id, "S002", "李娜", "C001", step, content, "1天", "", "", "", "", "", "", "", "", "", null))
                .toBlocking().first();
    }

    static OrderDetailresultData detail(String id) {
        // Re-reads the order from the server on each call, so asserts see its current state.
        return repo().fetchOrderDetail(RequestBuilder.buildGdItemRequest(id)).toBlocking().first().getBody().getData();
    }

    /** The name in the order's dispatch step: who handles it. */
    static String repairer(String id) {
        // The first entry of the detail's list is taken as the dispatch step, and its firstParam
        // as the handler's name. That name may be a person or a department, as
        // transferToDepartmentNamesIt shows.
        return repo().fetchOrderDetail(RequestBuilder.buildGdItemRequest(id)).toBlocking().first().getBody().getList().get(0).firstParam;
    }

    /** The order as the all-orders list shows it. */
    static OrderListresultData listed(String id) {
        // Only page "1" of the list is scanned, so an order that falls onto a later page yields
        // null.
        for (OrderListresultData o : repo().fetchOrderList(RequestBuilder.buildOrderListRequest("S002", "C001", "3", "1", "", "0", ""))
                .toBlocking().first().getBody().getList()) {
            if (id.equals(o.repairid)) return o;
        }
        return null;
    }

    /** The hang audit of the order as the audit screen sends it: executeType "0" passes, "1" rejects. */
    static void audit(String id, String executeType) {
        // listed(id) must find the order, or reading checkId throws NullPointerException. An empty
        // executeContent is sent with either decision.
        android.support.v4.util.ArrayMap<String, String> audit = new android.support.v4.util.ArrayMap<>();
        audit.put("executeType", executeType);
        audit.put("checkId", listed(id).checkId);
        audit.put("executeContent", "");
        repo().fetchEquipmentObject(RequestBuilder.build(audit)).toBlocking().first();
    }

    static Intent detailIntent(String id, String state, String type, String next) {
        // category is always "3". next may be null, which puts a null nextstate extra. Callers
        // pass "1" for the arrive form and "5" for the finish form.
        return new Intent(RuntimeEnvironment.getApplication(), GdDetailActivity.class).putExtra("repairid", id)
                .putExtra("repairstate", state).putExtra("type", type).putExtra("category", "3").putExtra("nextstate", next);
    }

    /** All descendants of root with the id. */
    static List<View> all(View root, int id, List<View> out) {
        // Depth-first and inclusive: root itself is added when its id matches, and matches are
        // collected in child order.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), id, out);
        }
        return out;
    }

    /** The list row (child of a RecyclerView) whose view with the id shows text, or null. */
    public static View row(View root, int id, String text) {
        // Only shown views count, so a copy of the same row in a hidden tab is skipped. Every view
        // with the id is cast to TextView.
        for (View v : all(root, id, new ArrayList<View>())) {
            if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
                // Climbs from the matching view until its parent is a RecyclerView, so the result
                // is the whole row. Outside a RecyclerView the climb runs off the top and throws.
                View row = v;
                while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
                return row;
            }
        }
        return null;
    }

    static View root(Activity a) {
        // The decor view spans the whole window, so title-bar buttons such as btn_title_right are
        // found too.
        return a.getWindow().getDecorView();
    }

    /** Every tab's list of the screen has ended its load. */
    static boolean loaded(GdListViewActivity a) {
        // Each tab's list is a PullLoadMoreRecyclerView with id list_view. The result is true only
        // when none is refreshing and there are as many lists as tabs. With the four tabs that
        // job1 checks, four lists must exist and all must have finished.
        List<View> lists = all(root(a), R.id.list_view, new ArrayList<View>());
        for (View v : lists) if (((PullLoadMoreRecyclerView) v).isRefreshing()) return false;
        return lists.size() == a.listFragment.mTabs.getTabCount();
    }

    /** The texts the latest dialog shows. */
    static String dialogText() {
        // Reads the latest dialog Robolectric recorded, which need not still be on screen.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString();
    }

    static StringBuilder texts(View v, StringBuilder sb) {
        // Buttons and EditTexts extend TextView, so their texts are joined too. Each text is
        // followed by '|', giving "a|b|" for two TextViews showing a and b.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
        return sb;
    }

    // ------------------------------------------------------------------ one test a job

    @Test
    public void job1_listTabsCountsAndRows() {
        // State "2" puts the order with S002, so it appears in the list and the 待处理 count is above
        // zero.
        order("2", "job1 阳台漏水");
        GdListViewActivity a = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "3").putExtra("title", "报修工单查看")).setup().get();
        // Waits for both the row and a non-zero count in tab 1 before checking the tabs.
        await(() -> row(root(a), R.id.gd_list_item_content, "job1 阳台漏水") != null
                && !a.listFragment.mTabs.getTabAt(1).getText().toString().endsWith("(0)"));
        // Tab 1 is the pending tab; its label is the name followed by the count in brackets.
        assertEquals(4, a.listFragment.mTabs.getTabCount());
        assertTrue(a.listFragment.mTabs.getTabAt(1).getText().toString().startsWith("待处理("));
    }

    @Test
    public void job2_companyFilter() {
        // a staff member of two companies picks the first on the home screen
        new AppPreferences(RuntimeEnvironment.getApplication()).setCompanyCode("");
        signIn("13800000001");
        com.jalnovia.propertycommunity.ui.main.MainActivity home =
                Robolectric.buildActivity(com.jalnovia.propertycommunity.ui.main.MainActivity.class).setup().get();
        // The company choice is a fragment added under the tag "company", and its view holds the
        // company list.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("company") != null);
        View companies = ((android.support.v4.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("company")).getView();
        RepairJobsTest.row((RecyclerView) companies.findViewById(R.id.fragment_company_recyclerview), 0);
        // find returns the shown TextView, and the loop climbs to its row in the company list
        // before the tap.
        View pick = find(companies, "示范物业服务有限公司");
        while (!(pick.getParent() instanceof RecyclerView)) pick = (View) pick.getParent();
        pick.performClick();
        ActivityController<GdListViewActivity> screen = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "3").putExtra("title", "报修工单查看")).setup();
        GdListViewActivity a = screen.get();
        // The title button switches screens. The first tap shows GdCommunitySelectFragment with
        // the companies, and the next returns to GdListFragment, as the asserts below check.
        a.findViewById(R.id.btn_title_right).performClick();
        await(() -> clickable(a, "示范物业服务有限公司"));
        assertTrue(a.currentFragment instanceof GdCommunitySelectFragment);
        find(root(a), "示范物业服务有限公司").performClick();
        a.findViewById(R.id.btn_title_right).performClick();
        assertTrue(a.currentFragment instanceof GdListFragment);
        // With one company chosen, companyIds holds just its code.
        assertEquals("C001", a.companyIds);
        await(() -> !all(root(a), R.id.gd_list_item_content, new ArrayList<View>()).isEmpty());
        // idle() runs every task queued on the main looper, so work posted by the switch back runs
        // before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the second company has nothing pending, and its count stays when the screen comes back
        a.findViewById(R.id.btn_title_right).performClick();
        await(() -> clickable(a, "样板物业管理有限公司"));
        // Tapping the first company again and then the second leaves only the second chosen, which
        // the assert on C002 confirms.
        find(root(a), "示范物业服务有限公司").performClick();
        find(root(a), "样板物业管理有限公司").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_title_right).performClick();
        assertEquals("C002", a.companyIds);
        await(() -> "待处理(0)".equals(a.listFragment.mTabs.getTabAt(1).getText().toString()));
        // pause().resume() replays the lifecycle the screen passes through when it comes back into
        // view.
        screen.pause().resume();
        // For one second of wall time the looper is idled and the label checked on each pass. A
        // reload started by resume that changed the count would fail the test.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("待处理(0)", a.listFragment.mTabs.getTabAt(1).getText().toString());
        }
    }

    static void signIn() {
        // The default phone is used by the grab tests, which sign in before creating their order.
        signIn("13800000002");
    }

    static void signIn(String phone) {
        // The password is the same for every phone. The wait ends once the login screen starts
        // another activity or finishes, whichever comes first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        await(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
    }

    @Test
    public void job3_rowOpensDetailAndQuickAction() {
        // A row tap opens GdDetailActivity for the row's order. The row's first button then opens
        // it with nextstate "1", the arrive form.
        String id = order("2", "job3 门铃不响");
        GdListViewActivity a = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "3").putExtra("title", "t")).setup().get();
        await(() -> row(root(a), R.id.gd_list_item_content, "job3 门铃不响") != null);
        View row = row(root(a), R.id.gd_list_item_content, "job3 门铃不响");
        row.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(GdDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("repairid"));
        row.findViewById(R.id.gd_list_item_btn1).performClick();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("nextstate"));
    }

    @Test
    public void job4_appealWithReason() {
        // On a hung order, the row's first button opens a reason dialog, and confirming it sends
        // the appeal.
        String id = order("7", "job4 墙面开裂");
        GdListViewActivity a = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "3").putExtra("title", "t")).setup().get();
        // The row stands in the 全部 and 待处理 lists; the tap waits until every tab has loaded, so
        // the row it finds first is the one it taps.
        await(() -> row(root(a), R.id.gd_list_item_content, "job4 墙面开裂") != null && loaded(a));
        row(root(a), R.id.gd_list_item_content, "job4 墙面开裂").findViewById(R.id.gd_list_item_btn1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_reason_input)).setText("不是我的责任");
        d.findViewById(R.id.dialog_reason_confirm).performClick();
        // The server flag is awaited first, then the row's button label, which changes only once
        // the list shows the updated order.
        await(() -> "1".equals(listed(id).isComplaint));
        await(() -> "已申诉".equals(((TextView) row(root(a), R.id.gd_list_item_content, "job4 墙面开裂")
                .findViewById(R.id.gd_list_item_btn1)).getText().toString()));
    }

    @Test
    public void job5_detailShowsOrderAndTrack() {
        // The detail should show the reason as its content and 李娜, the signed-in staff, as the
        // handler of the dispatch step.
        String id = order("2", "job5 燃气灶打不着");
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class,
                new Intent().putExtra("repairid", id).putExtra("repairstate", "2").putExtra("type", "3")).setup().get();
        await(() -> "job5 燃气灶打不着".equals(((TextView) a.findViewById(R.id.order_detail_content)).getText().toString()));
        assertEquals("李娜", ((TextView) a.findViewById(R.id.order_detail_step_1_repairer)).getText().toString());
    }

    @Test
    public void job6_assignThroughAddressBook() {
        // Tapping the dispatch step's title opens the address book, and picking 王强 there fills the
        // repairer field of this detail.
        String id = order("1", "job6 空调滴水");
        ActivityController<GdDetailActivity> c = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "1", "3", null)).setup();
        GdDetailActivity a = c.get();
        await(() -> a.findViewById(R.id.order_detail_step_1_title_rl) != null);
        a.findViewById(R.id.order_detail_step_1_title_rl).performClick();
        click(book(a), "王强");
        assertEquals("王强", ((TextView) a.findViewById(R.id.order_detail_step_1_repairer_info)).getText().toString());
        ((EditText) a.findViewById(R.id.order_detail_step_1_edit_description)).setText("尽快");
        // Submitting sends the assignment with the note 尽快, and the screen finishes once it
        // succeeds.
        a.findViewById(R.id.order_detail_step_1_edit_submit).performClick();
        await(a::isFinishing);
        c.destroy(); // clears the picked assignee that the address book left for the next detail screen
        // State "2" and handler 王强 are read back from the server, not from the screen.
        assertEquals("2", detail(id).repairState);
        assertEquals("王强", repairer(id));
    }

    /** The address book that the screen opened last. */
    static AddressActivity book(Activity from) {
        // The address book is built from the intent the screen started. No result is passed back,
        // yet the pick shows on the detail afterwards, as job6 and job7 check.
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(AddressActivity.class, open).setup().get();
    }

    /** The detail's menu, then 转派: the address book it opens. */
    static AddressActivity transferBook(GdDetailActivity a) {
        a.findViewById(R.id.btn_title_right).performClick();
        // The menu is a PopupWindow, read as the latest one the application showed.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(menu.findViewById(R.id.img_zhuanpai).isShown());
        menu.findViewById(R.id.img_zhuanpai).performClick();
        return book(a);
    }

    @Test
    public void job7_transferWithReason() {
        // The contact is picked first; a dialog then asks for the reason before the order moves.
        String id = order("2", "job7 窗户关不上");
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "2", "2", null)).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_1_repairer) != null);
        click(transferBook(a), "王强");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.gd_transfer_reason)).setText("不在辖区");
        dialog.findViewById(R.id.gd_transfer_confirm_btn).performClick();
        await(a::isFinishing);
        assertEquals("王强", repairer(id));
    }

    @Test
    public void job8_callReporter() {
        // The call dialog's texts must include the reporter phone that order() sent with the
        // create request.
        String id = order("2", "job8 热水器");
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "2", "2", null)).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_1_repairer) != null);
        a.findViewById(R.id.btn_title_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_phone).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CallPhoneDialog);
        assertTrue(dialogText().contains("13900000009"));
    }

    @Test
    public void job9_arriveThenFinishWithHourAndFee() throws Exception {
        String id = order("2", "job9 插座没电");
        // nextstate "1" opens the arrive form for an order in state "2".
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "2", "2", "1")).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_2_edit_description) != null);
        ((EditText) a.findViewById(R.id.order_detail_step_2_edit_description)).setText("已到场");
        // Registers PhoneMediaStore under the media store authority, so the screen's call into the
        // media store gets a file Uri back in this test.
        Robolectric.setupContentProvider(PhoneMediaStore.class, android.provider.MediaStore.AUTHORITY);
        a.findViewById(R.id.order_detail_step_2_edit_picture_btn).performClick();
        // The camera intent carries the output file Uri. The test writes a JPEG at that path
        // itself and then reports RESULT_OK.
        Intent camera = shadowOf(a).getNextStartedActivity();
        RepairJobsTest.jpeg(new java.io.File(((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop step works the same way: another started intent with an output path, which is
        // filled before its result is reported.
        Intent crop = shadowOf(a).getNextStartedActivity();
        RepairJobsTest.jpeg(new java.io.File(((android.net.Uri) crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        a.findViewById(R.id.order_detail_step_2_edit_submit).performClick();
        await(a::isFinishing);
        assertEquals("4", detail(id).repairState);
        // One picture in presentUrlList shows that the cropped photo was sent with the arrive
        // step.
        assertEquals(1, detail(id).presentUrlList.size());

        // Second screen: the same order, now in "4", opened with nextstate "5" for the finish
        // form. feeList being set marks the fee data as loaded.
        GdDetailActivity f = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "4", "2", "5")).setup().get();
        await(() -> f.feeList != null);
        ((EditText) f.findViewById(R.id.order_detail_step_4_edit_description)).setText("已修好");
        // The work hour is taken from the loaded data (the first hour of the second collection
        // entry) and handed back as the "data" result of the picker that the row opens.
        GdHourListData hour = f.collectionList.get(1).workHourList.get(0);
        f.findViewById(R.id.order_detail_step_4_collection_rl).performClick();
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", hour));
        assertEquals("1.5工时", ((TextView) f.findViewById(R.id.order_detail_step_4_collection_btn)).getText().toString());
        // The quantity is set on the screen's own list before the whole list goes back as
        // "alldata" with a total of "90.0", which the fee button then shows.
        f.feeList.get(0).getSubList().get(0).setNum(2);
        f.findViewById(R.id.order_detail_step_4_fee_rl).performClick();
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("alldata", new ArrayList<>(f.feeList)).putExtra("totalfee", "90.0"));
        assertEquals("90.0", ((TextView) f.findViewById(R.id.order_detail_step_4_fee_btn)).getText().toString());
        f.findViewById(R.id.order_detail_step_4_edit_submit).performClick();
        await(f::isFinishing);
        OrderDetailresultData done = detail(id);
        // "5" is the state the return-visit tests start from.
        assertEquals("5", done.repairState);
    }

    /** The phone's media store, which files the camera's output for an app that targets below 30; here it keeps the file's Uri. */
    public static class PhoneMediaStore extends android.content.ContentProvider {
        /**
         * Answers any call by wrapping arg, taken as a file path, in a file Uri under
         * Intent.EXTRA_STREAM. method and extras are ignored.
         */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded. Queries and changes then return null
            // or zero.
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(android.net.Uri u) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) {
            return null;
        }

        @Override
        public int delete(android.net.Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void job10_pickWorkHourByDrillingDown() {
        // The host only supplies the started intent, with request code 13.
        Activity host = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "1").putExtra("title", "t")).setup().get();
        GdHourActivity.start(host, 13, null);
        GdHourActivity a = Robolectric.buildActivity(GdHourActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Each click waits for its text, taps its row and idles the looper, so the next level is
        // listed before the next click. The name bar shows the path joined by '>'.
        click(a, "水电");
        click(a, "给排水");
        assertEquals("维修>水电>给排水", ((TextView) a.findViewById(R.id.fragment_gd_hour_name)).getText().toString());
        click(a, "疏通下水道");
        // Choosing a leaf hour ends the picker with RESULT_OK and puts the hour in the "data"
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("W2", ((GdHourListData) shadowOf(a).getResultIntent().getSerializableExtra("data")).id);
    }

    static boolean clickable(Activity a, String text) {
        // True when a shown TextView has the text; it does not check whether the view is
        // clickable.
        return find(root(a), text) != null;
    }

    static View find(View root, String text) {
        // Depth-first: the first shown TextView in child order with the exact text wins, and
        // hidden views are skipped.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    static void click(Activity a, String text) {
        // Waits for the text, climbs to its RecyclerView row and taps it. It then idles the main
        // looper so the tap's posted work runs before the caller continues.
        await(() -> clickable(a, text));
        View row = find(root(a), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void job11_feesQuantitiesAndTotal() {
        // The fee items come from the server and are passed to GdFeeActivity with request code 12.
        List<GdFeeListData> fees = repo().fetchGdCollectionFees(RequestBuilder.buildCollectionFeeRequest("S002", "C001"))
                .toBlocking().first().getBody().getData().getFeeItems();
        Activity host = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "1").putExtra("title", "t")).setup().get();
        GdFeeActivity.start(host, fees, 12);
        GdFeeActivity a = Robolectric.buildActivity(GdFeeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> clickable(a, "水龙头"));
        assertTrue(clickable(a, "上门服务"));
        // Climbs from the text until an ancestor holds the add button, which marks the item of
        // 水龙头.
        View item = find(root(a), "水龙头");
        while (item.findViewById(R.id.gd_fee_list_item_num_add) == null) item = (View) item.getParent();
        // Two taps on add bring the total to "90.0".
        item.findViewById(R.id.gd_fee_list_item_num_add).performClick();
        item.findViewById(R.id.gd_fee_list_item_num_add).performClick();
        assertEquals("90.0", ((TextView) a.findViewById(R.id.gd_fee_bottom_total_tv)).getText().toString());
        // The bottom bar returns the total and the whole list. The first sub-item comes back
        // selected and the second does not.
        a.findViewById(R.id.gd_fee_bottom_ll).performClick();
        assertEquals("90.0", shadowOf(a).getResultIntent().getStringExtra("totalfee"));
        @SuppressWarnings("unchecked")
        List<GdFeeListData> back = (List<GdFeeListData>) shadowOf(a).getResultIntent().getSerializableExtra("alldata");
        assertTrue(back.get(0).getSubList().get(0).isSelect());
        assertFalse(back.get(0).getSubList().get(1).isSelect());
    }

    @Test
    public void job12_hangAuditPassInDetail() {
        // checkId is read from the all-orders list before the screen opens, and is passed with
        // type "4" and businessType "0".
        String id = order("7", "job12 电梯异响");
        String checkId = listed(id).checkId;
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, new Intent().putExtra("repairid", id)
                .putExtra("repairstate", "7").putExtra("type", "4").putExtra("businessType", "0").putExtra("checkId", checkId)
                .putExtra("businessId", id)).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_3_edit_pass) != null && a.findViewById(R.id.order_detail_step_3_edit_pass).isShown());
        // The pass button shows only once the audit data has loaded, hence the isShown wait. After
        // the pass, the order is back in state "3".
        a.findViewById(R.id.order_detail_step_3_edit_pass).performClick();
        await(a::isFinishing);
        assertEquals("3", detail(id).repairState);
    }

    @Test
    public void job13_evaluationAndVisitOfClosedOrder() {
        // R106 is an order already on the server in state "6". Its detail shows the stored 5-star
        // rating and the visit message.
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, detailIntent("R106", "6", "2", null)).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_5_visit_time) != null);
        assertEquals(5f, ((android.widget.RatingBar) a.findViewById(R.id.order_detail_step_5_evaluate_ratingBar1)).getRating(), 0f);
        assertTrue(a.findViewById(R.id.order_detail_step_5_visit_leavemessage).isShown());
    }

    @Test
    public void job14_checkOrderAuditPass() {
        String id = order("7", "job14 水管爆裂");
        // The audit list shows the new hang, and its pass button moves the order to state "3".
        // That state is polled from the server.
        CheckOrderTimeActivity a = Robolectric.buildActivity(CheckOrderTimeActivity.class).setup().get();
        await(() -> clickable(a, "job14 水管爆裂"));
        View row = find(root(a), "job14 水管爆裂");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.btn_check_order_audit_passed).performClick();
        await(() -> "3".equals(detail(id).repairState));
    }

    @Test
    public void job15_grabAnOrder() {
        // Signs in through the login screen before creating the order and building the grab list.
        signIn();
        String id = order("1", "job15 车库门坏了");
        GrabRepairActivity a = Robolectric.buildActivity(GrabRepairActivity.class).setup().get();
        await(() -> clickable(a, "job15 车库门坏了"));
        View row = find(root(a), "job15 车库门坏了");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.btn_grab_list).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming sends the grab, and success is read from the latest dialog's text. The order
        // is then with 李娜 in state "2".
        d.findViewById(R.id.dialog_orderhandle_confrim).performClick();
        await(() -> dialogText().contains("抢单成功"));
        assertEquals("李娜", repairer(id));
        assertEquals("2", detail(id).repairState);
    }

    @Test
    public void job16_allocListShowsOrdersToAssign() {
        // One order is left in "1" and one is assigned; only the first may appear in the
        // allocation list.
        order("1", "job16 路灯不亮");
        order("2", "job16 已派单");
        GdAllocListViewActivity a = Robolectric.buildActivity(GdAllocListViewActivity.class,
                new Intent().putExtra("type", "3").putExtra("title", "工单派单")).setup().get();
        await(() -> clickable(a, "job16 路灯不亮"));
        assertFalse(clickable(a, "job16 已派单"));
        // The title count must equal pending(), which covers every state "1" order of C001 the
        // server lists, not only this test's.
        await(() -> ("工单派单(" + pending() + ")").equals(((TextView) a.findViewById(R.id.toolbar_title)).getText().toString()));
    }

    /** The orders of C001 in state "1", read page by page from the all-orders list. */
    static int pending() {
        // Pages are read from 1 upward until a page comes back null or empty. For example, with
        // rows on pages 1 and 2, the third request returns empty, and the count of state "1" rows
        // from the first two pages is returned.
        int n = 0;
        for (int page = 1; ; page++) {
            List<OrderListresultData> rows = repo().fetchOrderList(RequestBuilder.buildOrderListRequest("S002", "C001", "3",
                    String.valueOf(page), "", "0", "")).toBlocking().first().getBody().getList();
            if (rows == null || rows.isEmpty()) return n;
            for (OrderListresultData o : rows) if ("1".equals(o.repairState)) n++;
        }
    }

    /** Return visit: a finished order is given its rating and message, and the evaluation view then shows them. */
    @Test
    public void job17_returnVisitRating() {
        String id = order("4", "job17 门禁失灵");
        // Step "4" after the arrive finishes the order, ready for the return visit opened with
        // state "5".
        step(id, "4", "已修好");
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "5", "2", null)).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_5_edit_submit) != null);
        ((android.widget.RatingBar) a.findViewById(R.id.order_detail_step_5_edit_ratingBar)).setRating(4);
        ((EditText) a.findViewById(R.id.order_detail_step_5_edit_description)).setText("修得及时");
        a.findViewById(R.id.order_detail_step_5_edit_submit).performClick();
        await(a::isFinishing);
        assertEquals("6", detail(id).repairState);

        // A new screen in state "6" must show the rating and message stored by the submit above.
        GdDetailActivity b = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "6", "2", null)).setup().get();
        await(() -> b.findViewById(R.id.order_detail_step_5_evaluate_ratingBar1) != null);
        assertEquals(4f, ((android.widget.RatingBar) b.findViewById(R.id.order_detail_step_5_evaluate_ratingBar1)).getRating(), 0f);
        assertEquals("修得及时", ((TextView) b.findViewById(R.id.order_detail_step_5_evaluate_leavemessage)).getText().toString());
    }

    /** 挂单审核, tab 已通过: the row's 解挂 unhangs a passed hang after a confirm. */
    @Test
    public void job18_unhangFromPassedTab() {
        String id = order("7", "job18 消防门");
        // The pass is sent before the screen opens, so the hang is already decided.
        audit(id, "0");
        // After the screen opens, the 已通过 tab is chosen by tapping the parent of its label.
        CheckOrderTimeActivity a = Robolectric.buildActivity(CheckOrderTimeActivity.class).setup().get();
        ((View) find(root(a), "已通过").getParent()).performClick();
        await(() -> clickable(a, "job18 消防门"));
        View row = find(root(a), "job18 消防门");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        TextView unhang = (TextView) row.findViewById(R.id.btn_check_order_audit_reject);
        // On this tab the reject button is labelled 解挂.
        assertEquals("解挂", unhang.getText().toString());
        unhang.performClick();
        assertTrue(dialogText().contains("确定解挂吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_orderhandle_confrim).performClick();
        await(() -> "4".equals(detail(id).repairState));
    }
    // ------------------------------------------------------------------ rules, branches, error paths

    /** A hang that was rejected leaves the order in progress with its check row: the row offers 完成 / 挂起, and 完成 opens the finish form. */
    @Test
    public void rejectedHangRowOffersFinishAndHang() {
        String id = order("7", "row 驳回后");
        // The reject is sent before the list opens.
        audit(id, "1");
        GdListViewActivity a = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "3").putExtra("title", "t")).setup().get();
        await(() -> row(root(a), R.id.gd_list_item_content, "row 驳回后") != null);
        View row = row(root(a), R.id.gd_list_item_content, "row 驳回后");
        assertEquals("完成", ((TextView) row.findViewById(R.id.gd_list_item_btn1)).getText().toString());
        assertEquals("挂起", ((TextView) row.findViewById(R.id.gd_list_item_btn2)).getText().toString());
        row.findViewById(R.id.gd_list_item_btn1).performClick();
        // 完成 opens the detail with nextstate "5", the finish form.
        assertEquals("5", shadowOf(a).getNextStartedActivity().getStringExtra("nextstate"));
    }

    /** The hang step of a hung order shows the hang's reason and then its duration. */
    @Test
    public void hangStepShowsReasonAndDuration() {
        // R104 is a hung order already on the server, with a reason and a duration.
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, detailIntent("R104", "7", "2", null)).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_3_repair_content1) != null);
        assertEquals("等待厂家配件", ((TextView) a.findViewById(R.id.order_detail_step_3_repair_content1)).getText().toString());
        assertEquals("3天", ((TextView) a.findViewById(R.id.order_detail_step_3_repair_content2)).getText().toString());
    }

    /** Each submit of the detail checks its input first and sends nothing without it. */
    @Test
    public void detailSubmitsWithoutInputSendNothing() {
        // Screens at four different steps submit with required input missing, and each must show
        // its own toast.
        String toAssign = order("1", "guard 派单");
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(toAssign, "1", "3", null)).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_1_edit_submit) != null);
        a.findViewById(R.id.order_detail_step_1_edit_submit).performClick();
        assertEquals("请选择派单人", ShadowToast.getTextOfLatestToast());

        String arriving = order("2", "guard 到场");
        GdDetailActivity b = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(arriving, "2", "2", "1")).setup().get();
        await(() -> b.findViewById(R.id.order_detail_step_2_edit_submit) != null);
        b.findViewById(R.id.order_detail_step_2_edit_submit).performClick();
        assertEquals("请填写到场说明。", ShadowToast.getTextOfLatestToast());

        String finishing = order("4", "guard 完成");
        GdDetailActivity c = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(finishing, "4", "2", "5")).setup().get();
        await(() -> c.findViewById(R.id.order_detail_step_4_edit_submit) != null);
        ((EditText) c.findViewById(R.id.order_detail_step_4_edit_description)).setText("修好了");
        // The description was filled above, so the submit passes that check and stops at the
        // missing hour.
        c.findViewById(R.id.order_detail_step_4_edit_submit).performClick();
        assertEquals("请选择工时", ShadowToast.getTextOfLatestToast());

        GdDetailActivity v = Robolectric.buildActivity(GdDetailActivity.class, detailIntent("R105", "5", "2", null)).setup().get();
        await(() -> v.findViewById(R.id.order_detail_step_5_edit_submit) != null);
        v.findViewById(R.id.order_detail_step_5_edit_submit).performClick();
        assertEquals("对不起，请先打分", ShadowToast.getTextOfLatestToast());
        // idle runs any queued finish before the checks. No screen may finish, and every state
        // must stay as created.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing() || b.isFinishing() || c.isFinishing() || v.isFinishing());
        assertEquals("1", detail(toAssign).repairState);
        assertEquals("2", detail(arriving).repairState);
        assertEquals("4", detail(finishing).repairState);
        assertEquals("5", detail("R105").repairState);
    }

    /** A work hour found by search reaches the open detail (through the event bus). */
    @Test
    public void searchedWorkHourReachesDetail() {
        // Two activities are alive at once: the detail waits while the search result screen picks
        // 更换门锁.
        String id = order("4", "search 工时");
        GdDetailActivity d = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "4", "2", "5")).setup().get();
        await(() -> d.feeList != null);
        GdHourSearchResultActivity s = Robolectric.buildActivity(GdHourSearchResultActivity.class,
                new Intent().putExtra("search_result", "门锁")).setup().get();
        click(s, "更换门锁");
        await(() -> "1.5工时".equals(((TextView) d.findViewById(R.id.order_detail_step_4_collection_btn)).getText().toString()));
        ((EditText) d.findViewById(R.id.order_detail_step_4_edit_description)).setText("换锁");
        d.findViewById(R.id.order_detail_step_4_edit_submit).performClick();
        await(d::isFinishing);
        // W3 on the server shows that the searched hour was the one submitted.
        assertEquals("W3", detail(id).workHourId);
    }

    /** Reject needs a reason; a decided hang can't be decided again; a passed hang is unhung after a confirm. */
    @Test
    public void hangAuditRejectAgainAndUnhang() {
        String rejected = order("7", "audit 驳回");
        CheckOrderTimeActivity a = Robolectric.buildActivity(CheckOrderTimeActivity.class).setup().get();
        await(() -> clickable(a, "audit 驳回"));
        View row = find(root(a), "audit 驳回");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.btn_check_order_audit_reject).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // This confirm, with an empty reason, sets an error on the input and sends nothing. Only
        // the second confirm, with a reason, rejects.
        d.findViewById(R.id.dialog_reason_confirm).performClick();
        assertNotNull(((EditText) d.findViewById(R.id.dialog_reason_input)).getError());
        ((EditText) d.findViewById(R.id.dialog_reason_input)).setText("照片不清楚");
        d.findViewById(R.id.dialog_reason_confirm).performClick();
        await(() -> "4".equals(detail(rejected).repairState));

        String checkId = listed(rejected).checkId;
        // The same hang is opened again as an audit, after it has been decided.
        GdDetailActivity again = Robolectric.buildActivity(GdDetailActivity.class, new Intent().putExtra("repairid", rejected)
                .putExtra("repairstate", "7").putExtra("type", "4").putExtra("businessType", "0").putExtra("checkId", checkId)
                .putExtra("businessId", rejected)).setup().get();
        await(() -> again.findViewById(R.id.order_detail_step_1_repairer) != null);
        // executeContent is set directly and submitStaffRequest is called on the presenter,
        // skipping the buttons. The server's reply 该挂单已审核 shows as a toast, and the screen stays
        // open.
        again.executeContent = "";
        again.presenter.submitStaffRequest();
        await(() -> "该挂单已审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        String hung = order("7", "audit 解挂");
        // A passed hang, opened with repairstate "3", offers unhang. After the confirm, the order
        // returns to state "4".
        audit(hung, "0");
        GdDetailActivity u = Robolectric.buildActivity(GdDetailActivity.class, new Intent().putExtra("repairid", hung)
                .putExtra("repairstate", "3").putExtra("type", "4").putExtra("businessType", "0").putExtra("checkId", listed(hung).checkId)
                .putExtra("businessId", hung)).setup().get();
        await(() -> u.findViewById(R.id.order_detail_step_3_edit_unhang) != null && u.findViewById(R.id.order_detail_step_3_edit_unhang).isShown());
        u.findViewById(R.id.order_detail_step_3_edit_unhang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_orderhandle_confrim).performClick();
        await(u::isFinishing);
        assertEquals("4", detail(hung).repairState);
    }

    /** Grabbing needs grabbing switched on; an order someone else took first is reported as taken. */
    @Test
    public void grabGuardAndTakenOrder() {
        signIn();
        String id = order("1", "grab 已被抢");
        GrabRepairActivity a = Robolectric.buildActivity(GrabRepairActivity.class).setup().get();
        await(() -> clickable(a, "grab 已被抢"));
        View row = find(root(a), "grab 已被抢");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        final View button = row.findViewById(R.id.btn_grab_list);
        // The grab switch lives in the shared preferences file "property_pref_file" under a key
        // built from company and staff. The value "0" makes the tap show 未开启抢单！.
        RuntimeEnvironment.getApplication().getSharedPreferences("property_pref_file", 0).edit().putString("repairFlag_C001_S002", "0").commit();
        button.performClick();
        await(() -> clickable(a, "未开启抢单！"));
        RuntimeEnvironment.getApplication().getSharedPreferences("property_pref_file", 0).edit().putString("repairFlag_C001_S002", "1").commit();
        // With grabbing switched back on, the tap opens the confirm dialog.
        button.performClick();
        // Between opening the dialog and confirming it, staff S001 assigns the order to E003, so
        // the confirm finds it taken.
        repo().fetchAssignResults(RequestBuilder.buildAssignRequest("S001", "C001", id, "E003", "")).toBlocking().first();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_orderhandle_confrim).performClick();
        await(() -> dialogText().contains("工单已被抢"));
        assertEquals("王强", repairer(id));
    }

    /** The transfer dialog names the department when a department is picked, and the order goes to it. */
    @Test
    public void transferToDepartmentNamesIt() {
        String id = order("2", "dept 转派");
        GdDetailActivity a = Robolectric.buildActivity(GdDetailActivity.class, detailIntent(id, "2", "2", null)).setup().get();
        await(() -> a.findViewById(R.id.order_detail_step_1_repairer) != null);
        // The book's 部门 tab is chosen by tapping its label's parent; picking 工程部 then opens the
        // department's detail.
        AddressActivity book = transferBook(a);
        ((View) find(root(book), "部门").getParent()).performClick();
        click(book, "工程部");
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(AddressDepartmentDetailActivity.class.getName(), open.getComponent().getClassName());
        AddressDepartmentDetailActivity d = Robolectric.buildActivity(AddressDepartmentDetailActivity.class, open).setup().get();
        // Choosing the whole department opens the transfer dialog, and its confirm button names
        // the department.
        d.findViewById(R.id.tv_select_department).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("转派给工程部", ((TextView) dialog.findViewById(R.id.gd_transfer_confirm_btn)).getText().toString());
        ((EditText) dialog.findViewById(R.id.gd_transfer_reason)).setText("需要部门处理");
        dialog.findViewById(R.id.gd_transfer_confirm_btn).performClick();
        await(a::isFinishing);
        // The handler read back from the server is the department's name.
        assertEquals("工程部", repairer(id));
    }
}
