/*
 * Changes one thing on GridLayoutManager: canScrollVertically returns false, so drags never scroll
 * this grid itself and the outer list receives them.
 */
package com.jalnovia.propertycommunity.ui.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid for a list nested in a scrolling list row: it shows all its cells and leaves vertical
 * scrolling to the outer list.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
