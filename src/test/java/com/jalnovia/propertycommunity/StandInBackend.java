package com.jalnovia.propertycommunity;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server (stubs/server), started once for the test JVM on a free port of this
 * machine; the app reaches it through the pms.base.url setting. Tests call {@link #start()}
 * before the application is created (in a static initializer or @BeforeClass).
 */
public final class StandInBackend {
    private static String url;

    /**
     * Synchronized so that concurrent first calls cannot start two servers. If the start throws,
     * url stays null and a later call tries again.
     */
    public static synchronized String start() {
        if (url == null) {
            try {
                // Port 0 lets the operating system pick any free port, and the real port is read
                // back from the bound address.
                int port = standin.Server.start("stubs/server/seed.json", "127.0.0.1", 0).getAddress().getPort();
                url = "http://127.0.0.1:" + port + "/";
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("pms.base.url", url);
        }
        return url;
    }

    /**
     * Runs the main looper until the condition holds: replies arrive on other threads. A condition
     * that throws (a view or list not there yet) counts as not met.
     */
    public static void await(Callable<Boolean> condition) {
        // The deadline is 10,000 ms with a 20 ms sleep per round, so the condition is evaluated at
        // most about 500 times.
        long end = System.currentTimeMillis() + 10000;
        Throwable last = null;
        while (System.currentTimeMillis() < end) {
            // Idling before each check runs callbacks that other threads posted to the main
            // thread, such as view updates from network replies.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception | AssertionError e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Attaches the last exception or assertion the condition threw, so a timeout shows why the
        // condition kept failing.
        throw new AssertionError("condition not met in 10 s", last);
    }
}
