/*
 * Keeps the default vertical linear layout but reports that it cannot scroll vertically, so the
 * RecyclerView never takes vertical drags itself.
 */
package com.jalnovia.propertycommunity.ui.equipment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * For a list nested in a scrolling parent: the list lays out all its rows at full height and
 * leaves vertical scrolling to the parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
