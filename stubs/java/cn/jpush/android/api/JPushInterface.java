package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in for the JPush push service, which can't be had here: it keeps the alias and tags the
 * app sets and answers the callback with 0 (accepted) on the main thread. No pushes arrive; the
 * action and extra names are the ones a push receiver listens for.
 */
public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "jpush.stand-in.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "jpush.stand-in.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "jpush.extra.EXTRA";
    public static final String EXTRA_ALERT = "jpush.extra.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "jpush.extra.NOTIFICATION_ID";

    private static String alias;
    private static Set<String> tags;

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        // Only stores the values and always answers 0; the JPush SDK sends them to its service and
        // can answer with error codes.
        alias = newAlias;
        tags = newTags;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
