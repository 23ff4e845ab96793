package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK: gives the application context that SDKInitializer was given. */
public class BMapManager {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
