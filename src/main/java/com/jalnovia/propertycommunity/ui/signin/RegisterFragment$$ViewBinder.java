/*
 * Wires a RegisterFragment to its layout: bind finds each required view by id and casts it into
 * the matching field, and unbind sets the same three fields back to null so the fragment no longer
 * holds the views.
 */
package com.jalnovia.propertycommunity.ui.signin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterViewAnimator;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.register_view, "field 'register'");
    target.register = finder.castView(view, R.id.register_view, "field 'register'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.register = null;
    target.toolbar = null;
    target.tv_title = null;
  }
}
