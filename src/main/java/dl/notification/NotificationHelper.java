/*
 * Turns on the weather notification setting in PrefsStore once notifications are allowed. The
 * activity is not read, and SharedPreferences.apply saves the change to disk in the background.
 */
package dl.notification;

import android.app.Activity;

import com.b.common.manager.SettingManager;

import dl.prefs.PrefsStore;

/** The app's side of its notifications. */
public class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /** The user has just allowed the app's notifications: the app's own notification switches turn on with them. */
    public void onNotificationsEnabled(Activity activity) {
        PrefsStore.putBoolean(SettingManager.KEY_WEATHER_NOTIFICATION, true);
    }
}
