/*
 * Fills the rating fragment's title, toolbar, radio group and comment field: each is looked up as
 * a required view in the source and cast to the field's type, and the quoted field name goes into
 * the error raised if the lookup fails. unbind sets the same four fields back to null, so it has
 * to mirror bind whenever a bound field is added or removed.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class HelpCenterTicketDetailRatingFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketDetailRatingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rg_help_ticket_detail_rating, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg_help_ticket_detail_rating, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.et_help_center_ticket_detail_rating_comment, "field 'ratingComment'");
    target.ratingComment = finder.castView(view, R.id.et_help_center_ticket_detail_rating_comment, "field 'ratingComment'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRadioGroup = null;
    target.ratingComment = null;
  }
}
