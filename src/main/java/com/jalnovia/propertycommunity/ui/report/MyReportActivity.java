/*
 * Single-container activity that picks its first fragment from the launch extras and lets later
 * screens be pushed onto the back stack.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * Hosts the user's reports and the report form. Extra "state" 1 (from an inspection task, with
 * "TaskId" and "subTaskId") opens the form directly; otherwise the list of own reports shows.
 * The address book returns here with CLEAR_TOP|SINGLE_TOP after a handler is picked.
 */
public class MyReportActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyReportActivity.class));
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
        // After a recreation the fragment manager restores the earlier fragment itself, so adding
        // one again would stack a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // The task ids may be missing from the intent. MyReportFragment then reads them with
            // an empty-string default.
            Fragment fragment = intent.getIntExtra("state", 0) == 1
                    ? MyReportFragment.newInstance(intent.getStringExtra("TaskId"), intent.getStringExtra("subTaskId"))
                    : new MyReportListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /**
     * The replace is put on the back stack, so Back, or Up through onSupportNavigateUp, returns to
     * the previous screen.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like Back, which pops a pushed list fragment or otherwise leaves the
        // activity.
        onBackPressed();
        return true;
    }
}
