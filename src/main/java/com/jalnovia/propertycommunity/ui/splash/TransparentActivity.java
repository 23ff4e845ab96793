/*
 * Shows a transparent overlay whose icon, when tapped, sets the main-first flag in AppPreferences
 * to false and closes the overlay.
 */
package com.jalnovia.propertycommunity.ui.splash;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import unnamed.AppPreferences;

public class TransparentActivity extends BaseActivity {

    @Bind(R.id.activity_transparent_icon2)
    ImageView icon;

    @Override
    public int getContentViewId() {
        return R.layout.activity_transparent;
    }

    @Override
    public void initUI() {
        // The listener is set in initUI, which needs the icon already bound from the layout.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppPreferences(TransparentActivity.this).setMainFirst(false);            //主页引导页
                ActivityCompat.finishAfterTransition(TransparentActivity.this);
            }
        });
    }

    /**
     * This two-argument onCreate only forwards to super and adds no behaviour of its own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
