/*
 * Reads the push extras and branches on the intent action: only the received and opened actions do
 * anything, and any other push broadcast falls through untouched. The extra string and
 * notification id are needed by both branches, so they are read before the branch.
 */
package com.jalnovia.propertycommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import unnamed.AppUtils2;

/**
 * Receives the push service's notifications: an arrived one is stored as an unread message and
 * announced to open screens; an opened one is marked read and opens the screen its code names.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Intents without extras carry no push data; returning early keeps the getString and
        // getInt calls below off a null bundle.
        if (bundle == null) {
            return;
        }
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // getInt gives 0 when the id is absent.
        int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            AppUtils2.saveAndBroadcastPushMessage(context, extra, bundle.getString(JPushInterface.EXTRA_ALERT), notificationId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Marks the message read before opening its target, so it is no longer counted as
            // unread by the time the new screen shows.
            AppUtils2.markPushChecked(context, extra, notificationId);
            AppUtils2.jumpToPushTarget(context, extra, true);
        }
    }
}
