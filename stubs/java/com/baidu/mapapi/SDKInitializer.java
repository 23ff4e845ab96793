package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's start-up: keeps the application context for BMapManager. */
public class SDKInitializer {
    public static void initialize(Context context) {
        // Only keeps the context; Baidu's initializer also starts its map engine.
        BMapManager.context = context.getApplicationContext();
    }
}
