/*
 * Binds the visitor-registration fragment's toolbar, title and two header text views to its fields
 * and attaches click handlers to the scan and add views. It runs after the inherited list-fragment
 * binding. unbind clears the same four fields after the superclass clears its own.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class RegistrationInfoFragment$$ViewBinder<T extends RegistrationInfoFragment>
        extends RefreshRecyclerFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Superclass binding runs first so views shared with the base list fragment are bound
        // before these.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_visitor_head_left, "field 'headLeftText'");
        target.headLeftText = finder.castView(view, R.id.tv_visitor_head_left, "field 'headLeftText'");
        view = finder.findRequiredView(source, R.id.tv_visitor_head_right, "field 'headRightText'");
        target.headRightText = finder.castView(view, R.id.tv_visitor_head_right, "field 'headRightText'");
        // The scan view is not stored in a field; it only receives a click listener that forwards
        // to onScanClick.
        view = finder.findRequiredView(source, R.id.tv_visitor_head_center_scan, "method 'onScanClick'");
        // DebouncingOnClickListener drops a repeated click that arrives before the previous click
        // has been dispatched, so fast double taps call the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onScanClick();
            }
        });
        // 为悬浮按钮添加点击事件
        view = finder.findRequiredView(source, R.id.fab_add, "method 'onFabAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFabAdd(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only fields are nulled; the click listeners set in bind stay attached to their views.
        target.toolbar = null;
        target.tv_title = null;
        target.headLeftText = null;
        target.headRightText = null;
    }
}
