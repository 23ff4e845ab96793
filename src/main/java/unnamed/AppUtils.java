/*
 * Small static helpers over an Android Context: the installed version name, the device's
 * ANDROID_ID, whether all requested dangerous permissions are granted, an update flag in the
 * default preferences, and an address type code taken from AppUtils2.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;

public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            // A NameNotFoundException gives an empty string instead of an error.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when every dangerous permission the app's manifest asks for has been granted.
     */
    public static boolean hasPermissions(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // A manifest that requests no permissions has nothing to check, so the result is true.
            if (info.requestedPermissions == null) return true;
            for (String permission : info.requestedPermissions) {
                // Normal permissions are granted at install, so only dangerous ones are checked at
                // run time; the first missing one ends the loop with false.
                if (isDangerous(manager, permission)
                        && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the permissions count as not granted.
            return false;
        }
    }

    private static boolean isDangerous(PackageManager manager, String permission) {
        try {
            PermissionInfo info = manager.getPermissionInfo(permission, 0);
            // protectionLevel can carry extra flag bits; masking with PROTECTION_MASK_BASE keeps
            // only the base level, so those bits cannot hide a dangerous permission.
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            // A permission the system does not know counts as not dangerous and is skipped by
            // hasPermissions.
            return false;
        }
    }

    /**
     * Marks in the default preferences whether an app update is under way.
     */
    public static void setUpdateFlag(Context context, boolean updating) {
        // Written to the default preferences file, not the property_pref_file used by
        // AppPreferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("update_flag", updating).apply();
    }

    public static String getAddressTypeCode(AddressTypeEnum addressType) {
        return AppUtils2.getAddressTypeCode(addressType);
    }
}
