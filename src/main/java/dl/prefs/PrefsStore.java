/*
 * Every call fetches the default SharedPreferences of the AppProxy context again. Reads go through
 * get, which takes the value from getAll and returns it only if it already has the requested type.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package dl.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.kunyu.lib.app_proxy.app.AppProxy;

/**
 * The app's key-value store over the default SharedPreferences. A key may have been written with another
 * type than the one read: the reader then gets its default.
 */
public final class PrefsStore {

    private static final PrefsStore INSTANCE = new PrefsStore();

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppProxy.getContext());
    }

    private static <T> T get(String key, Class<T> type, T def) {
        Object value = prefs().getAll().get(key);
        // A missing key gives null, which isInstance rejects, so the default comes back. An int
        // stored under a key that is read with getLong also gives 0L, where
        // SharedPreferences.getLong would throw a ClassCastException.
        return type.isInstance(value) ? type.cast(value) : def;
    }

    public static String getString(String key) {
        return get(key, String.class, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return get(key, Boolean.class, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return get(key, Integer.class, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return get(key, Long.class, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
