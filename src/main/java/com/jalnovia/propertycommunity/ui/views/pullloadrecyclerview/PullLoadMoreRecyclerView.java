/*
 * Builds its own hierarchy: a vertical layout with a SwipeRefreshLayout over a frame that stacks
 * the list, the empty text and the error text, and the footer below it. Two flags keep refresh and
 * load-more apart: a pull is refused while loadingMore is set, and loadMore is refused while
 * refreshing, after the footer reached TheEnd, or when disabled. The scroll listener starts
 * load-more and updateFooter picks the footer's look from loadingMore and the footer's state.
 * Callers end each load with finishRefresh or setPullLoadMoreCompleted. When enabled,
 * emptyObserver swaps in the empty view whenever the adapter's row count reaches zero.
 */
package com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A RecyclerView with pull-to-refresh above it, a load-more footer below it and an empty and an
 * error text that can take the list's place. Pulling calls onRefresh; scrolling to the last row
 * calls onLoadMore. Both states stay on until the caller ends them.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface OnPullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView errorView;
    private LoadingFooter footer;
    private OnPullLoadMoreListener listener;

    /**
     * Set when a refresh starts, by a pull or setRefresh, and cleared only through
     * setRefresh(false).
     */
    private boolean refreshing;
    /**
     * Set by loadMore and cleared only by setPullLoadMoreCompleted; while set, no further
     * load-more starts and a pull is refused.
     */
    private boolean loadingMore;
    private boolean loadMoreEnabled = true;
    /**
     * Tracks whether emptyObserver is registered on the current adapter; setAdapter and
     * setEmptyViewEnabled keep the two in step.
     */
    private boolean emptyViewEnabled;

    /**
     * Only full changes, inserts and removals are watched, the notifications that can change the
     * row count.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        FrameLayout content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setVerticalScrollBarEnabled(true);
        // The three children overlap in the frame; the show methods make exactly one of them
        // visible.
        content.addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = createStateText(context);
        content.addView(emptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = createStateText(context);
        content.addView(errorView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setColorSchemeColors(0xFF3F51B5, 0xFF4CAF50, 0xFFFF9800);
        // The list sits inside a frame, so the swipe layout asks the list itself whether it can
        // still scroll up.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                // A hidden list counts as not scrollable, so a pull over the empty or error text
                // still refreshes.
                return recyclerView.getVisibility() == VISIBLE && recyclerView.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during load-more is dropped and its spinner put away at once, so the two
                // loads never run together.
                if (loadingMore || listener == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                refreshing = true;
                listener.onRefresh();
            }
        });
        // Height 0 with weight 1 gives the swipe area all the space left after the footer.
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        footer = new LoadingFooter(context);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) false means the last
                // row is fully shown; both must hold, so scrolling back up near the end starts
                // nothing.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
                // Runs on every scroll so the end text appears only while the list rests at its
                // bottom.
                updateFooter();
            }
        });
    }

    private TextView createStateText(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(15);
        textView.setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density));
        textView.setVisibility(GONE);
        return textView;
    }

    private void loadMore() {
        // TheEnd keeps blocking until finishRefresh or setFooterState sets another state.
        if (!loadMoreEnabled || loadingMore || refreshing || listener == null
                || footer.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        loadingMore = true;
        // The footer is updated before the callback, so a listener that completes synchronously
        // inside onLoadMore is not overwritten by a later showLoading.
        updateFooter();
        listener.onLoadMore();
    }

    /**
     * The footer shows "loading" while more rows are asked for, and "no more" when the list stands
     * at its end after the last page.
     */
    private void updateFooter() {
        if (loadingMore) {
            footer.showLoading();
        } else if (footer.getState() == LoadingFooter.State.TheEnd && recyclerView.getVisibility() == VISIBLE
                && recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            footer.showEnd();
        } else {
            footer.hide();
        }
    }

    private void checkEmpty() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            // A missing adapter also counts as empty.
            showEmptyView();
        } else {
            showContentView();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        // The observer moves between adapters only when the empty view is enabled, since only then
        // is it registered.
        if (old != null && emptyViewEnabled) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        recyclerView.setAdapter(adapter);
        // checkEmpty runs at once so the new adapter's current count decides the view without
        // waiting for a data change.
        if (adapter != null && emptyViewEnabled) {
            adapter.registerAdapterDataObserver(emptyObserver);
            checkEmpty();
        }
    }

    public void setPullLoadMoreListener(OnPullLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the refresh indicator and marks a refresh as running. It does not call
     * onRefresh; the caller starts its own load.
     */
    public void setRefresh(final boolean refresh) {
        // The field is set immediately, so pulls and load-more are blocked even before the posted
        // indicator change runs.
        refreshing = refresh;
        // Posted, so the indicator also shows when this is called before the first layout.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Reads the field when it runs, so of two quick calls the last value wins.
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Ends a refresh and makes load-more possible again, since the list starts over from its
     * first page.
     */
    public void finishRefresh() {
        setRefresh(false);
        // Resetting to Normal lifts the TheEnd block on loadMore.
        footer.setState(LoadingFooter.State.Normal);
        updateFooter();
    }

    /**
     * Ends whichever of refresh and load-more is running. The footer keeps its state.
     */
    public void setPullLoadMoreCompleted() {
        setRefresh(false);
        // Clearing loadingMore lets the next scroll to the bottom load again; updateFooter then
        // hides the spinner or shows the end text.
        loadingMore = false;
        updateFooter();
    }

    public void setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    public boolean isRefreshEnabled() {
        return swipeRefreshLayout.isEnabled();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Checked only when a load-more would start; one already running still ends through
        // setPullLoadMoreCompleted.
        loadMoreEnabled = enabled;
    }

    /**
     * Used by LoadingFooterHelper.
     */
    public void setFooterState(LoadingFooter.State state) {
        // Setting TheEnd blocks further load-more until finishRefresh or a later call sets another
        // state.
        footer.setState(state);
        updateFooter();
    }

    public void showEmptyView() {
        recyclerView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        // The footer is hidden here, though a later updateFooter while loadingMore is set shows it
        // again.
        footer.hide();
    }

    public void setEmptyText(String text) {
        emptyView.setText(text);
    }

    public TextView getEmptyView() {
        return emptyView;
    }

    public void showErrorView() {
        recyclerView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        footer.hide();
    }

    public void setErrorText(String text) {
        errorView.setText(text);
    }

    public void showContentView() {
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        // The footer is left as it is; it changes on the next updateFooter call.
        recyclerView.setVisibility(VISIBLE);
    }

    /**
     * When enabled, the empty view takes the list's place whenever the adapter has no rows.
     */
    public void setEmptyViewEnabled(boolean enabled) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Registration changes only on a real toggle with an adapter present, so the observer is
        // never registered twice or unregistered when absent; with no adapter only the flag is
        // stored and setAdapter registers later.
        if (adapter != null && enabled != emptyViewEnabled) {
            if (enabled) {
                adapter.registerAdapterDataObserver(emptyObserver);
            } else {
                adapter.unregisterAdapterDataObserver(emptyObserver);
            }
        }
        emptyViewEnabled = enabled;
        if (enabled) {
            // Enabling checks at once, which with no adapter shows the empty view.
            checkEmpty();
        }
    }

    /**
     * Whether the list may take focus (and so scroll its parent to itself).
     */
    public void setAutoFocus(boolean autoFocus) {
        // setFocusable alone does not cover touch mode, so both flags are set together.
        recyclerView.setFocusable(autoFocus);
        recyclerView.setFocusableInTouchMode(autoFocus);
    }
}
