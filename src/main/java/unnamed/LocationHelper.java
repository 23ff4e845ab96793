/*
 * Keeps one static LocationClient for the whole app. init must come first, since every other call
 * does nothing while the client is null.
 */
package unnamed;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/** One location client for the screens that need a fix: init, listen, start, stop, release. */
public class LocationHelper {
    private static LocationClient client;

    public static void init(Context context) {
        // The application context is kept so the shared client holds no activity; later init calls
        // reuse the first client.
        if (client == null) client = new LocationClient(context.getApplicationContext());
    }

    public static LocationClient getClient() {
        return client;
    }

    public static void setListener(BDLocationListener listener) {
        if (client != null) client.registerLocationListener(listener);
    }

    public static void removeListener(BDLocationListener listener) {
        if (client != null) client.unRegisterLocationListener(listener);
    }

    public static void start() {
        if (client != null) client.start();
    }

    public static void stop() {
        if (client != null) client.stop();
    }

    public static void release() {
        stop();
        // After release, getClient returns null until init builds a new client.
        client = null;
    }
}
