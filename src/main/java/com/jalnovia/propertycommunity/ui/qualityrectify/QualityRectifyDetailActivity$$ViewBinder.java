/*
 * Connects four views in QualityRectifyDetailActivity's layout to its @Bind fields. bind looks up
 * each id in source through the finder, which requires the view to exist, and casts it to the
 * field's type; unbind sets the same four fields back to null. The activity's onCreate
 * dereferences these fields, so bind must already have run by then.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class QualityRectifyDetailActivity$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_title, "field 'title'"), R.id.main_title, "field 'title'");
    target.title_right_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text'"), R.id.title_right_text, "field 'title_right_text'");
    target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any later use of them, such as in onBackPressed's
    // drawer check, sees null.
    target.toolbar = null;
    target.title = null;
    target.title_right_text = null;
    target.drawerLayout = null;
  }
}
