/*
 * Each of the settings rows is wired to a single onClick switch keyed on the view id. Some rows
 * open other activities, cache clearing and the version check go through the injected
 * SettingsPresenter, and logout is done directly here. The presenter answers through the
 * SettingsView callbacks onCacheCleared, showMessage and showUpdate. Injection and bindView run in
 * initUI before any row listener is set, and onDestroy detaches the view so the presenter stops
 * calling into a finished activity.
 */
package com.jalnovia.propertycommunity.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.signin.LoginActivity;
import com.jalnovia.propertycommunity.ui.signin.RegisterActivity;
import com.jalnovia.propertycommunity.ui.update.UpdateDialogActivity;
import com.jalnovia.propertycommunity.ui.update.UpdateVersionData;

import javax.inject.Inject;

import cn.jpush.android.api.JPushInterface;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.FileUtils;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;

/**
 * Settings: change password, feedback, offline data, cache, version (a tap checks for an update) and log out.
 */
public class SettingsActivity extends BaseActivity implements SettingsView, View.OnClickListener {

    /**
     * Injected in initUI; logout blanks its fields.
     */
    @Inject
    public AppPreferences userSession;
    @Inject
    public SettingsPresenter settingsPresenter;

    /**
     * Shows the size of the cache directory and also anchors the Snackbar in showMessage, so it
     * must be found before any presenter message can arrive.
     */
    private TextView cacheSizeView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.title)).setText("设置");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before bindView and before any click, because the listeners use
        // settingsPresenter and userSession.
        getActivityComponent().inject(this);
        settingsPresenter.bindView(this);

        cacheSizeView = (TextView) findViewById(R.id.settings_cache_size);
        // Measured once on open and measured again only in onCacheCleared.
        cacheSizeView.setText(FileUtils.formatSize(FileUtils.getDirSize(getCacheDir())));
        ((TextView) findViewById(R.id.settings_version)).setText(AppUtils.getVersionName(this));
        findViewById(R.id.settings_password).setOnClickListener(this);
        findViewById(R.id.settings_feedback).setOnClickListener(this);
        findViewById(R.id.settings_offline).setOnClickListener(this);
        findViewById(R.id.settings_cache).setOnClickListener(this);
        findViewById(R.id.settings_version_layout).setOnClickListener(this);
        findViewById(R.id.settings_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every id registered in initUI has a case; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.settings_password:
                // The password row opens RegisterActivity, which hosts the password change steps.
                RegisterActivity.start(this);
                break;
            case R.id.settings_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.settings_offline:
                startActivity(new Intent(this, OffLineActivity.class));
                break;
            case R.id.settings_cache:
                // This is the same directory that initUI measures, so the size shown after
                // onCacheCleared reflects the clearing.
                settingsPresenter.clearCache(getCacheDir().getAbsolutePath());
                break;
            case R.id.settings_version_layout:
                // Sends the installed version name; showUpdate is called back only when the
                // presenter decides an update is offered.
                settingsPresenter.checkVersion(AppUtils.getVersionName(this));
                break;
            case R.id.settings_logout:
                logout();
                break;
        }
    }

    /**
     * Clears the stored staff, company and department, the login flag and the local data, resets
     * the push alias, closes the home screen and opens login.
     */
    private void logout() {
        userSession.setStaffCode("");
        userSession.setCompanyCode("");
        userSession.setCompanyName("");
        userSession.setStaffId("");
        userSession.setStaffName("");
        userSession.setLogin(false);
        userSession.setFirstMenuId("");
        userSession.setDeptId("");
        userSession.setDeptName("");
        // The local database is cleared together with the session fields, so the next user who
        // signs in does not see the previous user's data.
        TCApplication.get(this).getComponent().getLocalStore().clearDatabase();
        // An empty alias replaces the signed-out staff's alias, and null tags are passed with it.
        JPushInterface.setAliasAndTags(this, "", null, null);
        // Sent before login starts so the home screen does not stay in the task behind the login
        // screen.
        sendBroadcast(new Intent(MainActivity.ACTION_FINISH_MAIN));
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, any activities above an existing LoginActivity are removed; finish()
        // then removes this settings screen itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCacheCleared() {
        // The directory is measured again rather than shown as zero, so files that could not be
        // removed still count.
        cacheSizeView.setText(FileUtils.formatSize(FileUtils.getDirSize(getCacheDir())));
        showMessage("缓存已清除");
    }

    @Override
    public void showMessage(String message) {
        // Anchored to cacheSizeView so the Snackbar finds this screen's layout.
        Snackbar.make(cacheSizeView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdate(UpdateVersionData versionData) {
        // The version data travels as an extra under the key "VersionData", which the dialog
        // activity has to read under the same key.
        startActivity(new Intent(this, UpdateDialogActivity.class).putExtra("VersionData", versionData));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops later presenter callbacks from touching this activity's views.
        settingsPresenter.detachView();
    }
}
