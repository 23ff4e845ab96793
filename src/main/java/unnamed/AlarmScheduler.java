/*
 * Schedules and cancels a repeating wall-clock alarm that broadcasts to AlarmTimeReceiver every
 * intervalMillis milliseconds, with the first broadcast due at once. startAlarm and cancelAlarm
 * both get their PendingIntent from buildAlarmIntent, so cancel matches the alarm that start set.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jalnovia.propertycommunity.receiver.AlarmTimeReceiver;

public class AlarmScheduler {

    public static AlarmScheduler instance = new AlarmScheduler();

    public static AlarmScheduler getInstance(){
        return instance;
    }

    /**
     * Repeat period in milliseconds, here thirty seconds; it is read only inside startAlarm, so a
     * change takes effect on the next start.
     */
    public static int intervalMillis = 30000;

    public void startAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC fires by wall-clock time and does not wake a sleeping device.
        manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), intervalMillis, buildAlarmIntent(context));
    }

    public void cancelAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(buildAlarmIntent(context));
    }

    public PendingIntent buildAlarmIntent(Context context){
        Intent intent = new Intent(context, AlarmTimeReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            // This flag lets the broadcast reach the app while it is in the stopped state; the
            // flag exists from API 12 on, hence the version check.
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        // The fixed action and request code 0 make every built intent equal under PendingIntent
        // matching, which cancelAlarm relies on to find the alarm.
        intent.setAction("repeating");
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}
