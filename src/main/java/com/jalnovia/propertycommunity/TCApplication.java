/*
 * Sets up the map SDK, the dependency component and a location client when the process starts, and
 * exposes them to the rest of the app through static lookups on any Context. Location fixes arrive
 * through the registered listener and overwrite the public latitude and longitude fields.
 * startLocation and stopLocation start and stop the client that feeds that listener.
 */
package com.jalnovia.propertycommunity;

import android.app.Application;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;

/**
 * The application: builds the app component before any screen asks for it, and keeps the last
 * location fix for the sign-in screens.
 */
public class TCApplication extends Application {

    private AppComponent appComponent;
    private LocationClient locationClient;

    /**
     * Last fix; 0 until the first one arrives.
     */
    public double longitude;
    public double latitude;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, before the component and the location client are created.
        SDKInitializer.initialize(this);
        // Built once per process. The three component getters below all return this same instance,
        // so onCreate must have run before any of them is used.
        appComponent = AppComponentImpl.create(this);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored, so the fields keep their previous values, or 0 before the
                // first fix.
                if (location == null) {
                    return;
                }
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        });
    }

    /**
     * Works from any Context because it goes through the application context. The cast throws
     * ClassCastException if the application context is of another class.
     */
    public static TCApplication get(Context context) {
        return (TCApplication) context.getApplicationContext();
    }

    /**
     * Same as get, as is from below.
     */
    public static TCApplication getInstance(Context context) {
        return get(context);
    }

    public static TCApplication from(Context context) {
        return get(context);
    }

    public AppComponent getComponent() {
        return appComponent;
    }

    public AppComponent getApplicationComponent() {
        return appComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Needs onCreate to have run, since locationClient is created there.
     */
    public void startLocation() {
        locationClient.start();
    }

    public void stopLocation() {
        locationClient.stop();
    }
}
