package com.jalnovia.propertycommunity.ui.helpcenter;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.helpcenter.CommonProblemData;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;
import unnamed.AppRepository;
import unnamed.Logger;

/**
 * Creates the staff member's help-desk account, so that the help center can sign in with it.
 * An account that already exists is answered with an error code, which is only logged.
 */
public class HelpCenterIntentService extends IntentService {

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
            Response<CommonProblemData> response = repository.createKf5User().execute();
            CommonProblemData body = response.body();
            Logger.log("createKf5User %s %s", response.code(), body == null ? "" : body.message);
        } catch (IOException e) {
            Logger.log("createKf5User error %s", e.getMessage());
        }
    }
}
