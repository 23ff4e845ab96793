/*
 * Opens a container screen and adds an AddressDepartmentDetailFragment built from the department,
 * company code and address book bundle in the intent. The fragment is added only on a first
 * create; after a re-create the fragment manager restores the existing one, so no duplicate is
 * stacked. Dependency injection happens in initUI.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;

/**
 * Hosts the people of one department. The address book's bundle travels on, so a pick made here
 * works as in the lists.
 */
public class AddressDepartmentDetailActivity extends BaseActivity {

    @Inject
    public AddressModel eventBus;
    @Inject
    public AppPreferences userInfo;

    /**
     * The cast to Parcelable picks the Parcelable overload of putExtra, matching
     * getParcelableExtra on the reading side; AddressDepartment must implement Parcelable or the
     * cast fails at run time.
     */
    public static void start(Activity activity, AddressDepartment department, String companyCode, Bundle arguments) {
        Intent intent = new Intent(activity, AddressDepartmentDetailActivity.class);
        intent.putExtra("AddressDepartment", (android.os.Parcelable) department);
        intent.putExtra("companyCode", companyCode);
        intent.putExtra("extra_bundle", arguments);
        // A pick for a caller that asked for a result (DEVICES) goes back to that caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initUI() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getBundleExtra("extra_bundle");
            AddressDepartment department = getIntent().getParcelableExtra("AddressDepartment");
            // A missing bundle becomes an empty Bundle, so the fragment always receives arguments.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, AddressDepartmentDetailFragment.newInstance(department,
                            getIntent().getStringExtra("companyCode"), arguments == null ? new Bundle() : arguments))
                    .commit();
        }
    }
}
