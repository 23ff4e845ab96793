/*
 * Each start queues one run of onHandleIntent on the IntentService worker thread. That run makes a
 * blocking request. If the body's error is 0, it stores the returned user token and name in the
 * repository's session. After the attempt it broadcasts ACTION_DONE locally, including when the
 * request threw an IOException. The repository is injected in onCreate, which runs before any
 * intent is handled.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.helpcenter.CommonProblemData;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;
import unnamed.AppRepository;
import unnamed.Logger;

/**
 * Creates the staff member's help-desk account and keeps its token, then tells the help center
 * (ACTION_DONE) that it can sign in. An account that already exists is answered with an error
 * code, which is only logged.
 */
public class HelpCenterIntentService extends IntentService {

    public static final String ACTION_DONE = "HelpCenterIntentService.done";

    @Inject
    public AppRepository repository;

    public HelpCenterIntentService() {
        super("HelpCenterIntentService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, HelpCenterIntentService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TCApplication.get(this).getComponent().injectHelpCenterService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // execute() blocks, which is acceptable because onHandleIntent runs off the main
            // thread.
            Response<CommonProblemData> response = repository.createKf5User().execute();
            CommonProblemData body = response.body();
            // For unsuccessful responses Retrofit's body() is null, so the log falls back to an
            // empty message.
            Logger.log("createKf5User %s %s", response.code(), body == null ? "" : body.message);
            // Only error 0 counts as success. Any other code, and a null body, leave the stored
            // session unchanged.
            if (body != null && body.error == 0) {
                repository.getSession().setUserToken(body.data.user.get("userToken"));
                repository.getSession().setUserName(body.data.user.get("userName"));
            }
        } catch (IOException e) {
            Logger.log("createKf5User error %s", e.getMessage());
        }
        // Placed after the try/catch so listeners are told the attempt is over even when the
        // request threw an IOException.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_DONE));
    }
}
