/*
 * Decides on each resume where a launch goes. It sends the user to the guide if it has never been
 * finished, or to login if the user is logged out or the login has expired. Otherwise it tries an
 * automatic sign-in through the injected presenter, using the two parts of the most recent saved
 * sign-in entry. initUI must run first: it injects and attaches the presenter, loads the login and
 * guide flags, and fills AppInfo with device and version details. The presenter answers through
 * onSignInSuccess, which opens the main screen, or onSignInFailed, which falls back to login.
 */
package com.jalnovia.propertycommunity.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.signin.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppDependency;
import unnamed.AppInfo;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.PermissionDialog;
import unnamed.SplashPresenter;
import unnamed.SplashView;
import unnamed.TimeUtils;
import unnamed.VersionUtils;

public class SplashScreen extends BaseActivity implements SplashView {

    @Inject
    public SplashPresenter presenter;

    private boolean isFirstLaunch;
    private boolean isLoggedIn;
    private String defaultFlag = "1";
    private AppPreferences prefs;

    private boolean isShowed;

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initUI() {

        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        prefs= new AppPreferences(this);
        isLoggedIn= prefs.isLogin();
        // This local SharedPreferences shadows the prefs field for the rest of initUI; routeNext
        // later uses the field, which holds the AppPreferences instance.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        isShowed=prefs.getBoolean(getResources().getString(R.string.isShow),false);
        isFirstLaunch = prefs.getBoolean(getResources().getString(R.string.isFirst), false);

        //统计时长
        MobclickAgent.openActivityDurationTrack(false);


        AppInfo.deviceId = AppUtils.getDeviceId(this);
        AppInfo.osVersion = Build.VERSION.RELEASE + "";
        AppInfo.appVersion = AppUtils.getAppVersion(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (VersionUtils.isAtLeast(16)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // Routing runs on every resume, so coming back from the settings screen opened by the
        // permission dialog checks permissions again.
        routeNext();
    }

    private void routeNext() {
        // isFirstLaunch is true only after the guide's button has stored it, and the flag defaults
        // to false, so false here means the guide is still unseen.
        if (!isFirstLaunch) {

            startActivity(new Intent(this, GuideActivity.class));
            ActivityCompat.finishAfterTransition(this);
        } else {
            if (!isLoggedIn) {
                goToLogin();
                return;
            }
            long time = prefs.getLoginTime();
            // A stored time of 0 skips the expiry check, so only a recorded login time can expire
            // the session.
            if (time != 0 && TimeUtils.isExpired(time)) {
                // An expired login wipes every stored identity field, marks the user logged out
                // and clears app data through AppDependency before showing login.
                prefs.setUserId("");
                prefs.setToken("");
                prefs.setUserName("");
                prefs.setPhone("");
                prefs.setCommunityId("");
                prefs.setCommunityName("");
                prefs.setStaffId("");
                prefs.setStaffName("");
                prefs.setLogin(false);
                DbOpenHelper helper = new DbOpenHelper(this);
                AppDependency appDependency = new AppDependency(helper);
                appDependency.clear();
                goToLogin();
                return;
            }
            if (AppUtils.hasPermissions(this)) {
                SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
                // Saved sign-ins are a JSON SparseArray of strings made of two fields joined by
                // '&'. An empty array or unusable entry leads to the login screen.
                if (preference.contains("SaveSigInData2"))           //在预设文件里面保存
                {
                    String jsonstr = preference.getString("SaveSigInData2", "");
                    Gson gson = new Gson();
                    SparseArray<String> list =
                            gson.fromJson(jsonstr, new TypeToken<SparseArray<String>>() {}.getType());
                    if (list.size()>0){
                        // Without SaveLastNum the last entry is used; for example, three entries
                        // give a default index of 2.
                        int currentIndex = preference.getInt("SaveLastNum",list.size()-1);     //为了保存最近一次登录数据
                        String str;
                        // The last index is read by position with valueAt and any other by key
                        // with get, so an earlier saved index must match a key in the array.
                        if (currentIndex==(list.size() -1))
                        {
                            str=list.valueAt(currentIndex);
                        }
                        else
                        {
                            str= list.get(currentIndex);
                        }
                        if (str.contains("&"))
                        {
                            // For example, "a b&c" splits into two parts and signs in with "ab"
                            // and "c". "a&b&c" gives three parts and "a&" gives one, since split
                            // drops trailing empty strings, so both fall through to login.
                            String[] str2 = str.split("&");
                            if (str2.length==2)
                            {
                                // Returning here leaves the activity open until the presenter
                                // calls onSignInSuccess or onSignInFailed.
                                presenter.signIn(str2[0].replace(" ","" ),str2[1], this);
                                return;
                            }
                        }
                    }
                    goToLogin();
                }
                else
                {
                    goToLogin();
                }

            } else {
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.setListener(new PermissionDialog.PermissionDialogListener() {
                    @Override
                    public void openSettings() {
                        Intent intent = new Intent("android.settings.SETTINGS");
                        SplashScreen.this.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                        SplashScreen.this.finish();
                    }
                });
                // The dialog cannot be dismissed by touch or Back, so the user must either open
                // settings or cancel, which finishes this splash screen.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }

        }
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onSignInFailed(String msg) {        //msg 为返回的异常信息
        goToLogin();
    }

    @Override
    public void onSignInSuccess(List<SignInResultData> user) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ActivityCompat.finishAfterTransition(this);
    }

}
