/*
 * Hosts the inspection screens in one container view and swaps fragments as the user moves from an
 * inspection overview or task list to a device list, a device detail or a map. The launching
 * intent's state extra picks the first fragment. After that, each callback from a child fragment
 * builds one transaction with the same slide animations and a back-stack entry. Back presses
 * unwind those entries before the activity finishes, and choosing equipment opens a separate
 * equipment activity.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Logger;
import unnamed.InspectionTypeRegistry;

/**
 * Implements four fragment callback interfaces, so each child fragment reports the user's choice
 * here and this class alone decides which fragment takes the container next.
 */
public class InspectionActivity extends BaseActivity implements InspectionFragment.InspectionCallback, InspectionTaskListFragment.TaskListCallback,
        InspectionDevicesListFragment.DevicesListCallback, InspectionBaiduFragment.BaiduCallback{

    /**
     * Starts this activity with a scale-up animation from the starting view's x and y position at
     * zero initial size; state 0 or 1 opens a task list directly, as handled in onCreate.
     */
    public static void startWithAnimation(Activity activity,int state, View startingView) {
        Intent intentIndoor = new Intent(activity, InspectionActivity.class);
        intentIndoor.putExtra("state", state);
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeScaleUpAnimation(startingView, (int) startingView.getX(),
                        (int) startingView.getY(), 0, 0);
        ActivityCompat.startActivity(activity,intentIndoor,options.toBundle());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void onBackPressed() {
        // The back key goes to the base class's fragment check first; only when that returns false
        // does this pop one back-stack entry or, with an empty stack, fall through to the default
        // finish.
        if (!fragmentsBackKeyIntercept()) {
            /**
             * 先退栈
             */
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager restores the existing fragments
        // itself, and adding again would put a second fragment in the container.
        if (savedInstanceState == null) {
            if (!getIntent().hasExtra("state")) {
                getSupportFragmentManager().beginTransaction().add(R.id.container, InspectionFragment.newInstance(1)).commit();
            } else {
                // The default 3 is never read here because the extra is known to exist; state 0
                // opens the task list with argument "1", state 1 with "2", and any other value
                // falls back to the overview, as when the extra is absent.
                switch (getIntent().getIntExtra("state", 3)) {
                    case 0:
                        // The tag lets showDevicesList find this fragment later.
                        getSupportFragmentManager().beginTransaction().add(R.id.container, InspectionTaskFragment.newInstance("1"), "InspectionTaskFragment").commit();
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().add(R.id.container, InspectionTaskFragment.newInstance("2"), "InspectionTaskFragment").commit();
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction().add(R.id.container, InspectionFragment.newInstance(1)).commit();
                }
            }
        }
    }


    @Override
    public void onTaskSelected(InspectionTypeRegistry.InspectionType it) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        InspectionTaskFragment newFragment = null;
        // The id string is parsed as an integer, so id "0" opens the task list with "1" and id "1"
        // with "2", matching the mapping in onCreate.
        switch (Integer.valueOf(it.id)) {
            case 0:
                newFragment = InspectionTaskFragment.newInstance("1");
                break;
            case 1:
                newFragment = InspectionTaskFragment.newInstance("2");
                break;
        }
        // The last two animations play when the entry is popped, so going back slides the other
        // way.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.container, newFragment, "InspectionTaskFragment");
        // The back-stack entry is named after the task type's title.
        ft.addToBackStack(it.title);
        ft.commit();
    }


    @Override
    public void showBaiduMap(String latitude, String longitude) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.container, InspectionBaiduFragment.newInstance(latitude, longitude), "baidu");
        ft.addToBackStack("baidu");
        ft.commit();
    }

    @Override
    public void showDevicesList(String taskId, String locationId,int positon, String positionName, String con, String lat, String longi, String nfcRandom, String nfcVerify, String taskDevice, String deviceType) {
        Logger.info("Activity is position %d",positon);
        Fragment taskFragment = getSupportFragmentManager().findFragmentByTag("InspectionTaskFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment newFragment = InspectionDevicesListFragment.newInstance(taskId,locationId,positon, positionName,con,lat,longi,nfcRandom,nfcVerify,taskDevice,deviceType);
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // When the task fragment is in the container it is only hidden under the new list, so its
        // view and scroll state survive and reappear unchanged on back.
        if (taskFragment.isAdded()) {
            ft.hide(taskFragment).add(R.id.container, newFragment, "InspectionDevicesListFragment");
        }else{
            ft.replace(R.id.container, newFragment, "InspectionDevicesListFragment");
        }
        ft.addToBackStack("InspectionDevicesListFragment");
        ft.commit();


    }

    @Override
    public void onEquipmentSelected(String equipmentId, String equipmentName) {
        // EquipmentActivity reads the scan as JSON with id, EQUIP_ID and EQUIP_NAME.
        Map<String, String> scan = new HashMap<>();
        // The same equipment id is sent under both id and EQUIP_ID.
        scan.put("id", equipmentId);
        scan.put("EQUIP_ID", equipmentId);
        scan.put("EQUIP_NAME", equipmentName);
        Intent intent = new Intent(this, EquipmentActivity.class);
        intent.putExtra("scanResult", new JSONObject(scan).toString());
        startActivity(intent);
    }

    @Override
    public void onDevicesListItemListener(String name, String condition, int position, boolean isNfc,String deviceId,InspectionSubTaskData subTaskData) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // Replace removes every fragment in the container, including a hidden task list and the
        // device list; popping this entry restores them.
        ft.replace(R.id.container,InspectionDetailFragment.newInstance(name,condition,position,isNfc,deviceId,subTaskData),"InspectionDetailFragment");
        ft.addToBackStack("InspectionDetailFragment");
        ft.commit();
    }
}
