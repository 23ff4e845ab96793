/*
 * All three methods are the same: each passes the message and arguments to Logger.format and
 * writes the result at debug level under the tag PMS.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging through android.util.Log; a message with arguments is a String.format pattern.
 */
public class AppLogger {

    private static final String TAG = "PMS";

    public static void log(String msg, Object... args) {
        Log.d(TAG, Logger.format(msg, args));
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, Logger.format(msg, args));
    }

    public static void debug(String msg, Object... args) {
        Log.d(TAG, Logger.format(msg, args));
    }
}
