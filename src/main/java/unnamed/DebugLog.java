/*
 * Logs debug text under the tag PMS; a null message is logged as the text null.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

    public static void log(String msg) {
        Log.d("PMS", String.valueOf(msg));
    }
}
