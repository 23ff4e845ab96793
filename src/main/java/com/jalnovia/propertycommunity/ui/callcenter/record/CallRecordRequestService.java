/*
 * Uploads stored call records in the background. start queues an intent, and onCreate takes the
 * repository and the preferences from the application component. onHandleIntent then runs on the
 * service's worker thread: it checks the network setting, drains the repository's sync results and
 * logs each one.
 */
package com.jalnovia.propertycommunity.ui.callcenter.record;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnovia.propertycommunity.TCApplication;

import java.util.Iterator;

import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.Logger;

/**
 * Uploads the call records kept on the phone, one request per record. With "upload over wifi only"
 * switched on in the call-centre settings, nothing is sent on another network.
 */
public class CallRecordRequestService extends IntentService {

    private AppRepository repository;
    private AppPreferences preferences;

    public CallRecordRequestService() {
        super("CallRecordRequestService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, CallRecordRequestService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent component = TCApplication.get(this).getComponent();
        component.injectCallRecordService(this);
        repository = component.getRepository();
        preferences = component.getPreferenceStore();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // With the wifi-only setting on, having no active network or a non-wifi one ends the run
        // before anything is sent.
        if (preferences.isWifiUploadState()) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
                return;
            }
        }
        try {
            // Blocking is acceptable because IntentService runs this off the main thread; each
            // element the sync emits is logged as it arrives.
            Iterator<Boolean> results = repository.syncPhoneRecords().toBlocking().getIterator();
            while (results.hasNext()) {
                Logger.log("call record uploaded: %s", results.next());
            }
        } catch (RuntimeException e) {
            Logger.log("call record upload failed: %s", e.getMessage());
        }
    }
}
