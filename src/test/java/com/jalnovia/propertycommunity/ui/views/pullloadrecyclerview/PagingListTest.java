/*
 * Tests PullLoadMoreRecyclerView alone, outside any screen. Each test gets a fresh list in a plain
 * 480x800 activity, an adapter of `rows` rows that are 100px high, and a listener that counts
 * onRefresh and onLoadMore calls. Scrolling is simulated with scrollBy followed by an explicit
 * measure and layout, and the counts show whether load-more fired.
 */
package com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoadingFooterHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The list's paging rules that every list screen rests on: load-more, the last page, refresh, empty. */
@RunWith(RobolectricTestRunner.class)
public class PagingListTest {
    private PullLoadMoreRecyclerView list;
    /**
     * rows drives getItemCount, and loads and refreshes count listener calls; JUnit makes a new
     * instance per test, so all three start fresh.
     */
    private int rows = 30, loads, refreshes;

    @Before
    public void show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new PullLoadMoreRecyclerView(activity);
        list.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                // Rows are 100px high, so 30 rows make 3000px of content in an 800px list, and the
                // end is reached only by scrolling.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return rows; }
        });
        list.setPullLoadMoreListener(new PullLoadMoreRecyclerView.OnPullLoadMoreListener() {
            @Override public void onRefresh() { refreshes++; }
            @Override public void onLoadMore() { loads++; }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        layout();
    }

    /**
     * Lays out at the same 480x800 after each change, so the list places its children for the new
     * scroll offset.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void scrollToEnd() {
        // 100000px is far more than the 2200px the 30 rows can scroll, so the list stops at its
        // last row.
        list.getRecyclerView().scrollBy(0, 100000);
        layout();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnce() {
        scrollToEnd();
        // A second scroll to the end while the first load is still running must not ask for
        // another page.
        scrollToEnd();
        assertEquals(1, loads);
        assertTrue(list.isLoadingMore());
        // Once loading is marked complete, scrolling away and back to the end loads again, giving
        // 2.
        list.setPullLoadMoreCompleted();
        list.getRecyclerView().scrollBy(0, -300);
        scrollToEnd();
        assertEquals(2, loads);
    }

    @Test
    public void lastPageStopsLoadMoreUntilARefresh() {
        // With the footer in the TheEnd state, reaching the end asks for nothing.
        LoadingFooterHelper.setFooterState(list.getRecyclerView(), LoadingFooter.State.TheEnd);
        scrollToEnd();
        assertEquals(0, loads);
        // finishRefresh clears the last-page state, so the next scroll to the end loads again.
        list.finishRefresh();
        list.getRecyclerView().scrollBy(0, -300);
        scrollToEnd();
        assertEquals(1, loads);
    }

    @Test
    public void noLoadMoreWhileRefreshingAndAnEmptiedListShowsTheEmptyView() {
        // While a refresh is running, reaching the end neither calls onLoadMore nor sets the
        // loading flag.
        list.setRefresh(true);
        scrollToEnd();
        assertEquals(0, loads);
        assertFalse(list.isLoadingMore());
        // The empty view shows only after it is enabled and the adapter reports zero rows through
        // notifyDataSetChanged.
        list.setEmptyViewEnabled(true);
        rows = 0;
        list.getRecyclerView().getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
    }
}
