/*
 * Hosts the waiting-report screens in one container. onCreate adds the list only on a fresh start,
 * and showFragment swaps in later screens with a back-stack entry. The list is added without a
 * back-stack entry, so Back from a detail returns to the list and Back from the list closes the
 * activity. The toolbar's up arrow does the same through onBackPressed.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * Hosts the reports waiting for the user and their detail. Push code 1 and a finished turn-to-send
 * in the address book (CLEAR_TOP) come here.
 */
public class ReportWaitingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReportWaitingActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initUI() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the list by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ReportWaitingListFragment()).commit();
        }
    }

    /**
     * Replace plus addToBackStack lets one Back press restore the previous screen.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
