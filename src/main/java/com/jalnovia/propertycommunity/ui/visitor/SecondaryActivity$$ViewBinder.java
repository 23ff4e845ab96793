/*
 * ButterKnife binder for SecondaryActivity: bind finds six required views in the source, casts
 * each to its field type and assigns it. unbind nulls the same six fields. Nothing calls a
 * superclass binder, and no click listeners are attached.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;

public class SecondaryActivity$$ViewBinder<T extends SecondaryActivity> implements ButterKnife.ViewBinder<T> {
    public SecondaryActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field if the id is absent. castView
        // fails in the same way if the view is not the field's type.
        view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
        target.mToolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field \'mToolbar\'");
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'title_text\'");
        target.title_text = (TextView)finder.castView(view, R.id.tv_title, "field \'title_text\'");
        view = (View)finder.findRequiredView(source, R.id.et_secondary_input, "field \'editTextWithDelete\'");
        target.editTextWithDelete = (EditTextWithDelete)finder.castView(view, R.id.et_secondary_input, "field \'editTextWithDelete\'");
        view = (View)finder.findRequiredView(source, R.id.rg_rental_secondary_sex, "field \'sex\'");
        target.sex = (RadioGroup)finder.castView(view, R.id.rg_rental_secondary_sex, "field \'sex\'");
        // The two radio buttons are bound separately from their group so the activity can restyle
        // each one.
        view = (View)finder.findRequiredView(source, R.id.rg_rental_secondary_male, "field \'male\'");
        target.male = (RadioButton)finder.castView(view, R.id.rg_rental_secondary_male, "field \'male\'");
        view = (View)finder.findRequiredView(source, R.id.rg_rental_secondary_secrecy, "field \'secrecy\'");
        target.secrecy = (RadioButton)finder.castView(view, R.id.rg_rental_secondary_secrecy, "field \'secrecy\'");
    }

    public void unbind(T target) {
        // Clears every field set in bind; nothing else is released.
        target.mToolbar = null;
        target.title_text = null;
        target.editTextWithDelete = null;
        target.sex = null;
        target.male = null;
        target.secrecy = null;
    }
}
