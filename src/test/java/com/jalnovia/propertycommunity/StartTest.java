package com.jalnovia.propertycommunity;

import android.content.Intent;
import android.widget.EditText;

import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.signin.LoginActivity;
import com.jalnovia.propertycommunity.ui.splash.SplashScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts: splash, sign-in against the server, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Test
    public void signInOpensHome() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.login_password)).setText("123456");
        activity.findViewById(R.id.login_btn).performClick();
        await(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());
        AppPreferences session = new AppPreferences(activity);
        assertTrue(session.isLogin());
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void splashStarts() {
        Robolectric.buildActivity(SplashScreen.class).setup();
    }
}
