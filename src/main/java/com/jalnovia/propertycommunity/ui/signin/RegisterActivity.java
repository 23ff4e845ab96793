/*
 * Opens as its own screen and puts one RegisterFragment into register_container during initUI.
 */
package com.jalnovia.propertycommunity.ui.signin;

import android.app.Activity;
import android.content.Intent;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * Hosts the password change steps.
 */
public class RegisterActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void initUI() {
        // When the container already holds a fragment restored after recreation, the add is
        // skipped, so a second RegisterFragment is never stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.register_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.register_container, RegisterFragment.newInstance())
                    .commit();
        }
    }
}
