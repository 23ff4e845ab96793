/*
 * Binds and releases the fragment's toolbar and title views, after letting the base binder handle
 * the views it owns. findRequiredView throws, naming the field, when the layout lacks the id.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class MyServiceControlFragment$$ViewBinder<T extends MyServiceControlFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field \'tv_title\'"), R.id.tv_title, "field \'tv_title\'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing both references keeps the fragment from holding its views after unbinding.
        target.toolbar = null;
        target.tv_title = null;
    }
}
