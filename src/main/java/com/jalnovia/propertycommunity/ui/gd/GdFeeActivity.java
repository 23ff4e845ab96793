/*
 * Receives the fee groups as a Serializable extra, hands them to a GdFeeListFragment and listens
 * for its submit. On submit it marks each item selected exactly when its quantity is above zero,
 * then returns the same lists and the total string to the caller with RESULT_OK and finishes. The
 * caller must launch through start so the result comes back under its requestCode.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GdFeeListData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 收费: the fee items of an order with their quantities. Submitting returns the whole list, with
 * every item of a positive quantity selected, and the total.
 */
public class GdFeeActivity extends BaseActivity implements GdFeeListFragment.OnSubmitListener {

    private List<GdFeeListData> feeList;

    public static void start(Activity activity, List<GdFeeListData> feeList, int requestCode) {
        Intent intent = new Intent(activity, GdFeeActivity.class);
        // The list has to be Serializable at runtime, such as an ArrayList, or this cast throws.
        intent.putExtra("data", (Serializable) feeList);
        activity.startActivityForResult(intent, requestCode);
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
        // Kept so that onSubmit reads the quantities from the same objects that were handed to the
        // fragment.
        feeList = (List<GdFeeListData>) getIntent().getSerializableExtra("data");
        GdFeeListFragment fragment = new GdFeeListFragment(this, feeList);
        fragment.setSubmitListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onSubmit(String total) {
        for (GdFeeListData group : feeList) {
            for (GdFeeListData.GDFeeItemData item : group.getSubList()) {
                // Example: quantities 0, 2 and 1 give selected false, true, true; a negative
                // quantity also counts as not selected.
                item.setSelect(item.getNum() > 0);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("alldata", (Serializable) feeList);
        intent.putExtra("totalfee", total);
        setResult(RESULT_OK, intent);
        finish();
    }
}
