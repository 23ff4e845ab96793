/*
 * Wraps android.util.Log with printf-style helpers that all go through format and log under the
 * shared tag, except when debug sees a tag-and-message pair.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging through android.util.Log. A message with arguments is a String.format pattern; a
 * pattern without '%' and a single argument is a tag and its message.
 */
public class Logger {

    private static final String TAG = "PMS";

    static String format(String msg, Object... args) {
        // With no arguments the message is returned unformatted, so a literal '%' in it is kept as
        // is; a null message becomes "null".
        if (args == null || args.length == 0) return String.valueOf(msg);
        return String.format(msg, args);
    }

    public static void log(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void debug(String msg, Object... args) {
        // For example, debug("Sync", 3) logs "3" under tag Sync, while debug("count %d", 3) logs
        // "count 3" under the shared tag.
        if (args.length == 1 && msg != null && !msg.contains("%")) {
            Log.d(msg, String.valueOf(args[0]));
        } else {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void info(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void e(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public static void error(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public static void section(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
