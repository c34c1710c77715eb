package dl.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.kunyu.lib.app_proxy.app.AppProxy;

/** Location services: whether they are on, and the system screen that turns them on. */
public final class LocationHelper {

    private LocationHelper() {
    }

    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) AppProxy.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static void openLocationSettings(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
