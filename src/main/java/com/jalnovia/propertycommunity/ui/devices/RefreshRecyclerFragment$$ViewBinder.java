/*
 * The view binder for RefreshRecyclerFragment. bind looks up the list, empty and error views by id
 * in source, casts them and assigns them to the target's fields. unbind sets those fields back to
 * null.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class RefreshRecyclerFragment$$ViewBinder<T extends RefreshRecyclerFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails if the layout lacks any of the three ids, so the layout must contain
     * all three.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (PullLoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.emptyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
        target.errorView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.errorView, "field 'errorView'"), R.id.errorView, "field 'errorView'");
    }

    /**
     * Clearing the fields stops the fragment from holding views after they are torn down.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.emptyView = null;
        target.errorView = null;
    }
}
