/*
 * Static fields that stay null until start-up code assigns them.
 */
package unnamed;

/**
 * Device and app facts filled in at start.
 */
public class AppInfo {
    public static String deviceId;
    public static String osVersion;
    public static String appVersion;
}
