/*
 * Shows a GdHourFragment over a list of GdHourListData passed in through the Intent. start packs
 * the list as a Serializable extra and launches the activity for a result with a scene transition.
 * onCreate reads the list back and, on first creation only, places the fragment in the container.
 * Back presses pop fragment back-stack entries before they close the activity.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.data.model.response.GdHourListData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentAdapter;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

import unnamed.Logger;

public class GdHourActivity extends BaseActivity implements AddressDepartmentAdapter.OnDepartmentSelectListener {
    private Fragment fragment = null;
    private int fragmentIndex = 0;
    private List<GdHourListData> data;


    @Bind(R.id.container)
    FrameLayout mFrameLayout;


    /**
     * The list is cast to Serializable, so its concrete class must implement Serializable or the
     * cast fails; the result returns to the caller under requestCode.
     */
    public static void start(Activity activity, int requestCode, List<GdHourListData> data) {

        Intent intent = new Intent(activity, GdHourActivity.class);
        intent.putExtra("data", (Serializable) data);
        ActivityCompat.startActivityForResult(activity, intent, requestCode,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());


    }

    @Override
    public void onDepartmentSelected(AddressDepartment departmentSelected, String query, String content) {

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
        FragmentManager vFm = getSupportFragmentManager();
        // With a non-empty back stack one entry is popped and the activity stays; otherwise the
        // default behaviour finishes the activity.
        if (vFm.getBackStackEntryCount() > 0) vFm.popBackStack();
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取数据
        data = (List<GdHourListData>) getIntent().getSerializableExtra("data");

        // The same list reaches the fragment both directly and inside this bundle under the "data"
        // key.
        Bundle bundle0 = new Bundle();
        bundle0.putSerializable("data", (Serializable) data);
        Logger.d("data--->" + data);
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (null == savedInstanceState) {
            // Both branches build and place the same fragment, so the "roleOperate" extra does not
            // change what is shown.
            if (!getIntent().hasExtra("roleOperate")) {
                fragment = GdHourFragment.newInstance(data,bundle0);
                // fragmentIndex stays 0 here, so the tag is "GdHourFragment0".
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment, "GdHourFragment" + String.valueOf(fragmentIndex))
                        .commit();
            } else {
                fragment = GdHourFragment.newInstance(data,bundle0);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment, "GdHourFragment" + String.valueOf(fragmentIndex))
                        .commit();
            }
        }
    }


}
