/*
 * Wraps android.util.Log: log writes at info, debug at debug, and logError at error with the
 * throwable's stack trace. The three-argument log takes a priority such as Log.WARN.
 */
package dl.log;

import android.util.Log;

/** Debug log of the app and its ad layer. */
public final class DebugLogger {

    private DebugLogger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg, int priority) {
        Log.println(priority, tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
