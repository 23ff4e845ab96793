package com.jalnovia.propertycommunity.ui.equipment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for lists nested in another scrolling view: it measures all of its
 * children, so a wrap_content RecyclerView takes the full height (or width) of its items.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
