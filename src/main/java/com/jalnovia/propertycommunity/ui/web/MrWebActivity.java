/*
 * Launches the web page screen as this subclass. The caller's arguments travel as one nested
 * Bundle in the "webActivity" extra, and the launch uses a scene transition.
 */
package com.jalnovia.propertycommunity.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;

/**
 * The page of a work message; the same page screen as WebActivity, opened from MrMessageActivity.
 */
public class MrWebActivity extends WebActivity {

    public static void open(Activity activity, Bundle bundle) {
        Intent starter = new Intent(activity, MrWebActivity.class);
        starter.putExtra("webActivity", bundle);
        ActivityCompat.startActivity(activity, starter, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }
}
