/*
 * Hosts the call-centre screens in one container. A fresh start uploads the stored call records
 * and adds the root fragment under a fixed tag. Settings and the whitelist are pushed by
 * showFragment onto the back stack, and onBackPressed pops them one at a time before closing.
 * Caller details open in ServiceControlDetailActivity.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.callcenter.record.CallRecordRequestService;

/**
 * 我的客服台: the contacts and call log (root, found by its tag), with the settings and the
 * whitelist added over it. Opening it also uploads the call records still on the phone.
 */
public class ServiceControlActivity extends BaseActivity implements MyServiceControlFragment.OnFragmentInteractionListener,
        MyServiceControlSettingFragment.SettingActionListener {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ServiceControlActivity.class);
        // Scene-transition options built from the launching activity; on platforms without
        // transitions ActivityCompat starts the activity normally.
        ActivityOptionsCompat opts = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
        ActivityCompat.startActivity(activity, intent, opts.toBundle());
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
        // Skipped on recreation: the fragment manager restores the root fragment itself, and
        // running this again would add a second copy and start another upload.
        if (savedInstanceState == null) {
            CallRecordRequestService.start(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MyServiceControlFragment.newInstance(0), "MyServiceControlFragment")
                    .commit();
        }
    }

    private void showFragment(Fragment target, String tag) {
        // Only the root is hidden, found by its tag; a fragment pushed while settings is open is
        // added over settings, which stays shown underneath.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MyServiceControlFragment");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        if (fragment != null) {
            // Hiding instead of replacing keeps the root's view and state, and popping the entry
            // shows it again.
            fragmentTransaction.hide(fragment).add(R.id.container, target, tag);
        } else {
            fragmentTransaction.replace(R.id.container, target, tag);
        }
        // Each push is a separate entry named by its tag; back pops one entry per press, for
        // example the whitelist, then settings, then the activity closes.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    @Override
    public void onSettingClick() {
        showFragment(MyServiceControlSettingFragment.newInstance(), "MyServiceControlSettingFragment");
    }

    @Override
    public void onContactAction(String id, String telNo) {
        ServiceControlDetailActivity.start(this, id, telNo);
    }

    @Override
    public void openWhiteNodeList() {
        showFragment(MyServiceControlWhiteNodeFragment.newInstance(), "MyServiceControlWhiteNodeFragment");
    }

    @Override
    public void onBackPressed() {
        // The activity pops or finishes only when fragmentsBackKeyIntercept returns false.
        if (!fragmentsBackKeyIntercept()) {
            FragmentManager fragments = getSupportFragmentManager();
            if (fragments.getBackStackEntryCount() > 0) {
                fragments.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
