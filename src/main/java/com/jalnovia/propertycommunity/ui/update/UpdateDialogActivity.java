/*
 * Presents the available update from the "VersionData" extra as a dialog-styled screen with three
 * choices. The ok button hands the download to ProgressDialogActivtiy in the foreground,
 * update_id_hou hands it to DownloadService in the background, and cancel sets the update flag
 * true and either closes the screen or, when the tag is "2", ends the app. For tag "2" the back
 * key is also swallowed, so one of the buttons must be used.
 */
package com.jalnovia.propertycommunity.ui.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

import unnamed.AppUtils;

public class UpdateDialogActivity extends Activity implements View.OnClickListener{
    private UpdateVersionData versionData;
    private Context context = this;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.update_id_cancel:{
                AppUtils.setUpdateFlag(this, true);
                if ("2".equals(versionData.getTag())) {
                    // Forced upgrade: declining ends the process instead of returning to the app.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    finish();
                }
                break;
            }
            case R.id.update_id_hou:{

                Intent intent2 = new Intent(context.getApplicationContext(), DownloadService.class);
                // Query parameters are appended to the stored URL: a stored URL U and current
                // version 1.0 give U?appVersion=1.0&addUpdate=0; both download buttons build the
                // same string.
                intent2.putExtra("url", versionData.getUrl()+"?appVersion="+ AppUtils.getVersionName(this)+"&addUpdate=0");
                intent2.putExtra("newVersionName",versionData.getNewVersion());
                startService(intent2);
                finish();
                break;
            }
            case R.id.update_id_ok:{
                Intent intent1 = new Intent(context.getApplicationContext(), ProgressDialogActivtiy.class);
                intent1.putExtra("url", versionData.getUrl()+"?appVersion="+ AppUtils.getVersionName(this)+"&addUpdate=0");
                intent1.putExtra("newVersionName",versionData.getNewVersion());
                startActivity(intent1);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        // Every click handler, the back-key check and the content text below dereference
        // versionData, so the starting intent must carry this extra.
        versionData = (UpdateVersionData) getIntent().getSerializableExtra("VersionData");
        TextView t = (TextView) findViewById(R.id.update_id_title);
        TextView c = (TextView) findViewById(R.id.update_content);
        Button b1 = (Button) findViewById(R.id.update_id_ok);
        ViewCompat.setBackgroundTintList(b1, ContextCompat.getColorStateList(b1.getContext(), R.color.colorPrimary));
        Button b2 = (Button) findViewById(R.id.update_id_cancel);
        ViewCompat.setBackgroundTintList(b2, ContextCompat.getColorStateList(b2.getContext(), R.color.gray_f5f5f5));
        t.setText("版本升级");
        c.setText(TextUtils.isEmpty(versionData.getFunctions()) ? "版本详情未知" :versionData.getFunctions() );
        // 为按钮绑定事件监听器
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        ((Button) findViewById(R.id.update_id_hou)).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                //如果是强制升级做下面处理。
                if ("2".equals(versionData.getTag())) {
                    // Returning false without calling super stops the default back action, so the
                    // screen stays; any other key or tag falls through to super.
                    return false;
                }
            }
            break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
