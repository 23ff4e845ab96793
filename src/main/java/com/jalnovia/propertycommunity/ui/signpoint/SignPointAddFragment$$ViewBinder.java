/*
 * Wires a SignPointAddFragment to its layout. bind fetches the toolbar, its title, the save
 * button, the name input and the progress bar by id and casts each into its field. unbind nulls
 * all five so the fragment drops its view references.
 */
package com.jalnovia.propertycommunity.ui.signpoint;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;

public class SignPointAddFragment$$ViewBinder<T extends SignPointAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.fragment_signpoint_add_savebtn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.fragment_signpoint_add_savebtn, "field 'saveBtn'");
    // The input is cast to EditTextWithDelete, so the view with this id must be of that type or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.fragment_signpoint_add_edit, "field 'editTextWithDelete'");
    target.editTextWithDelete = finder.castView(view, R.id.fragment_signpoint_add_edit, "field 'editTextWithDelete'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.saveBtn = null;
    target.editTextWithDelete = null;
    target.loadingView = null;
  }
}
