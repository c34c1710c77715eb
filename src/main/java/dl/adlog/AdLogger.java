/*
 * Writes an ad position's events and impressions to the info log under one tag, with the position
 * after a fixed word.
 */
package dl.adlog;

import dl.log.DebugLogger;

/** Log of an ad position's requests, failures and impressions. */
public final class AdLogger {

    private static final String TAG = "AdLogger";

    private AdLogger() {
    }

    public static void logEvent(String adPosition) {
        DebugLogger.log(TAG, "event " + adPosition);
    }

    public static void logImpression(String adPosition) {
        DebugLogger.log(TAG, "impression " + adPosition);
    }
}
