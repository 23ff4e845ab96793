/*
 * Binds the toolbar and the title text view into EquipmentRecordActivity's toolbar and mTitle
 * fields, and nulls both on unbind. findRequiredView fails when either id is absent from the
 * source view tree.
 */
package com.jalnovia.propertycommunity.ui.equipment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class EquipmentRecordActivity$$ViewBinder<T extends EquipmentRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTitle = null;
  }
}
