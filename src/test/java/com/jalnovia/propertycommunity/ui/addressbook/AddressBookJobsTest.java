/*
 * Drives the address book screens under Robolectric with a signed-in staff member: browsing the
 * tabs and opening cards and departments, the DEVICES and GD_ASSIGN pick modes, the search
 * history, and refreshing search results. Each test builds its activities by hand, holds each step
 * in StandInBackend.await until a list reaches the expected state, and then taps rows found
 * through the helpers at the bottom. The helpers take the first visible RecyclerView under a root
 * and force it through measure and layout so its rows exist. They then return either its item
 * count or one row view. Preferences are written before every test, so each screen starts signed
 * in.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book, its pick modes and its search, signed in as 张伟 (S001, C001). */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobsTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, before any activity is built, since every screen here loads
        // its lists through it.
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        // Writes the login flag and the identity codes that the screens read; it runs before each
        // test, so every activity starts signed in.
        AppPreferences s = new AppPreferences(RuntimeEnvironment.getApplication());
        s.setLogin(true);
        s.setStaffId("S001");
        s.setStaffCode("E001");
        s.setCompanyCode("C001");
        s.setUserId("U001");
    }

    /**
     * Every address book screen reads its mode from a Bundle stored under "extra_bundle"; an empty
     * Bundle gives the plain browsing mode that browse uses.
     */
    static Intent book(Bundle extras) {
        return new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("extra_bundle", extras);
    }

    /** People and departments tabs from the home menu, the card, a department's members, the keyword list. */
    @Test
    public void browse() {
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, book(new Bundle())).setup().get();
        // Tab 0 is the first fragment in the manager's list; rows stays at -1 until that
        // fragment's view and adapter exist, so the wait also covers loading.
        await(() -> rows(a, 0) == 3);
        row(a, 0, 0).findViewById(R.id.rLayout).performClick();
        // Robolectric does not launch the started activity, so the recorded intent is taken here
        // and built by hand.
        Intent card = shadowOf(a).getNextStartedActivity();
        AddressBookDetailActivity c = Robolectric.buildActivity(AddressBookDetailActivity.class, card).setup().get();
        assertTrue(text(c, R.id.contacts_tel).startsWith("138"));

        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Switching the pager page creates the second tab, whose list must then load at least two
        // department rows.
        await(() -> rows(a, 1) >= 2);
        row(a, 1, 0).performClick();
        Intent dept = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressDepartmentDetailActivity.class.getName(), dept.getComponent().getClassName());
        AddressDepartmentDetailActivity d = Robolectric.buildActivity(AddressDepartmentDetailActivity.class, dept).setup().get();
        await(() -> rows(d) > 0);

        // Built without an intent, so it runs with no extras.
        AddressListActivity l = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        EditText key = (EditText) l.findViewById(R.id.address_search_content);
        key.setText("李娜");
        // The search is fired through the editor action, the same path the keyboard's search key
        // takes.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(l) == 1);
    }

    /** Picks for other screens: DEVICES answers the inspection screen, GD_ASSIGN hands the person to the order. */
    @Test
    public void pickModes() {
        Bundle devices = new Bundle();
        devices.putSerializable("addresstype_enum", AddressTypeEnum.DEVICES);
        devices.putString("daiban", "");
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, book(devices)).setup().get();
        await(() -> rows(a, 0) >= 2);
        View other = null;
        // Keeps the last laid-out row that carries a name and is not the signed-in user's own, so
        // the pick goes to someone else; positions that are not laid out come back null and are
        // skipped.
        for (int k = 0; k < rows(a, 0); k++) {
            View r = row(a, 0, k);
            if (r != null && r.findViewById(R.id.contacts_name) != null && !"张伟".equals(text(r, R.id.contacts_name))) other = r;
        }
        other.findViewById(R.id.rLayout).performClick();
        // In DEVICES mode a tap opens a reason dialog instead of the card, and confirming it
        // returns the typed reason as "content" with RESULT_OK.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.dialog_reason_input)).setText("请协助检修");
        reason.findViewById(R.id.dialog_reason_confirm).performClick();
        ShadowActivity sa = shadowOf(a);
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        assertEquals("请协助检修", sa.getResultIntent().getStringExtra("content"));

        Bundle assign = new Bundle();
        assign.putSerializable("addresstype_enum", AddressTypeEnum.GD_ASSIGN);
        assign.putString("companyCode", "C001");
        AddressActivity g = Robolectric.buildActivity(AddressActivity.class, book(assign)).setup().get();
        await(() -> rows(g, 0) == 3);
        // In GD_ASSIGN mode the tap starts GdDetailActivity and leaves the chosen person in its
        // static mAddressBook field, which is checked below.
        row(g, 0, 0).findViewById(R.id.rLayout).performClick();
        assertEquals(GdDetailActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        assertTrue(GdDetailActivity.mAddressBook != null);
    }

    /** A search is kept in the history and its results keep the pick mode. */
    @Test
    public void searchWithHistory() {
        Bundle devices = new Bundle();
        devices.putSerializable("addresstype_enum", AddressTypeEnum.DEVICES);
        Intent si = new Intent(RuntimeEnvironment.getApplication(), AddressSearchActivity.class).putExtra("extra_bundle", devices);
        AddressSearchActivity s = Robolectric.buildActivity(AddressSearchActivity.class, si).setup().get();
        // Running a search from the first screen records the keyword, so a second screen built
        // from the same intent lists that keyword as its only history row.
        s.searchPresenter.validateSearch("王强", "C001", "S001");
        AddressSearchActivity again = Robolectric.buildActivity(AddressSearchActivity.class, si).setup().get();
        await(() -> rows(again) == 1);
        row(again, 0).findViewById(R.id.rLayout).performClick();
        Intent ri = shadowOf(again).getNextStartedActivity();
        assertEquals("王强", ri.getStringExtra("search_content"));
        // FLAG_ACTIVITY_FORWARD_RESULT makes the results screen answer whoever started the search
        // screen, so a pick mode's result passes the search screen by.
        assertTrue((ri.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        AddressSearchResultActivity r = Robolectric.buildActivity(AddressSearchResultActivity.class, ri).setup().get();
        await(() -> rows(r) == 1);
        row(r, 0).findViewById(R.id.rLayout).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.dialog_reason_input)).setText("换泵");
        reason.findViewById(R.id.dialog_reason_confirm).performClick();
        // The picked person's code comes back as "code", and the results screen finishes itself
        // once the reason is confirmed.
        assertEquals("E003", shadowOf(r).getResultIntent().getStringExtra("code"));
        assertTrue(r.isFinishing());
    }

    /** A new keyword searched from the results' edit box is the one a pull-to-refresh searches again. */
    @Test
    public void refreshKeepsNewKeyword() {
        Bundle normal = new Bundle();
        normal.putSerializable("addresstype_enum", AddressTypeEnum.NORMAL);
        AddressSearchResultActivity r = Robolectric.buildActivity(AddressSearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddressSearchResultActivity.class).putExtra("search_content", "王强").putExtra("extra_bundle", normal)).setup().get();
        await(() -> rows(r) == 1 && "王强".equals(text(row(r, 0), R.id.contacts_name)));
        EditText key = (EditText) r.findViewById(R.id.activity_address_search_result_edittext);
        // Gives the edit box focus, as a user's tap would, before the new keyword is typed.
        shadowOf(r).setCurrentFocus(key);
        key.setText("李娜");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(r) == 1 && "李娜".equals(text(row(r, 0), R.id.contacts_name)));
        AddressSearchResultFragment f = (AddressSearchResultFragment) r.getSupportFragmentManager().findFragmentById(R.id.container);
        // Called directly instead of through a swipe; the wait ends when the pull list stops
        // refreshing, and the first row must still match the keyword typed last, not the one from
        // the intent.
        f.onRefresh();
        await(() -> !find(f.getView(), PullLoadMoreRecyclerView.class).isRefreshing());
        assertEquals("李娜", text(row(r, 0), R.id.contacts_name));
    }

    // ---------------------------------------------------------------- helpers

    static RecyclerView list(View root) {
        // Uses find's rule: the first visible RecyclerView met depth-first wins, so a hidden list
        // under the same root is passed over.
        return find(root, RecyclerView.class);
    }

    static View tab(AddressActivity a, int tab) {
        // Takes the fragment at index tab of the activity's fragment list, or null while fewer
        // fragments exist; count turns that null into -1.
        return a.getSupportFragmentManager().getFragments().size() <= tab ? null
                : a.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    static int rows(AddressActivity a, int tab) {
        return count(tab(a, tab));
    }

    static int rows(Activity a) {
        return count(a.getWindow().getDecorView());
    }

    static int count(View root) {
        RecyclerView rv = root == null ? null : list(root);
        // -1 means there is no list or adapter yet, which keeps it apart from 0, so a wait for an
        // empty list cannot pass before loading; for example, tab(a, 1) before the second page
        // exists gives null and so -1.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static View row(AddressActivity a, int tab, int k) {
        return row(tab(a, tab), k);
    }

    static View row(Activity a, int k) {
        return row(a.getWindow().getDecorView(), k);
    }

    static View row(View root, int k) {
        RecyclerView rv = list(root);
        // A list in a test window is never laid out on its own. Measuring it and laying it out in
        // fixed 1080 by 1920 bounds makes the layout manager create row views. findViewByPosition
        // returns null for any position outside what fits.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(k);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> c) {
        // Only VISIBLE views match, but the search still descends into any ViewGroup, so a visible
        // list inside a hidden parent can be returned.
        if (c.isInstance(v) && v.getVisibility() == View.VISIBLE) return (T) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                T t = find(((ViewGroup) v).getChildAt(k), c);
                if (t != null) return t;
            }
        }
        return null;
    }
}
