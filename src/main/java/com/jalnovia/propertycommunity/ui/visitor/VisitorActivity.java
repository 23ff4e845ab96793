/*
 * Hosts the visitor screens in one container. Callbacks from the list, detail and other fragments
 * each open a new screen through showFragment. The list stays alive underneath, hidden rather than
 * replaced, so returning to it keeps its state. start launches the activity with a scene
 * transition, and Back pops one screen per press until the list is alone.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * 访客登记: hosts the registration list (root, found by its tag) and adds the add, detail and
 * record screens over it with a back stack entry each.
 */
public class VisitorActivity extends BaseActivity implements RegistrationInfoFragment.OnFragmentInteractionListener,
        VisitorRegistrationDetailFragment.OnVisitorOutListener {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VisitorActivity.class);
        // No shared elements are passed, so the options only enable the activity transition for
        // this launch.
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
        // Adds the list only on a fresh start. After recreation, the fragment manager restores it
        // with its tag, which showFragment looks up.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, RegistrationInfoFragment.newInstance(), "RegistrationInfoFragment")
                    .commit();
        }
    }

    private void showFragment(Fragment target, String tag) {
        // Looked up by the tag given in onCreate. The two strings must match, or every screen
        // falls back to replace.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("RegistrationInfoFragment");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        if (fragment != null) {
            // Hiding keeps the list's view and state alive. Popping the entry undoes both the hide
            // and the add, which shows the list again.
            fragmentTransaction.hide(fragment).add(R.id.container, target, tag);
        } else {
            // Fallback when the list is missing: the new screen takes the container outright.
            fragmentTransaction.replace(R.id.container, target, tag);
        }
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    @Override
    public void onVisitorScanned(String visitorCode, String scanResult) {
        showFragment(VisitorRegistrationDetailFragment.newInstanceById("", visitorCode), "VisitorRegistrationDetailFragment");
    }

    @Override
    public void onAddVisitorClick() {
        showFragment(AddVisitorRegistrationFragment.newInstance(), "AddVisitorRegistrationFragment");
    }

    @Override
    public void onItemSelected(RegistrationInfoItemData item) {
        showFragment(VisitorRegistrationDetailFragment.newInstance(item), "VisitorRegistrationDetailFragment");
    }

    @Override
    public void onVisitorOut(String phoneNum, String visitorId) {
        // The record screen is added over the detail screen, so popping it returns to the detail.
        showFragment(VisitorRegistrationRecordFragment.newInstance(phoneNum, visitorId), "VisitorRegistrationRecordFragment");
    }

    @Override
    public void onBackPressed() {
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
