/*
 * Classifies the running Android build as EMUI, MIUI, FLYME or OTHER by probing system property
 * keys through SystemProperties. The checks run in that fixed order, so the first family that
 * matches wins.
 */
package com.jalnovia.propertycommunity.utils;

import android.text.TextUtils;

import java.io.IOException;

import unnamed.SystemProperties;

public class OSUtils {


    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";

    /**
     * The result starts as OTHER and stays there when no key matches or when reading the
     * properties throws IOException, which is only printed.
     */
    public static ROM_TYPE getRomType() {
        ROM_TYPE result = ROM_TYPE.OTHER;
        try {
            SystemProperties systemProperties = SystemProperties.getInstance();
            if (systemProperties.contains("ro.build.version.emui") ||
                    systemProperties.contains("ro.build.hw_emui_api_level")) {
                result = ROM_TYPE.EMUI;
            } else if (systemProperties.contains("ro.miui.ui.version.code") ||
                    systemProperties.contains("ro.miui.ui.version.name") ||
                    systemProperties.contains(KEY_VERSION_MIUI) ||
                    systemProperties.contains("ro.miui.internal.storage")) {
                result = ROM_TYPE.MIUI;
            } else if (systemProperties.contains("persist.sys.use.flyme.icon") ||
                    systemProperties.contains("ro.meizu.setupwizard.flyme") ||
                    systemProperties.contains("ro.flyme.published")) {
                result = ROM_TYPE.FLYME;
            } else if (systemProperties.contains("ro.build.display.id")) {
                String buildExtra = systemProperties.get("ro.build.display.id");
                if (!TextUtils.isEmpty(buildExtra) && buildExtra.contains("Flyme")) {
                    result = ROM_TYPE.FLYME;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Values returned by getRomType; OTHER covers every build that has none of the probed keys.
     */
    public enum ROM_TYPE {
        MIUI,
        FLYME,
        EMUI,
        OTHER
    }
}
