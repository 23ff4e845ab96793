/*
 * Holds two separate things: the State that PullLoadMoreRecyclerView reads to decide whether
 * load-more may run, and the visible look set by showLoading, showEnd and hide. setState changes
 * only the state. The look changes only when the owning list calls one of the package-private show
 * methods from its updateFooter.
 */
package com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * The load-more footer under a PullLoadMoreRecyclerView's list. Normal and Start both mean more
 * pages may follow; TheEnd means the last page has arrived and load-more stops.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, Start, TheEnd
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(14);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden; it appears only once the list is loading more or has reached the end.
        setVisibility(GONE);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    void showLoading() {
        progressBar.setVisibility(VISIBLE);
        textView.setText(R.string.pull_load_more_loading);
        setVisibility(VISIBLE);
    }

    void showEnd() {
        // At the end only the text shows, with no spinner.
        progressBar.setVisibility(GONE);
        textView.setText(R.string.pull_load_more_end);
        setVisibility(VISIBLE);
    }

    void hide() {
        setVisibility(GONE);
    }
}
