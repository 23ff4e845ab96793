/*
 * Binds the five view fields of a GdHourFragment from its inflated layout and later clears them.
 * bind looks up each view by resource id and casts it to the field's declared type. unbind sets
 * the same fields back to null so the fragment no longer holds those views.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class GdHourFragment$$ViewBinder<T extends GdHourFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. A missing id or a view of the wrong type fails with an error that
     * quotes the field description string, so the layout ids and field types must stay in step
     * with these pairs.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_gd_hour_recyclerView, "field 'pullLoadMoreRecyclerView'");
        target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_gd_hour_recyclerView, "field 'pullLoadMoreRecyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.fragment_gd_hour_name, "field 'department_name'");
        target.department_name = finder.castView(view, R.id.fragment_gd_hour_name, "field 'department_name'");
        view = finder.findRequiredView(source, R.id.fragment_gd_hour_layout, "field 'search_layout'");
        target.search_layout = finder.castView(view, R.id.fragment_gd_hour_layout, "field 'search_layout'");
    }

    /**
     * Must clear exactly the fields that bind assigns.
     */
    @Override
    public void unbind(T target) {
        target.pullLoadMoreRecyclerView = null;
        target.toolbar = null;
        target.toolbar_title = null;
        target.department_name = null;
        target.search_layout = null;
    }
}
