/*
 * Single instance that logs each event, with a copy of its properties, under TAG at info level.
 * Errors are logged at warn level with their stack trace.
 */
package com.kunyu.lib.app_proxy.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics facade. No analytics service is part of this project: each event is written to the
 * log.
 */
public final class AnalyticsProxy {
    public static final String TAG = "Analytics";
    private static final AnalyticsProxy INSTANCE = new AnalyticsProxy();

    private AnalyticsProxy() {
    }

    public static AnalyticsProxy getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String event, Map<String, Object> props) {
        // A null map is logged as an empty one; the copy, not the caller's map, is printed.
        Map<String, Object> copy = props == null ? new HashMap<>() : new HashMap<>(props);
        Log.i(TAG, event + " " + copy);
    }

    public void reyunKeyEvent1(Map<String, Object> props) {
        record("reyun_key_event", props);
    }

    public void onThrowable(Throwable throwable) {
        Log.w(TAG, "analytics error", throwable);
    }
}
