/*
 * Entry point for quality checks. start() launches it, its frame layout supplies R.id.container,
 * and onCreate puts the plan list there. The plan and task fragments then replace each other on
 * the back stack. The scoring fragment's onAttach picks this activity up as its FragmentCallback.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * 品质核查: hosts the plan list, a plan's tasks and the scoring of a task, one above the other on
 * the back stack.
 */
public class QualityCheckActivity extends BaseActivity implements QualityCheckTaskDetailFragment.FragmentCallback {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QualityCheckActivity.class));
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
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // stack, and adding again would put a second plan list over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new QualityCheckPlanFragment()).commit();
        }
    }
}
