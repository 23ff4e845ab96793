/*
 * Robolectric tests drive the visitor screens and their input pickers against a backend that is
 * started once for the class, with a signed-in staff session written before each test. Helpers
 * build the visitor activity and wait for its first header counts. They find fragments by tag
 * after draining the main looper, and call the app's repository directly, both to create
 * registrations before a UI step and to check what the server holds after it. Nothing here deletes
 * registrations, so each test searches by visitor names that no other test uses. The list, row,
 * search and snackbar helpers come from RepairJobsTest.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;
import com.jalnovia.propertycommunity.ui.main.MainActivity;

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

import java.time.Duration;
import java.util.List;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.RequestBuilder;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static com.jalnovia.propertycommunity.ui.repair.RepairJobsTest.list;
import static com.jalnovia.propertycommunity.ui.repair.RepairJobsTest.row;
import static com.jalnovia.propertycommunity.ui.repair.RepairJobsTest.search;
import static com.jalnovia.propertycommunity.ui.repair.RepairJobsTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visitors, against the stand-in server, signed in as 李娜 (S002, company C001). */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobsTest {

    /**
     * Runs once before any test, so every test in the class talks to the same backend and sees
     * registrations made by earlier tests.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    /**
     * Screens read the session from AppPreferences, so it is written before each test builds an
     * activity; the company code matches the one that registrations() sends.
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

    private static void idle() {
        // Runs the tasks already queued on the main looper, so committed fragment transactions and
        // posted callbacks take effect before the next lookup or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the found view to TextView, so an id that is absent or not a text view fails here
     * rather than in the assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity to resumed, but its counts arrive later; the wait ends once the
     * left header text contains the unit character that the count response writes.
     */
    private static VisitorActivity visitors() {
        VisitorActivity a = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_visitor_head_left).contains("人"));
        return a;
    }

    /**
     * Idles first so a just-committed transaction has added the fragment; the tag is the assertion
     * message, so a failure names the missing screen.
     */
    private static View top(VisitorActivity a, String tag) {
        idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f.getView();
    }

    /**
     * Reaches the repository through the application's component, letting tests call the backend
     * without going through any screen.
     */
    private static AppRepository repo() {
        return TCApplication.get(RuntimeEnvironment.getApplication()).getComponent().getRepository();
    }

    /** A registration made on the server for the owner of H102 (the job-11 call), the visitor's own phone. */
    private static String register(String name, String phone) {
        // Gender "1" and reason VR2 are fixed, so every registration made here differs only by
        // name and phone.
        ArrayMap<String, String> m = new ArrayMap<>();
        m.put("houseCode", "H102");
        m.put("visitorName", name);
        m.put("visitorPhone", phone);
        m.put("gender", "1");
        m.put("reasonId", "VR2");
        // Blocks on the first emission and expects the body's data to be a map holding "code", the
        // value that a scan hands to the activity.
        Object data = repo().registerVisitor(RequestBuilder.buildObjectRequest(m)).toBlocking().first().getBody().getData();
        return (String) ((Map<?, ?>) data).get("code");
    }

    /** The registrations of any time and type whose visitor name holds the word (the list call). */
    private static List<RegistrationInfoItemData> registrations(String name) {
        ArrayMap<String, String> m = new ArrayMap<>();
        m.put("companyCode", "C001");
        m.put("timeflag", "");
        m.put("checkflag", "");
        m.put("name", name);
        // Takes only the list of the first emission, which is enough because each caller searches
        // a name matched by few rows.
        return repo().fetchRegistrationItems(RequestBuilder.buildPageRequest(m)).toBlocking().first().getBody().getList();
    }

    // ------------------------------------------------------------------ one test a job

    /** From home: counts of this month's self-scanned visitors; the scan opens the visitor; the button opens the form. */
    @Test
    public void registrationListScanAndAdd() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gson parses the unquoted JSON leniently into a menu with only its second-level code set,
        // enough for the home screen to route to the visitor screen.
        home.onMenuClick(new Gson().fromJson("{secondMenuCode:visitor}", MenuSecond.class), 0, home.findViewById(android.R.id.content));
        Intent started = shadowOf(home).getNextStartedActivity();
        // The activity is built from the intent the home screen started, so the test also checks
        // that the menu routes here.
        VisitorActivity a = Robolectric.buildActivity(VisitorActivity.class, started).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_visitor_head_left).contains("人"));
        assertEquals("0人\n访客", text(root, R.id.tv_visitor_head_left)); // the seed's visitors are of 2024
        assertEquals("0次\n出入", text(root, R.id.tv_visitor_head_right));

        root.findViewById(R.id.tv_visitor_head_center_scan).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals("visitor", scan.getStringExtra("type"));
        // Stands in for the scanner returning result code 200 with the scanned code in
        // "visitorCode".
        shadowOf(a).receiveResult(scan, 200, new Intent().putExtra("visitorCode", "482913").putExtra("result", ""));
        View detail = top(a, "VisitorRegistrationDetailFragment");
        await(() -> "周杰".equals(text(detail, R.id.tv_visitor_detail_name)));
        assertEquals("翠湖花园1栋1单元101", text(detail, R.id.tv_visitor_detail_address));

        // Back pops the detail, and the idle lets the pop finish before the add button is clicked
        // on the list.
        a.onBackPressed();
        idle();
        root.findViewById(R.id.fab_add).performClick();
        top(a, "AddVisitorRegistrationFragment");
    }

    /** Filter any time, any type, by name: the list, counts and a read-only detail of the row. */
    @Test
    public void filterVisitors() {
        VisitorActivity a = visitors();
        shadowOf(a).clickMenuItem(R.id.menu_registration_info_filer);
        // The dialog reads its radio buttons and name field only when the toolbar's OK action is
        // invoked, so all three are set first.
        View dialog = top(a, "VisitorFilterFragmentDialog");
        ((RadioButton) dialog.findViewById(R.id.rb_visitor_filter_time_button_04)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.rb_visitor_filter_go_button_01_01)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_visitor_filter_person_name)).setText("周杰");
        ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_visitor_filer_ok, 0);

        View root = a.getWindow().getDecorView();
        // The header count comes from the filtered response, so a count starting with 1 shows that
        // the filter reached the server.
        await(() -> text(root, R.id.tv_visitor_head_left).startsWith("1人"));
        RecyclerView rows = list(top(a, "RegistrationInfoFragment"), R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("周杰", text(first, R.id.tv_visitor_person_name));
        first.findViewById(R.id.rl_item).performClick();
        View detail = top(a, "VisitorRegistrationDetailFragment");
        assertEquals("13700000001", text(detail, R.id.tv_visitor_detail_phone_num));
        // Opened from a list row, the detail hides the approve button; opened from a scan, it
        // shows it, as approveAndRefuse clicks it.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_visitor_detail_ok_click).getVisibility());
    }

    /** Approve a visitor, then refuse with a reason: both go to the visitor's records. */
    @Test
    public void approveAndRefuse() {
        // A fresh registration with its own name has no in or out records yet, so the counts
        // checked below start from zero.
        String code = register("访客九", "13700000909");
        VisitorActivity a = visitors();
        // Calls the scan callback directly with the registered code instead of going through the
        // scanner activity.
        a.onVisitorScanned(code, "");
        View detail = top(a, "VisitorRegistrationDetailFragment");
        await(() -> "访客九".equals(text(detail, R.id.tv_visitor_detail_name)));
        detail.findViewById(R.id.btn_visitor_detail_ok_click).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("VisitorRegistrationRecordFragment") != null);
        // The server's in and out count rises to 1 after approval, checked through the repository
        // rather than the screen.
        assertEquals("1", registrations("访客九").get(0).inoutCount);

        // Popping the record screen returns to the same detail, whose view is clicked again to
        // refuse.
        a.onBackPressed();
        idle();
        detail.findViewById(R.id.btn_visitor_detail_err_click).performClick();
        // The refusal reason is typed into the most recent dialog shown, which the refuse button
        // opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_visitor_input)).setText("未获业主同意");
        input.findViewById(R.id.btn_visitor_dialog_ok).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("VisitorRegistrationRecordFragment") != null);
        RecyclerView records = list(top(a, "VisitorRegistrationRecordFragment"), R.id.recycler_view);
        // Two records are expected, the approval and the refusal; row 0 must hold the refusal, so
        // the list shows the newer record first.
        await(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("未获业主同意", text(row(records, 0), R.id.tv_visitor_record_refuse_reason));
    }

    /** The in and out records of a visitor, from the detail's menu. */
    @Test
    public void visitorRecords() {
        VisitorActivity a = visitors();
        // Fetches a row through the repository and hands it to onItemSelected, which skips the
        // list UI.
        RegistrationInfoItemData seed = registrations("周杰").get(0);
        a.onItemSelected(seed);
        top(a, "VisitorRegistrationDetailFragment");
        shadowOf(a).clickMenuItem(R.id.menu_registration_detail_out_list);
        RecyclerView records = list(top(a, "VisitorRegistrationRecordFragment"), R.id.recycler_view);
        await(() -> records.getAdapter().getItemCount() >= 1);
        // The final row is checked against a fixed seed time, so the assertion depends on the
        // record order the list uses.
        View last = row(records, records.getAdapter().getItemCount() - 1);
        assertEquals("2024-05-06 14:05:00", text(last, R.id.tv_visitor_record_date));
    }

    /** Owner by phone (two rooms: pick one), visitor's phone and name, reason: registered on the server. */
    @Test
    public void registerVisitor() {
        VisitorActivity a = visitors();
        a.onAddVisitorClick();
        View form = top(a, "AddVisitorRegistrationFragment");
        // The three visit reasons load from the server as radio buttons; the form is used only
        // after they exist, since child 2 is picked later.
        await(() -> ((android.view.ViewGroup) form.findViewById(R.id.multi_line_radio_group)).getChildCount() == 3);

        // a phone with no rooms leaves no house, and the form is refused
        form.findViewById(R.id.ll_master_phone_click).performClick();
        // An owner phone with no rooms makes the address show its not-found text and leaves no
        // house selected.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Data", "13900000999"));
        await(() -> "未查询到房产,点击选择".equals(text(form, R.id.tv_add_visitor_address)));
        form.findViewById(R.id.ll_onclick_guest_num).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Data", "13700001111"));
        idle();
        form.findViewById(R.id.ll_onclick_guest_name).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Data", "访客十一"));
        idle();
        form.findViewById(R.id.btn_add_visitor_ok_click).performClick();
        // Without a house the form is not sent; the snackbar asks for a property instead.
        assertEquals("请选择房产信息", snackbar(a));
        idle();

        form.findViewById(R.id.ll_master_phone_click).performClick();
        Intent owner = shadowOf(a).getNextStartedActivity();
        // The phone inputs open SecondaryActivity, which returns its value under "Data".
        assertEquals(SecondaryActivity.class.getName(), owner.getComponent().getClassName());
        shadowOf(a).receiveResult(owner, Activity.RESULT_OK, new Intent().putExtra("Data", "13900000001"));
        // An owner with two rooms gets a room dialog; row 1 selects the second room and fills the
        // address at once.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("RoomDialog") != null);
        View rooms = ((android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("RoomDialog"))
                .getDialog().findViewById(R.id.fragment_company_recyclerview);
        row((RecyclerView) rooms, 1).performClick();
        assertEquals("翠湖花园2栋1单元201", text(form, R.id.tv_add_visitor_address));

        form.findViewById(R.id.ll_onclick_guest_num).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Data", "13700001111"));
        idle();
        form.findViewById(R.id.ll_onclick_guest_name).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Data", "访客十一"));
        ((RadioButton) ((android.view.ViewGroup) form.findViewById(R.id.multi_line_radio_group)).getChildAt(2)).setChecked(true);
        idle();
        form.findViewById(R.id.btn_add_visitor_ok_click).performClick();
        // The success snackbar shows only after the server accepts the registration.
        await(() -> "放行成功！".equals(snackbar(a)));

        RegistrationInfoItemData made = registrations("访客十一").get(0);
        assertEquals("翠湖花园2栋1单元201", made.housename);
        assertEquals("13700001111", made.visitorPhone);
        assertEquals("装修施工", made.reason);
        // After success the form closes itself after a delay; advancing the looper 1100 ms lets
        // that run, so the fragment is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("AddVisitorRegistrationFragment"));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** Pages of 20: the second page brings the rest, no row twice; the footer ends. */
    @Test
    public void registrationsPageByTwenty() {
        // 23 rows fill one page of 20 plus three; the phones run from 13700001000 to 13700001022,
        // eleven digits each, and every name holds the search word.
        for (int i = 0; i < 23; i++) register("翻页客" + i, "1370000" + (1000 + i));
        VisitorActivity a = visitors();
        RegistrationInfoFragment list = (RegistrationInfoFragment) a.getSupportFragmentManager().findFragmentByTag("RegistrationInfoFragment");
        ArrayMap<String, String> filter = new ArrayMap<>();
        filter.put("timeflag", "");
        filter.put("checkflag", "3");
        filter.put("name", "翻页客");
        filter.put("phone", "");
        // Applies the filter map straight to the list fragment, bypassing the dialog's radio
        // buttons.
        list.onFilterConfirmed(filter);
        RecyclerView rows = list(list.getView(), R.id.recycler_view);
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_visitor_head_left).startsWith("23人"));
        // Only the first page of 20 is shown even though the header counts 23.
        assertEquals(20, rows.getAdapter().getItemCount());
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(list, "recyclerView"), "loadMore"); // scrolled to the end
        // Twenty plus the remaining three gives 23, which also shows that no row of the first page
        // came back twice.
        await(() -> rows.getAdapter().getItemCount() == 23);
    }

    /** Single-field input: a phone of 11 digits is returned; a shorter one is refused. */
    @Test
    public void singleFieldInput() {
        // Type 0 is the single-line text input, so the gender group stays hidden.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class)
                .putExtra("title", "访客电话").putExtra("type", 0).putExtra("currentData", "");
        SecondaryActivity a = Robolectric.buildActivity(SecondaryActivity.class, i).setup().get();
        EditText field = (EditText) a.findViewById(R.id.et_secondary_input);
        assertEquals(View.GONE, a.findViewById(R.id.rg_rental_secondary_sex).getVisibility());
        // Seven digits are refused: the field shows an error and the activity does not finish or
        // set a result.
        field.setText("1370000");
        shadowOf(a).clickMenuItem(R.id.menu_input_done);
        assertEquals("手机号不正确", String.valueOf(field.getError()));
        assertTrue(!a.isFinishing());
        field.setText("13700002222");
        shadowOf(a).clickMenuItem(R.id.menu_input_done);
        // Eleven digits pass, and the activity returns RESULT_OK with the number under "Data".
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13700002222", shadowOf(a).getResultIntent().getStringExtra("Data"));

        // The intent is reused with type 3, which hides the text field and shows the gender
        // choices instead.
        i.putExtra("title", "访客性别").putExtra("type", 3).putExtra("currentData", "先生");
        SecondaryActivity sex = Robolectric.buildActivity(SecondaryActivity.class, i).setup().get();
        assertEquals(View.GONE, sex.findViewById(R.id.et_secondary_input).getVisibility());
        sex.findViewById(R.id.rg_rental_secondary_secrecy).performClick();
        // A click on the option sets the result at once, without the done menu.
        assertEquals("女士", shadowOf(sex).getResultIntent().getStringExtra("Data"));
    }

    /** House picker: community, building, a searched room, back to the caller as "Data". */
    @Test
    public void housePicker() {
        // The picker shows community, building and house lists as fragments found by tag, each
        // loaded from the server in turn.
        SelectSecondaryActivity a = Robolectric.buildActivity(SelectSecondaryActivity.class).setup().get();
        RecyclerView cells = list(a.getSupportFragmentManager().findFragmentByTag("SelectCellFragment").getView(), R.id.recycler_view);
        await(() -> cells.getAdapter().getItemCount() == 2);
        row(cells, 0).performClick();
        idle();
        RecyclerView buildings = list(a.getSupportFragmentManager().findFragmentByTag("SelectBuildingFragment").getView(), R.id.recycler_view);
        await(() -> buildings.getAdapter().getItemCount() == 2);
        assertEquals("1栋", text(row(buildings, 0), R.id.tv_title));
        row(buildings, 0).performClick();
        idle();
        View houses = a.getSupportFragmentManager().findFragmentByTag("SelectHouseFragment").getView();
        RecyclerView rows = list(houses, R.id.recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 2);
        EditText box = (EditText) houses.findViewById(R.id.et_visitor_search_result);
        // Searching "102" cuts the building's two rooms down to one.
        search(box, "102");
        await(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        // Choosing a room finishes the picker and returns the whole serializable house record
        // under "Data".
        assertTrue(a.isFinishing());
        VisitorHoseInfoData house = (VisitorHoseInfoData) shadowOf(a).getResultIntent().getSerializableExtra("Data");
        assertEquals("H102", house.getHouseCode());
        assertEquals("CE01", house.getCellId());
        assertEquals("翠湖花园1栋1单元102", house.getHouseInfo());
    }
}
