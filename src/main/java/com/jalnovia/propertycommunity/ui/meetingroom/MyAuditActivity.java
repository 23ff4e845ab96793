/*
 * Hosts MyAuditListFragment in its container; the fragment supplies the toolbar and the list.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.os.Bundle;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * 会议室审核: hosts the list of bookings waiting for the user's review.
 */
public class MyAuditActivity extends BaseActivity {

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
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away that fragment and start a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyAuditListFragment()).commit();
        }
    }
}
