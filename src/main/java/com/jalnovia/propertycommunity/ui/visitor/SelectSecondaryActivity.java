/*
 * Runs a three-step picker inside one container. Each selection callback from the current fragment
 * replaces it with the next step and passes along the ids chosen so far. The last step returns the
 * picked house to the caller and finishes. Each step sits on the back stack, so Back walks the
 * steps in reverse.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * 选择房产: 小区 -> 楼栋 -> 房间. The chosen house goes back to the caller as the "Data" extra.
 */
public class SelectSecondaryActivity extends BaseActivity implements SelectCellFragment.OnCellSelectedListener,
        SelectBuildingFragment.OnBuildingSelectedListener, SelectHouseFragment.OnHouseSelectedListener {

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
        // After recreation the fragment manager restores the current step itself, and adding the
        // first step again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SelectCellFragment.newInstance(), "SelectCellFragment")
                    .commit();
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first two animations slide forward. The last two play when the back stack is popped
        // and slide the other way.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void onCellSelected(String cellId) {
        showFragment(SelectBuildingFragment.newInstance(cellId), "SelectBuildingFragment");
    }

    @Override
    public void onBuildingSelected(String cellId, String buildingCode) {
        showFragment(SelectHouseFragment.newInstance(cellId, buildingCode), "SelectHouseFragment");
    }

    @Override
    public void onHouseSelected(VisitorHoseInfoData house) {
        Intent data = new Intent();
        data.putExtra("Data", house);
        // RESULT_OK with the house under "Data" is the only result set. Leaving by Back gives the
        // caller the default canceled result.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the base class does not intercept Back, one step is popped. At the first step, the
        // default handling ends the activity.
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
