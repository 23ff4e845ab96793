/*
 * Connects AddVisitorRegistrationFragment's view fields and click handlers to a layout. bind looks
 * up each required view by id in source through the Finder, casts it to the field's declared type
 * and stores it on target. It then attaches debouncing click listeners that forward to the
 * fragment's buttonClickListener or callPhoneClickListener. unbind nulls the twelve view fields
 * again, so bind must run before any fragment code reads them. The listeners are left on the views
 * by unbind.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.MultiLineRadioGroup;

/**
 * The type bound T lets one binder serve the fragment or any subclass of it, with fields and
 * methods reached directly on target.
 */
public class AddVisitorRegistrationFragment$$ViewBinder<T extends AddVisitorRegistrationFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when an id is not found under source, so
     * every id here must exist in the inflated layout. The description strings are used only in
     * that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every id that needs a listener, whether or not it also
        // fills a field.
        View view;
        // castView checks the found view against the field's type and reports the same description
        // when the layout holds a different widget class.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tvMasterPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_visitor_master_phone_num, "field 'tvMasterPhone'"), R.id.tv_add_visitor_master_phone_num, "field 'tvMasterPhone'");
        target.tvMasterAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_visitor_address, "field 'tvMasterAddress'"), R.id.tv_add_visitor_address, "field 'tvMasterAddress'");
        target.tvMasterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_visitor_person_name_yz, "field 'tvMasterName'"), R.id.tv_add_visitor_person_name_yz, "field 'tvMasterName'");
        target.tvGuestPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_visitor_guest_num, "field 'tvGuestPhone'"), R.id.tv_visitor_guest_num, "field 'tvGuestPhone'");
        target.tvGuestName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_visitor_guest_name, "field 'tvGuestName'"), R.id.tv_visitor_guest_name, "field 'tvGuestName'");
        target.tvGuestSex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_visitor_guest_sex, "field 'tvGuestSex'"), R.id.tv_visitor_guest_sex, "field 'tvGuestSex'");
        target.tvGuestCarNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_visitor_car_num, "field 'tvGuestCarNum'"), R.id.tv_visitor_car_num, "field 'tvGuestCarNum'");
        target.radioGroup = (MultiLineRadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.multi_line_radio_group, "field 'radioGroup'"), R.id.multi_line_radio_group, "field 'radioGroup'");
        // For ids that need both a field and a click method, the view is looked up once, then
        // stored and given a listener.
        view = (View) finder.findRequiredView(source, R.id.visitor_switch_btn, "field 'mNoticeSwitch' and method 'buttonClickListener'");
        target.mNoticeSwitch = (ImageView) finder.castView(view, R.id.visitor_switch_btn, "field 'mNoticeSwitch'");
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // a later main-thread pass. This keeps a quick double tap from opening two screens or
        // sending twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is captured from the final parameter, and the clicked view is passed on
                // so buttonClickListener can switch on its id.
                target.buttonClickListener(view);
            }
        });
        // carNumView is a plain View field, so it is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.rl_car_num_layout, "field 'carNumView' and method 'buttonClickListener'");
        target.carNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickListener(view);
            }
        });
        // This id has a listener but no field, and the clicked view is not forwarded because
        // callPhoneClickListener takes no argument.
        view = (View) finder.findRequiredView(source, R.id.iv_add_visitor_num_click, "method 'callPhoneClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.callPhoneClickListener();
            }
        });
        // Both dialog buttons and all five form rows below route to the same method, which tells
        // them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.btn_add_visitor_ok_click, "method 'buttonClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickListener(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_add_visitor_err_click, "method 'buttonClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickListener(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_master_phone_click, "method 'buttonClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickListener(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_master_address_click, "method 'buttonClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickListener(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_onclick_guest_num, "method 'buttonClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickListener(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_onclick_guest_name, "method 'buttonClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickListener(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_onclick_guest_sex, "method 'buttonClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickListener(view);
            }
        });
    }

    /**
     * Only the fields are cleared. Any later click that reaches the fragment after this would find
     * those fields null.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tv_title = null;
        target.tvMasterPhone = null;
        target.tvMasterAddress = null;
        target.tvMasterName = null;
        target.tvGuestPhone = null;
        target.tvGuestName = null;
        target.tvGuestSex = null;
        target.tvGuestCarNum = null;
        target.radioGroup = null;
        target.mNoticeSwitch = null;
        target.carNumView = null;
    }
}
