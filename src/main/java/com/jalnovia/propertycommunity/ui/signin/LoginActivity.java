/*
 * Handles sign-in. initUI injects the presenter and the session, attaches this view and fills in
 * the phone from the session. login() checks both fields before it calls presenter.signIn. The
 * presenter answers through onSignInFailed or onSignInSuccess. On success, the submitted phone and
 * password are merged into the saved sign-in list in the default shared preferences, and
 * MainActivity takes this screen's place.
 */
package com.jalnovia.propertycommunity.ui.signin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.SplashPresenter;
import unnamed.SplashView;

/**
 * Phone and password sign-in. A successful sign-in is kept in the saved sign-ins that
 * SplashScreen uses to sign in again on the next start.
 */
public class LoginActivity extends BaseActivity implements SplashView {

    @Inject
    public SplashPresenter presenter;
    @Inject
    public AppPreferences userInfo;

    private EditText phoneText;
    private EditText passwordText;
    private Button loginButton;
    private ProgressBar progressBar;
    /**
     * Kept from the last login() call so that saveSignIn, which runs later on success, stores
     * exactly the pair that was submitted.
     */
    private String phone;
    private String password;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initUI() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        phoneText = (EditText) findViewById(R.id.login_phone);
        passwordText = (EditText) findViewById(R.id.login_password);
        loginButton = (Button) findViewById(R.id.login_btn);
        progressBar = (ProgressBar) findViewById(R.id.login_progress);
        // Only the phone is filled in; the password field always starts empty.
        phoneText.setText(userInfo.getUserPhone());
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Spaces are removed, so "123 456" and "123456" are sent and saved as the same phone.
        phone = phoneText.getText().toString().replace(" ", "");
        password = passwordText.getText().toString();
        // Each empty check returns early, so the presenter never gets an empty value, and only the
        // first empty field shows an error.
        if (TextUtils.isEmpty(phone)) {
            phoneText.setError("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            passwordText.setError("请输入密码");
            return;
        }
        // Stays disabled while the request is out; only onSignInFailed enables it again, because
        // on success the activity finishes.
        loginButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        presenter.signIn(phone, password, this);
    }

    /**
     * Saved sign-ins are a JSON SparseArray of "phone&password" under keys 0..n-1; the entry of
     * this phone is replaced, and its key becomes "SaveLastNum".
     */
    private void saveSignIn() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        SparseArray<String> list = null;
        // If the stored value parses to nothing, the null check below still gives an empty array.
        if (preference.contains("SaveSigInData2")) {
            list = gson.fromJson(preference.getString("SaveSigInData2", ""), new TypeToken<SparseArray<String>>() {}.getType());
        }
        if (list == null) {
            list = new SparseArray<>();
        }
        // A new phone gets the current size as its key, so with entries under 0, 1 and 2 it is
        // stored under 3.
        int index = list.size();
        for (int i = 0; i < list.size(); i++) {
            // Only the text before the first "&" is compared, so a changed password for a known
            // phone replaces that phone's entry under the same key.
            if (list.valueAt(i).split("&")[0].equals(phone)) {
                index = list.keyAt(i);
                break;
            }
        }
        // put on an existing key overwrites it; for example, a phone already stored under key 1
        // keeps key 1, and SaveLastNum becomes 1.
        list.put(index, phone + "&" + password);
        // Both values are written in one edit, so the list and SaveLastNum are saved together.
        preference.edit().putString("SaveSigInData2", gson.toJson(list)).putInt("SaveLastNum", index).apply();
    }

    @Override
    public void onSignInFailed(String msg) {
        loginButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        // A generic failure text is shown when the presenter gives no message.
        Snackbar.make(loginButton, TextUtils.isEmpty(msg) ? "登录失败" : msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onSignInSuccess(List<SignInResultData> user) {
        progressBar.setVisibility(View.GONE);
        // Called before MainActivity starts, while phone and password still hold the submitted
        // values.
        saveSignIn();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Lets a running transition finish before the activity closes.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops a late sign-in reply from reaching this finished screen.
        presenter.detachView();
    }
}
