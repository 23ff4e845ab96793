/*
 * Hosts the grab repair screens in one container. Started with a non-empty repairid extra, it
 * opens GrabDetailFragment for that id, otherwise GrabListFragment. It receives list selections
 * through OnGrabSelectedListener and pushes the matching detail on top.
 */
package com.jalnovia.propertycommunity.ui.grabrepair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GrabListData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

public class GrabRepairActivity extends BaseActivity
        implements GrabListFragment.OnGrabSelectedListener {

    public static void start(Activity from, View view) {
        Intent intent = new Intent(from, GrabRepairActivity.class);
        // The new activity scales up from the clicked view's x and y position, starting from zero
        // width and height.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                (int) view.getX(), (int) view.getY(), 0, 0);
        ActivityCompat.startActivity(from, intent, options.toBundle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // With a saved state, the fragment manager restores the earlier fragments itself, so
        // adding them again would stack a second copy.
        if (savedInstanceState == null) {
            // a repair id in the intent opens its detail directly
            String repairId=getIntent().getStringExtra("repairid");
            if(!"".equals(repairId)&&repairId!=null){
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container,
                                GrabDetailFragment.newInstance(repairId),
                                "GrabDetailFragment")
                        .commit();
            }else{
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container,
                                GrabListFragment.newInstance(),
                                "GrabListFragment")
                        .commit();
            }

        }
    }

    @Override
    public void onGrabSelected(GrabListData obj) {

        // The list is looked up by the tag given in onCreate. While it is still added it is hidden
        // rather than replaced, so its loaded items and scroll position survive under the detail;
        // the back stack entry lets back undo the transaction and show the list again.
        Fragment list = getSupportFragmentManager()
                .findFragmentByTag("GrabListFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        if (list.isAdded()) {
            transaction.hide(list)
                    .add(R.id.container,
                            GrabDetailFragment.newInstance(obj),
                            "GrabDetailFragment");
        } else {
            transaction.replace(R.id.container,
                    GrabDetailFragment.newInstance(obj),
                    "GrabDetailFragment");
        }
        transaction.addToBackStack("GrabDetailFragment");
        transaction.commit();

    }

}
