package dl.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics service the screens report to (not rebuilt): logs each event.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void track(String event) {
        Log.d(TAG, event);
    }
}
