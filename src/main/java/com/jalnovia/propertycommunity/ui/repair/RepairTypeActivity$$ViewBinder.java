/*
 * Connects RepairTypeActivity's toolbar, title and list fields to their views through Butter
 * Knife. bind looks up each required view by id and casts it to the field's type, and unbind
 * clears the fields again.
 */
package com.jalnovia.propertycommunity.ui.repair;

import com.jalnovia.propertycommunity.R;

public class RepairTypeActivity$$ViewBinder<T extends RepairTypeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    public RepairTypeActivity$$ViewBinder() {
    }

    public void bind(butterknife.ButterKnife.Finder finder, T target, java.lang.Object source) {
        // findRequiredView fails, naming the field in its message, if the id is absent from the
        // source.
        target.mToolbar = finder.castView((android.view.View)finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'"), R.id.toolbar, "field \'mToolbar\'");
        target.toolbarTitle = finder.castView((android.view.View)finder.findRequiredView(source, R.id.title, "field \'toolbarTitle\'"), R.id.title, "field \'toolbarTitle\'");
        target.mListView = finder.castView((android.view.View)finder.findRequiredView(source, R.id.repair_type_listview, "field \'mListView\'"), R.id.repair_type_listview, "field \'mListView\'");
    }

    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views after unbinding.
        target.mToolbar = null;
        target.toolbarTitle = null;
        target.mListView = null;
    }
}
