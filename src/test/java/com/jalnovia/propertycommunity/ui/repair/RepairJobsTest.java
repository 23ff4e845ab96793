/*
 * Drives the repair-filing screens end to end under Robolectric against StandInBackend, which
 * server() starts once for the class, while signIn() writes a signed-in session into
 * AppPreferences before every test. Each test builds the real activities and feeds them intents,
 * clicks and activity results. It then reads views, Snackbars, started intents or the server's
 * stored orders to check the outcome. Asynchronous work is waited out in two ways: idle() runs
 * whatever is queued on the main looper, and await is handed a condition that must come true once
 * server replies have reached the views.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailresultData;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;
import com.jalnovia.propertycommunity.ui.gd.GdListViewActivity;
import com.jalnovia.propertycommunity.ui.gd.OrderJobsTest;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.views.SideBar;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.RequestBuilder;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filing a repair, against the stand-in server, signed in as 李娜 (S002, company C001). */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    /**
     * Starts the backend once for the whole class. handedHouseIsTheOrdersHouse calls start() again
     * and uses the value it returns as the base of a URL.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    /**
     * Runs before each test so every test starts signed in as staff S002, user U002, company C001.
     * newestRepairId repeats S002 and C001 in its request, so changing them here means changing
     * them there too.
     */
    @Before
    public void signIn() {
        // ButterKnife's click debounce is re-armed by a posted runnable that a test ending early drops
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AppPreferences session = new AppPreferences(RuntimeEnvironment.getApplication());
        session.setLogin(true);
        session.setStaffId("S002");
        session.setStaffCode("E002");
        session.setUserId("U002");
        session.setCompanyCode("C001");
        session.setStaffName("李娜");
        session.setUserPhone("13800000002");
    }

    // ------------------------------------------------------------------ helpers

    private static RepairActivity openRepair(String telNo) {
        // The telNo extra is added only when a number is given; openRepair(null) starts the screen
        // with no caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairActivity.class);
        if (telNo != null) intent.putExtra("telNo", telNo);
        // setup() takes the activity through create, start and resume, so the form fragment is
        // already attached when form() looks it up by tag.
        RepairActivity activity = Robolectric.buildActivity(RepairActivity.class, intent).setup().get();
        InputRepairListFragment form = form(activity);
        // cellInfoList is a private field, read reflectively. The helper returns only once it is
        // non-null, which the tests take as the form having its data.
        await(() -> ReflectionHelpers.getField(form, "cellInfoList") != null);
        return activity;
    }

    /**
     * Returns null when no fragment with that tag is attached, so callers fail with a
     * NullPointerException on first use if the form was never added.
     */
    private static InputRepairListFragment form(FragmentActivity a) {
        return (InputRepairListFragment) a.getSupportFragmentManager().findFragmentByTag("InputRepairListFragment");
    }

    /**
     * The cast is unchecked, so a wrong T only fails with ClassCastException at the caller's
     * assignment, and an absent tag yields null.
     */
    private static <T> T top(FragmentActivity a, String tag) {
        // Running queued main-looper work first lets a fragment transaction committed by the
        // previous click take effect before the lookup.
        idle();
        @SuppressWarnings("unchecked") T f = (T) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f;
    }

    private static void idle() {
        // Runs every task already due on the main looper. Tasks posted with a delay that lies in
        // the future stay queued, which is why submitRepairWithPhoto uses idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if root lacks that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at pos of a laid-out list (after data arrived). */
    public static View row(RecyclerView list, int pos) {
        // Idle first so adapter updates queued after the data arrived are applied before layout.
        idle();
        // A RecyclerView binds view holders only during layout. Measuring and laying it out at
        // exactly 1080 by 1920 gives it room to bind the first rows. A position that is not laid
        // out yields a null holder and so a NullPointerException here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Unwraps the PullLoadMoreRecyclerView found at pullId to the RecyclerView inside it, so row()
     * and adapter counts can work on it.
     */
    public static RecyclerView list(View root, int pullId) {
        return ((com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView)
                root.findViewById(pullId)).getRecyclerView();
    }

    /** Text of the newest Snackbar shown in the activity's window. */
    public static String snackbar(Activity a) {
        idle();
        // Collects every snackbar_text view in depth-first order and takes the last one. It
        // returns null when none is shown, which lets await poll on snackbar(a) != null.
        List<TextView> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View v, List<TextView> out) {
        // Checks the view itself before its children, so matches are added in tree order.
        if (v.getId() == R.id.snackbar_text) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Typing gives the box the focus the search reads (Robolectric keeps an activity's focus apart). */
    public static void search(EditText box, String word) {
        box.requestFocus();
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        box.setText(word);
        // setText alone runs no search; firing IME_ACTION_SEARCH calls the box's editor-action
        // listener, which is what starts the search in these tests.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static CellInfoByCompanyData cell() {
        // Gson reads this unquoted JSON leniently. Each call returns a new object for community
        // CM01 of company C001, the signed-in company.
        return new Gson().fromJson("{cellId:CE01,communityCode:CM01,communityName:翠湖花园社区,companyCode:C001}",
                CellInfoByCompanyData.class);
    }

    // ------------------------------------------------------------------ one test a job

    /** From home, community, phone, house, next. */
    @Test
    public void startRepairForCaller() {
        // MainActivity is built only to take the menu path. The Intent it starts is captured
        // rather than followed, since Robolectric does not launch started activities by itself.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only secondMenuCode is set; the code repair must route to RepairActivity, which the next
        // assertion checks.
        MenuSecond menu = new Gson().fromJson("{secondMenuCode:repair}", MenuSecond.class);
        home.onMenuClick(menu, 0, home.findViewById(android.R.id.content));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RepairActivity.class.getName(), started.getComponent().getClassName());
        RepairActivity a = Robolectric.buildActivity(RepairActivity.class, started).setup().get();
        InputRepairListFragment form = form(a);
        await(() -> ReflectionHelpers.getField(form, "cellInfoList") != null);

        a.findViewById(R.id.rl_onclick_repair_city).performClick();
        CellInfoListFragment cells = top(a, "CellInfoListFragment");
        // Picks row 0 of the community list. idle then lets the selection reach the form before
        // its label is read.
        row(list(cells.getView(), R.id.fragment_repair_cell_info_recyclerView), 0).performClick();
        idle();
        assertEquals("翠湖花园社区", text(form.getView(), R.id.tv_repair_city_name));

        form.getView().findViewById(R.id.rl_onclick_repair_main).performClick();
        InputRepairContentFragment input = top(a, "InputRepairContentFragment");
        EditText tel = (EditText) input.getView().findViewById(R.id.et_repair_input_tel);
        tel.setText("13900000001");
        // IME_ACTION_DONE on the phone box starts the lookup of the phone's houses. The first
        // house fills the form only when the reply arrives, so this waits instead of asserting at
        // once.
        tel.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> "翠湖花园1栋1单元101".equals(text(form.getView(), R.id.tv_hose_content_repair)));
        assertEquals("13900000001", text(form.getView(), R.id.tv_hose_tel_repair));

        form.getView().findViewById(R.id.rl_onclick_repair_hose).performClick();
        // The house switcher is a dialog; getLatestDialog returns the one shown most recently.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Row 1 is the phone's second house; choosing it must replace both the label and the house
        // code passed on.
        row((RecyclerView) sheet.findViewById(R.id.recycler_popup_window), 1).performClick();
        assertEquals("翠湖花园2栋1单元201", text(form.getView(), R.id.tv_hose_content_repair));

        form.getView().findViewById(R.id.btn_next_hose_info_repair).performClick();
        // These extras are what RepairTypeActivity receives. hoseCode H201 follows the row picked
        // in the sheet, not the first house.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RepairTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", next.getStringExtra("telNo"));
        assertEquals("H201", next.getStringExtra("hoseCode"));
        assertEquals("陈先生", next.getStringExtra("userName"));
        assertEquals("CM01", ((CellInfoByCompanyData) next.getSerializableExtra("CellData")).getCommunityCode());
    }

    /** A house typed by hand when the phone has none, through the done menu. */
    @Test
    public void typeHouseByHand() {
        RepairActivity a = openRepair("13911112222");
        InputRepairListFragment form = form(a);
        // Calls onActivityResult directly with a chosen community, in the shape the community
        // picker returns it, skipping the list screen.
        form.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("selectItem", cell()));
        // This number has no houses on the server, so the lookup answers with a Snackbar instead
        // of filling the house.
        await(() -> snackbar(a) != null);
        assertEquals("没有找到房产", snackbar(a));

        a.findViewById(R.id.rl_onclick_repair_hose).performClick();
        InputRepairContentFragment input = top(a, "InputRepairContentFragment");
        ((EditText) input.getView().findViewById(R.id.et_repair_input_tel)).setText("翠湖花园3栋302");
        // The house is typed into the same et_repair_input_tel box. The done menu item then hands
        // the text to the form as the house and removes the input fragment, as the null lookup
        // below confirms.
        shadowOf(a).clickMenuItem(R.id.menu_input_done);
        idle();
        assertEquals("翠湖花园3栋302", text(form.getView(), R.id.tv_hose_content_repair));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("InputRepairContentFragment"));
    }

    /** The list loads itself, sorted A to Z with a header a letter; the side bar jumps to a letter. */
    @Test
    public void pickCommunityFromList() {
        RepairActivity a = openRepair(null);
        // Passing null leaves the list to fetch communities itself; the await below waits for its
        // two rows.
        a.onCompanySelectionRequested(null, form(a));
        CellInfoListFragment cells = top(a, "CellInfoListFragment");
        RecyclerView rows = list(cells.getView(), R.id.fragment_repair_cell_info_recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2);
        RepairCellInfoListAdapter adapter = (RepairCellInfoListAdapter) ReflectionHelpers.getField(cells, "adapter");
        // Header ids are letters compared by char value, so row 0 sorts under C and row 1 under J.
        assertEquals('C', adapter.getHeaderId(0));
        assertEquals('J', adapter.getHeaderId(1));
        assertEquals("江景苑社区", text(row(rows, 1), R.id.tv_cell_info_cell_name));

        SideBar bar = (SideBar) cells.getView().findViewById(R.id.fragment_repair_cell_info_sidebar);
        // The bar is laid out by hand at a height of 2600 so the touch position can be computed
        // from that height.
        bar.layout(0, 0, 40, 2600);
        // Dividing 2600 into 27 equal slots gives about 96.3 each; 9.5 of them, about 914.8, is
        // the middle of the tenth slot.
        float y = 2600f * 9.5f / 27f; // "J", the 10th of the bar's letters
        // A single ACTION_DOWN is enough for the bar to put the touched letter into the overlay
        // text view.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        assertEquals("J", text(cells.getView(), R.id.fragment_repair_cell_info_dialog));

        // Clicking the J row hands its community to the form; idle lets that run before the label
        // is read.
        row(rows, 1).performClick();
        idle();
        assertEquals("江景苑社区", text(form(a).getView(), R.id.tv_repair_city_name));
    }

    /** Search from the list; the word goes into the history; a pick returns to the form. */
    @Test
    public void searchCommunityWithHistory() {
        RepairActivity a = openRepair(null);
        // An empty list is passed here, where pickCommunityFromList passes null.
        a.onCompanySelectionRequested(new ArrayList<CellInfoByCompanyData>(), form(a));
        CellInfoListFragment cells = top(a, "CellInfoListFragment");
        // The search bar on the list opens the search-history fragment.
        cells.getView().findViewById(R.id.repair_cell_info_searchlayout).performClick();
        CellInfoSearchFragment history = top(a, "CellInfoSearchFragment");
        search((EditText) history.getView().findViewById(R.id.et_cell_info_search_edit_text), "江景");

        CellInfoSearchResultFragment result = top(a, "CellInfoSearchResultFragment");
        RecyclerView rows = list(result.getView(), R.id.rc_cell_info_search_result_recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 1);
        // A pick from the search results returns straight to the form and closes the list as well,
        // as the null lookup of CellInfoListFragment checks.
        row(rows, 0).performClick();
        idle();
        assertEquals("江景苑社区", text(form(a).getView(), R.id.tv_repair_city_name));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("CellInfoListFragment"));

        // Reopening search shows the one word searched before. The clear button empties the
        // history adapter without a looper idle.
        a.openSearch(form(a));
        CellInfoSearchFragment again = top(a, "CellInfoSearchFragment");
        RecyclerView words = list(again.getView(), R.id.rc_cell_info_search_history_recycler_view);
        assertEquals(1, words.getAdapter().getItemCount());
        again.getView().findViewById(R.id.rl_cell_info_search_clear_history).performClick();
        assertEquals(0, words.getAdapter().getItemCount());
    }

    /** A search that finds rows after one that found none shows them in place of the "not found" text. */
    @Test
    public void searchAfterAMissShowsRows() {
        RepairActivity a = openRepair(null);
        a.openSearch(form(a));
        CellInfoSearchFragment words = top(a, "CellInfoSearchFragment");
        // A word that matches no community; the result fragment hides its list, which is what the
        // first await waits for.
        search((EditText) words.getView().findViewById(R.id.et_cell_info_search_edit_text), "无此小区");
        CellInfoSearchResultFragment result = top(a, "CellInfoSearchResultFragment");
        RecyclerView rows = list(result.getView(), R.id.rc_cell_info_search_result_recyclerView);
        await(() -> rows.getVisibility() == View.GONE);
        // The second search is typed in the result fragment's own box, so the same rows view must
        // come back to VISIBLE once it holds a row.
        search((EditText) result.getView().findViewById(R.id.et_cell_info_search_result_edit_text), "江景");
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    /** The company's repair types; a tap opens the form with the type and the caller's data. */
    @Test
    public void chooseRepairType() {
        // A bare Activity serves as the caller only so startWithRepairType has a context; its
        // started intent then builds the real screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RepairTypeActivity.startWithRepairType(from, RepairTypeActivity.RepairType.INPUT, "13900000001",
                "翠湖花园1栋1单元101", "H101", "陈先生", cell());
        RepairTypeActivity a = Robolectric.buildActivity(RepairTypeActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
        RecyclerView rows = list(a.getWindow().getDecorView(), R.id.repair_type_listview);
        // Waits for at least three repair types from the server; row 1 must be the type with code
        // T02.
        await(() -> rows.getAdapter().getItemCount() >= 3);
        View second = row(rows, 1);
        assertEquals("门窗维修", text(second, R.id.repair_type_item_1_name));
        // The click goes to repair_type_ll inside the row, not to the row view itself.
        second.findViewById(R.id.repair_type_ll).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InitiateRepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T02", next.getStringExtra("repairCode"));
        assertEquals("H101", next.getStringExtra("hoseCode"));
        assertNotNull(next.getSerializableExtra("CellData"));
    }

    /** Content, a photo (gallery, crop), commit: the order with its picture stands on the server. */
    @Test
    public void submitRepairWithPhoto() throws Exception {
        // formIntent supplies the type, phone, house and CellData that the form needs.
        InitiateRepairActivity a = Robolectric.buildActivity(InitiateRepairActivity.class, formIntent()).setup().get();
        ((EditText) a.findViewById(R.id.initiate_repair_edit)).setText("阳台水管漏水");

        // The camera button opens a choice dialog. Item 1 is taken as the gallery, and its started
        // intent is answered with a file Uri.
        a.findViewById(R.id.initiate_repair_camera_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // The picked file must exist before the result is delivered, since the activity goes on to
        // crop it.
        jpeg(picked);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After the gallery result the activity starts a crop intent with outputX 500. A file is
        // written at its EXTRA_OUTPUT path because the crop result carries no data, so that path
        // is the only image.
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(500, crop.getIntExtra("outputX", 0));
        jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.initiate_repair_camera_layout).getVisibility());

        final List<String> ids = new ArrayList<>();
        // Registers a subscriber on the app's event bus that records any repair item posted during
        // submit. The list must stay empty for a repair that carries CellData.
        TCApplication.get(a).getComponent().eventBus().getBus().register(new Object() {
            @unnamed.EventSubscribe
            public void onRepair(unnamed.RepairItem item) {
                ids.add(item.getImageUrl());
            }
        });
        idle();
        a.findViewById(R.id.initiate_repair_commit_btn).performClick();
        await(() -> "报修成功！".equals(snackbar(a)));
        // The success Snackbar appears first. Advancing the looper clock by 1100 ms runs delayed
        // work in that window, after which the activity must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(a.isFinishing());
        assertTrue(ids.isEmpty()); // a caller's repair (with CellData) posts no task event

        // the newest order of the server is this one
        OrderDetailresultData order = TCApplication.get(a).getComponent().getRepository()
                .fetchOrderDetail(RequestBuilder.buildGdItemRequest(newestRepairId(a))).toBlocking().first().getBody().getData();
        // The order fetched through the app's repository must carry the typed reason, the form's
        // house address and exactly one picture stored under /files/.
        assertEquals("阳台水管漏水", order.repairreason);
        assertEquals("翠湖花园1栋1单元101", order.repairaddress);
        assertEquals(1, order.pictureUrlList.size());
        assertTrue(order.pictureUrlList.get(0).entireUrl.contains("/files/"));
    }

    /** A house handed to the form stays the order's house on the server, not the first house of the phone. */
    @Test
    public void handedHouseIsTheOrdersHouse() throws Exception {
        // Extras put on after formIntent replace its hoseInfo and hoseCode, so the form starts on
        // house H201 rather than H101.
        InitiateRepairActivity a = Robolectric.buildActivity(InitiateRepairActivity.class,
                formIntent().putExtra("hoseInfo", "翠湖花园2栋1单元201").putExtra("hoseCode", "H201")).setup().get();
        // Clicks the house switch repeatedly until it shows a dialog, so the test goes on only
        // after the phone's houses have loaded. The dialog is then dismissed without a choice,
        // leaving H201 in place.
        await(() -> { // the houses of the phone have arrived when the switch offers them
            a.findViewById(R.id.initiate_repair_change_room).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        ((EditText) a.findViewById(R.id.initiate_repair_edit)).setText("阳台水管漏水");
        a.findViewById(R.id.initiate_repair_commit_btn).performClick();
        await(() -> "报修成功！".equals(snackbar(a)));
        com.google.gson.JsonObject stored = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(new java.net.URL(
                StandInBackend.start() + "api/getOrderDetail?repairId=" + newestRepairId(a)).openStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("body").getAsJsonObject("data");
        // The server's raw order-detail reply is read over HTTP, so houseCode is checked as the
        // server stores it.
        assertEquals("H201", stored.get("houseCode").getAsString());
        assertEquals("翠湖花园2栋1单元201", stored.get("repairaddress").getAsString());
    }

    // ------------------------------------------------------------------ rules and error paths

    /** Incomplete input is refused with its message, on the start form, the phone screen and the order form. */
    @Test
    public void incompleteInputIsRefused() {
        RepairActivity start = openRepair(null);
        // Next with no community chosen is refused with a Snackbar and starts no activity.
        start.findViewById(R.id.btn_next_hose_info_repair).performClick();
        assertEquals("请选择小区", snackbar(start));
        assertNull(shadowOf(start).getNextStartedActivity());
        // A seven-digit number is opened in the input screen. The done menu rejects it and the
        // input fragment stays attached.
        start.onInputRequested("1390000");
        InputRepairContentFragment input = top(start, "InputRepairContentFragment");
        shadowOf(start).clickMenuItem(R.id.menu_input_done);
        assertEquals("请输入正确的电话号码", snackbar(start));
        assertNotNull(start.getSupportFragmentManager().findFragmentByTag("InputRepairContentFragment"));

        // A full formIntent but no content text: commit is refused and the commit button stays
        // enabled for another try.
        InitiateRepairActivity form = Robolectric.buildActivity(InitiateRepairActivity.class, formIntent()).setup().get();
        idle();
        form.findViewById(R.id.initiate_repair_commit_btn).performClick();
        assertEquals("请输入报修内容", snackbar(form));
        assertTrue(form.findViewById(R.id.initiate_repair_commit_btn).isEnabled());
    }

    /** A scanned device code fills the device, which the new order's detail shows; a code that is no device's JSON says so. */
    @Test
    public void scannedDeviceCode() {
        InitiateRepairActivity a = Robolectric.buildActivity(InitiateRepairActivity.class, formIntent()).setup().get();
        idle();
        // The scan button's intent carries type repair; results are delivered with result code
        // 200.
        a.findViewById(R.id.initiate_repair_scanning_btn).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals("repair", scan.getStringExtra("type"));
        // A scan result that is device JSON fills the equipment name. A plain URL gives the
        // no-device Snackbar, and the device from the first scan is still the one the order's
        // detail shows.
        shadowOf(a).receiveResult(scan, 200, new Intent().putExtra("result", "{id:EQ1,name:1号生活水泵,address:翠湖花园地下室泵房}"));
        assertEquals("1号生活水泵", text(a.getWindow().getDecorView(), R.id.initiate_repair_equipment_name));
        shadowOf(a).receiveResult(scan, 200, new Intent().putExtra("result", "http://example.invalid/x"));
        assertEquals("没有设备信息", snackbar(a));

        ((EditText) a.findViewById(R.id.initiate_repair_edit)).setText("水泵异响");
        a.findViewById(R.id.initiate_repair_commit_btn).performClick();
        await(() -> "报修成功！".equals(snackbar(a)));
        // Opens the order list with type 3, the same type newestRepairId queries, and waits until
        // a row with the typed content appears.
        GdListViewActivity orders = Robolectric.buildActivity(GdListViewActivity.class,
                new Intent().putExtra("type", "3").putExtra("title", "报修工单查看")).setup().get();
        await(() -> OrderJobsTest.row(orders.getWindow().getDecorView(), R.id.gd_list_item_content, "水泵异响") != null);
        OrderJobsTest.row(orders.getWindow().getDecorView(), R.id.gd_list_item_content, "水泵异响").performClick();
        // The detail screen is built from the intent the row click started and must show the
        // scanned device's name and address.
        GdDetailActivity detail = Robolectric.buildActivity(GdDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        await(() -> "1号生活水泵".equals(text(detail.getWindow().getDecorView(), R.id.order_detail_equipment_name)));
        assertEquals("翠湖花园地下室泵房", text(detail.getWindow().getDecorView(), R.id.order_detail_equipment_address));
    }

    /**
     * Builds the order-form intent for type T01 and house H101 with the caller's data; tests add
     * to it or override its extras with putExtra.
     */
    private static Intent formIntent() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InitiateRepairActivity.class);
        i.putExtra("repairCode", "T01").putExtra("repairName", "水电维修").putExtra("telNo", "13900000001")
                .putExtra("hoseInfo", "翠湖花园1栋1单元101").putExtra("hoseCode", "H101").putExtra("userName", "陈先生")
                .putExtra("CellData", cell());
        return i;
    }

    /**
     * Writes a fixed four-byte file, creating the parent directories first; try-with-resources
     * closes the stream even if the write fails. Tests call it wherever the activity expects an
     * image file to exist.
     */
    public static void jpeg(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

    /**
     * Queries type 3 orders for staff S002 in company C001, using the text the submit tests type.
     * It takes element 0, so it relies on the newest order coming first and throws when the list
     * is empty.
     */
    private static String newestRepairId(Activity a) {
        // the reply of the submit is only kept by the Snackbar; read the order list of the receiving company
        return TCApplication.get(a).getComponent().getRepository()
                .fetchOrderList(RequestBuilder.buildOrderListRequest("S002", "C001", "3", "1", "阳台水管漏水", "", "C001"))
                .toBlocking().first().getBody().getList().get(0).getRepairid();
    }
}
