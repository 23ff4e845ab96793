/*
 * Hosts the address-book search results. A static starter packs the search text and a caller
 * bundle into an Intent. onCreate reads them back and places an AddressSearchResultFragment in the
 * container of a plain frame layout. Back presses pop the fragment back stack before leaving the
 * screen.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * 通讯录搜索界面
 */
public class AddressSearchResultActivity extends BaseActivity {
    private String searchContent;   //搜索的内容
    private Bundle extraBundle;
    private AddressTypeEnum addressType;


    /**
     * Launches with a scene transition built from the calling activity. The fragment factory later
     * writes the search text into this same bundle, so the bundle has to be non-null. Besides that
     * text, it carries the address type and the other keys the fragment reads.
     */
    public static void startSearchResult(Activity activity, String searchContent, Bundle extraBundle) {
        Intent intent = new Intent(activity, AddressSearchResultActivity.class);
        intent.putExtra("search_content", searchContent);
        intent.putExtra("extra_bundle", extraBundle);
        // A pick for a caller that asked for a result (DEVICES) goes back to that caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity).toBundle());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchContent = getIntent().getStringExtra("search_content");
        extraBundle = getIntent().getBundleExtra("extra_bundle");
        if (extraBundle != null) addressType = (AddressTypeEnum) extraBundle.getSerializable("addresstype_enum");
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra("search_content")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, AddressSearchResultFragment.newInstance(searchContent, extraBundle)).commit();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, AddressSearchResultFragment.newInstance(searchContent, extraBundle)).commit();
            }
        }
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
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {//如果当前Fragment不是最开始的Fragment,就回退到以前的Fragment
            manager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

}
