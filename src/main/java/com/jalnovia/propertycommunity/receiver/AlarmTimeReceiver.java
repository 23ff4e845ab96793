/*
 * Filters by action: any broadcast whose action is not exactly "repeating" is ignored, and a null
 * action also fails the equals test without throwing.
 */
package com.jalnovia.propertycommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnovia.propertycommunity.data.SyncIntentService;

/**
 * Receives AlarmScheduler's repeating alarm and starts a background sync each time.
 */
public class AlarmTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("repeating".equals(intent.getAction())) {
            SyncIntentService.start(context);
        }
    }
}
