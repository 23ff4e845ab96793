/*
 * Hosts the repair-entry flow in a single container, starting with InputRepairListFragment and
 * layering the other fragments over it as the listener callbacks fire. Each callback looks up the
 * list fragment by its tag. If it exists, the callback hides it and adds the next screen on top;
 * if not, it replaces the container content. Either way the step is recorded on the back stack
 * under the new fragment's tag. Back presses first let fragments intercept, then pop these steps
 * one at a time before the activity itself finishes.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.List;

public class RepairActivity extends BaseActivity implements CellInfoListFragment.CellInfoListListener,CellInfoSearchFragment.CellInfoSearchListener,InputRepairListFragment.OnFragmentInteractionListener{
    /**
     * Phone number taken from the "telNo" extra. It stays null when the extra is absent, as when
     * launched through startWithScaleUp.
     */
    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra("telNo")){
            phoneNumber = getIntent().getStringExtra("telNo");
        }

        // Only on a first launch. After recreation the fragment manager restores the existing
        // fragments, and adding again would stack a second list fragment in the container.
        if (savedInstanceState == null) {
            // The list fragment gets an empty string rather than null when no number was passed.
            // Its tag is what every later transaction uses to find and hide it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, InputRepairListFragment.newInstance(TextUtils.isEmpty(phoneNumber)?"":phoneNumber),"InputRepairListFragment")
                    .commit();
        }
    }

    public static void startWithScaleUp(Activity activity, View view) {
        Intent intent = new Intent(activity, RepairActivity.class);
        // Scales the new activity up from a zero-sized rectangle whose start point is offset from
        // the view by the view's own x and y within its parent.
        ActivityOptionsCompat opts = ActivityOptionsCompat.makeScaleUpAnimation(view,
                (int)view.getX(), (int)view.getY(), 0, 0);
        ActivityCompat.startActivity(activity, intent, opts.toBundle());
    }

    /**
     * Unlike startWithScaleUp, passes the number so the list fragment opens with it.
     */
    public static void start(Activity activity,String telNo){
        Intent intent = new Intent(activity, RepairActivity.class);
        intent.putExtra("telNo", telNo);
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
    public void openSearch(Fragment cellInfoListFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("InputRepairListFragment");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so going back slides the
        // screens the opposite way.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        // Hiding instead of replacing keeps the list fragment alive with its state, so popping the
        // back stack simply shows it again. When it is missing, the search screen replaces
        // whatever the container holds.
        if (fragment != null) {
            fragmentTransaction.hide(fragment).add(R.id.container, CellInfoSearchFragment.newInstance(cellInfoListFragment),"CellInfoSearchFragment");
        } else {
            fragmentTransaction.replace(R.id.container, CellInfoSearchFragment.newInstance(cellInfoListFragment),"CellInfoSearchFragment");
        }
        fragmentTransaction.addToBackStack("CellInfoSearchFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onSearchResult(Fragment cellInfoListFragment, String key) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("InputRepairListFragment");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        if (fragment != null) {
            fragmentTransaction.hide(fragment).add(R.id.container, CellInfoSearchResultFragment.newInstance(cellInfoListFragment,key),"CellInfoSearchResultFragment");
        } else {
            fragmentTransaction.replace(R.id.container, CellInfoSearchResultFragment.newInstance(cellInfoListFragment,key),"CellInfoSearchResultFragment");
        }
        fragmentTransaction.addToBackStack("CellInfoSearchResultFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onInputRequested(String telNo) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("InputRepairListFragment");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        if (fragment != null) {
            fragmentTransaction.hide(fragment).add(R.id.container, InputRepairContentFragment.newInstance(telNo),"InputRepairContentFragment");
        } else {
            fragmentTransaction.replace(R.id.container, InputRepairContentFragment.newInstance(telNo),"InputRepairContentFragment");
        }
        fragmentTransaction.addToBackStack("InputRepairContentFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onCompanySelectionRequested(List<CellInfoByCompanyData> cellDatas,Fragment inputRepairListFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("InputRepairListFragment");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        if (fragment != null) {
            fragmentTransaction.hide(fragment).add(R.id.container, CellInfoListFragment.newInstance(cellDatas,inputRepairListFragment),"CellInfoListFragment");
        } else {
            fragmentTransaction.replace(R.id.container, CellInfoListFragment.newInstance(cellDatas,inputRepairListFragment),"CellInfoListFragment");
        }
        fragmentTransaction.addToBackStack("CellInfoListFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // When fragmentsBackKeyIntercept returns true the press is consumed. Otherwise each press
        // pops one added screen: list then company cells then search takes two pops back to the
        // list, and a third press finishes the activity.
        if(!fragmentsBackKeyIntercept()){
            FragmentManager fragments = getSupportFragmentManager();
            if (fragments.getBackStackEntryCount() > 0) {
                fragments.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
