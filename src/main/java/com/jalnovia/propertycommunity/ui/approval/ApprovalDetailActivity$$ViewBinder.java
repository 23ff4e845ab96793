/*
 * Binds the nine views of the task detail screen by id into ApprovalDetailActivity's fields: the
 * outer layout used as the snackbar anchor, the toolbar and its title, five text views for the
 * task summary, and the process step list. Each lookup is required, so the layout must contain
 * every id or bind fails; unbind nulls the same nine fields.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class ApprovalDetailActivity$$ViewBinder<T extends ApprovalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.llayout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The title is looked up by R.id.title here, while the to-do screen uses toolbar_title.
    view = finder.findRequiredView(source, R.id.title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.approval_item_type, "field 'mType'");
    target.mType = finder.castView(view, R.id.approval_item_type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.approval_item_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.approval_item_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.approval_item_type_code, "field 'mTypeCode'");
    target.mTypeCode = finder.castView(view, R.id.approval_item_type_code, "field 'mTypeCode'");
    view = finder.findRequiredView(source, R.id.approval_item_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.approval_item_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.approval_item_company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.approval_item_company_name, "field 'mCompanyName'");
    // The process list uses the list_view id and is cast to PullLoadMoreRecyclerView.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_view, "field 'mRecyclerView'");
  }

  /**
   * Clears every field set in bind so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mType = null;
    target.mTime = null;
    target.mTypeCode = null;
    target.mUserName = null;
    target.mCompanyName = null;
    target.mRecyclerView = null;
  }
}
