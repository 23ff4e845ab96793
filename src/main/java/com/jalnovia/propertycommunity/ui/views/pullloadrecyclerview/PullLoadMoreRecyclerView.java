package com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullLoadMoreRecyclerView extends FrameLayout {
    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public interface OnPullLoadMoreListener { void onRefresh(); void onLoadMore(); }
    public interface OnLoadMoreListener extends OnPullLoadMoreListener {}
    public interface PullLoadMoreListener extends OnPullLoadMoreListener {}
    public android.support.v7.widget.RecyclerView getRecyclerView() { return null; }
}
