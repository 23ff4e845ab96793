/*
 * Hosts the check-order flow. A fresh start adds the check-order list, whose item clicks come back
 * through onItemListener. Repair items leave for GdDetailActivity, while other items replace the
 * container with the task's device list. Clicks in the device list come back through
 * onDevicesListItemListener, which pushes the device detail. Each push goes on the back stack, and
 * onBackPressed pops one step per press before closing.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.devices.InspectionDetailFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionDevicesListFragment;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;

/**
 * 工单审核: hosts the check-order lists. A repair hang (businessType "0") opens the order detail
 * for audit; a maintenance hang opens the task's device list for audit.
 */
public class CheckOrderTimeActivity extends BaseActivity implements ListItemClickListener,
        InspectionDevicesListFragment.DevicesListCallback {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CheckOrderTimeActivity.class));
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
        // Skipped on recreation, when the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, CheckOrderTimeFragment.newInstance(), "CheckOrderTimeFragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Nothing is popped and the activity does not close when fragmentsBackKeyIntercept returns
        // true.
        if (!fragmentsBackKeyIntercept()) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onItemListener(int type, CheckTaskTimeListData data) {
        // Only businessType "0" goes to the order detail; any other value, null included, opens
        // the device list.
        if ("0".equals(data.businessType)) {
            Intent intent = new Intent(this, GdDetailActivity.class);
            // businessId is sent under both "repairid" and "businessId", with checkId alongside
            // and the type fixed at "4" for this route.
            intent.putExtra("repairid", data.businessId);
            intent.putExtra("repairstate", data.repairState);
            intent.putExtra("type", "4");
            intent.putExtra("businessType", data.businessType);
            intent.putExtra("checkId", data.checkId);
            intent.putExtra("businessId", data.businessId);
            startActivity(intent);
        } else {
            // Replaces rather than hides, so the list's view is destroyed and rebuilt when the
            // entry is popped; type is passed on only in this branch.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.container, InspectionDevicesListFragment.newInstanceForCheckTask(data.businessId, data.mainTitle, "", type, data),
                            "InspectionDevicesListFragment")
                    .addToBackStack("InspectionDevicesListFragment")
                    .commit();
        }
    }

    @Override
    public void onDevicesListItemListener(String taskId, String typeFlag, int fragmentPos, boolean visible, String tag, InspectionSubTaskData data) {
        // Pushed over the device list: back from the detail returns to the device list, then to
        // the check-order list, and then closes the activity.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, InspectionDetailFragment.newInstance(taskId, typeFlag, fragmentPos, visible, tag, data), "InspectionDetailFragment")
                .addToBackStack("InspectionDetailFragment")
                .commit();
    }
}
