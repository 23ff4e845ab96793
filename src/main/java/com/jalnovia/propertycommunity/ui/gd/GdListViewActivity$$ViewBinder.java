/*
 * Wires GdListViewActivity's toolbar, title text, right title button and fragment container to its
 * fields by resource id. It also sends clicks on the right title button to the activity's onCkick
 * method, and unbind clears all four fields.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;

public class GdListViewActivity$$ViewBinder<T extends GdListViewActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with this description string if the layout lacks the id, and the same
    // holds for every lookup below.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");

    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onCkick'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    // Rapid repeated clicks are dropped before onCkick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCkick(clickedView);
      }
    });

    // The container holds both the list fragment and the company selector.
    view = finder.findRequiredView(source, R.id.fragme_layout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.fragme_layout, "field 'mFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields only; the click listener on the right button is left attached.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnTitleRight = null;
    target.mFrameLayout = null;
  }
}
