/*
 * Keeps one Context in a public static field, which is null until something assigns it.
 */
package dl.common;

import android.content.Context;

/** Application context, set by the Application at start. */
public final class AppContextHolder {

    public static Context context;

    private AppContextHolder() {
    }
}
