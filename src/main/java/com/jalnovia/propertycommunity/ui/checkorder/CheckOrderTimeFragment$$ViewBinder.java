/*
 * Fills the target fragment's toolbar, title, tab and pager fields by finding each id in the given
 * source and casting the view to the field's type. findRequiredView throws when an id is absent.
 * unbind sets all four fields back to null so the fragment drops its view references.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class CheckOrderTimeFragment$$ViewBinder<T extends CheckOrderTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
