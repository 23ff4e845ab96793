/*
 * Butter Knife binder that fills GalleryActivity's three @Bind fields from the inflated layout and
 * clears them again.
 */
package com.jalnovia.propertycommunity.utils.chooser;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

// Generated code from Butter Knife. Do not modify!
public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout lacking toolbar, tv_title or gallery_rv_photos
   * fails here; the found view is then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.gallery_rv_photos, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.gallery_rv_photos, "field 'mRecyclerView'");
  }

  /**
   * Nulling the fields drops the activity's references to its views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.mRecyclerView = null;
  }
}
