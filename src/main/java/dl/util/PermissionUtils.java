/*
 * Checks runtime permission groups and the system location switch, and sends the user to the
 * location settings page from either a fragment or an activity. Only the fragment path asks for a
 * result, under REQUEST_LOCATION_SETTINGS.
 */
package dl.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;

import com.kunyu.lib.app_proxy.app.AppProxy;

/** Runtime permissions and the device's location switch. */
public final class PermissionUtils {

    public static final String[] LOCATION_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Request code of the system location settings, answered in the opener's onActivityResult. */
    public static final int REQUEST_LOCATION_SETTINGS = 103;

    private PermissionUtils() {
    }

    /**
     * True only if every permission in the array is granted; it stops at the first one not
     * granted, and an empty array gives true.
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLocationEnabled() {
        // Uses the app-wide context from AppProxy rather than a caller's, so it needs no argument;
        // a missing location service counts as location off.
        LocationManager manager = (LocationManager) AppProxy.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /** Opens the system location settings for a result, delivered to the fragment itself. */
    public static void openLocationSettings(Fragment fragment) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
    }

    /** Opens the system location settings from an activity (the Wi-Fi page's location-off dialog). */
    public static void openLocationSettings(Activity activity) {
        // Started without a result, so the opening activity learns of a change only by calling
        // isLocationEnabled again, for example when it resumes.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
