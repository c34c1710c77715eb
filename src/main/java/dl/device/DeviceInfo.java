/*
 * Reads the Android id from the secure settings on every call through the AppProxy context's
 * content resolver; nothing is cached.
 */
package dl.device;

import android.provider.Settings;

import com.kunyu.lib.app_proxy.app.AppProxy;

/** This device's identity. */
public final class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** The device's Android id; null when the system gives none. */
    public String getId() {
        return Settings.Secure.getString(AppProxy.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
