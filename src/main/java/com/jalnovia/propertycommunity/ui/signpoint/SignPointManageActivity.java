/*
 * Starts with a roleOperate extra, which defaults to "1" when absent, and places
 * SignPointListFragment into container on first creation. The list fragment later puts the add
 * screen over itself on the back stack. A back press goes first to fragmentsBackKeyIntercept, then
 * pops that back stack, and closes the activity only when nothing is left to pop.
 */
package com.jalnovia.propertycommunity.ui.signpoint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * Hosts the sign point list and, above it, the add / reset screen.
 */
public class SignPointManageActivity extends BaseActivity implements SignPointAddFragment.OnFragmentSignPointAddListener {

    public static void start(Activity activity, String roleOperate) {
        Intent intent = new Intent(activity, SignPointManageActivity.class);
        intent.putExtra("roleOperate", roleOperate);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the list fragment itself, so it is added
        // only the first time.
        if (savedInstanceState == null) {
            String roleOperate = getIntent().getStringExtra("roleOperate");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SignPointListFragment.newInstance(roleOperate != null ? roleOperate : "1"))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // When fragmentsBackKeyIntercept returns true, the back press is taken and nothing below
        // runs.
        if (!fragmentsBackKeyIntercept()) {
            FragmentManager fm = getSupportFragmentManager();
            // While the add screen is open there is a back stack entry, and popping it shows the
            // list again.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
