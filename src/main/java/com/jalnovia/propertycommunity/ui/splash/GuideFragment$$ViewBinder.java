/*
 * Wires GuideFragment to its layout: bind fetches the pager and page indicator by id, casts them
 * into the fragment's fields, attaches the guide button's click handler and copies two
 * preference-key strings from resources, while unbind clears only the two view fields.
 */
package com.jalnovia.propertycommunity.ui.splash;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.CirclePageIndicator;
import com.jalnovia.propertycommunity.ui.views.viewpager.LoopViewPager;

public class GuideFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.splash.GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout, so a renamed id breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.<LoopViewPager>castView(view, R.id.guide_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.<CirclePageIndicator>castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.guide_goto, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.isFirst = res.getString(R.string.isFirst);
    target.isLogin = res.getString(R.string.isLogin);
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.indicator = null;
  }
}
