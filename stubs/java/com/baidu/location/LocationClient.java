package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client: there is no device location here. start() hands
 * every registered listener one fix, on the main thread, whose coordinates come from the settings
 * "location.latitude" and "location.longitude" (Java system properties) and whose address is
 * "location.address".
 */
public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Delivers one fix from system properties with fixed fallbacks. The Baidu client locates the
     * device and keeps reporting at its set interval.
     */
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation fix = new BDLocation(
                        Double.parseDouble(System.getProperty("location.latitude", "22.5431")),
                        Double.parseDouble(System.getProperty("location.longitude", "114.0579")),
                        System.getProperty("location.address", "深圳市福田区"));
                for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
