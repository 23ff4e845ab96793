/*
 * Puts one GuideFragment into guide_container in initUI, and skips the add when the container
 * already holds a restored fragment.
 */
package com.jalnovia.propertycommunity.ui.splash;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

/**
 * Hosts the first-run guide pages.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initUI() {
        if (getSupportFragmentManager().findFragmentById(R.id.guide_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.guide_container, GuideFragment.newInstance())
                    .commit();
        }
    }
}
