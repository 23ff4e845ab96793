/*
 * Compares the running device's SDK_INT with a given API level.
 */
package unnamed;

import android.os.Build;

/** Checks of the device's Android API level. */
public class VersionUtils {

    public static boolean isAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }
}
