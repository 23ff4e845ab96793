/*
 * Holds only a static helper, and the private constructor keeps it from being instantiated. The
 * helper sets the start scale at once, so a call replays the pop even on a view already shown.
 */
package com.jalnovia.propertycommunity.ui.views.radarview.util;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Small view animations.
 */
public class AnimeUtil {

    private AnimeUtil() {
    }

    /**
     * Pops the view in: it grows from nothing to full size, overshooting a little.
     */
    public static void animate(View view, int duration) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(duration)
                .setInterpolator(new OvershootInterpolator()).start();
    }
}
