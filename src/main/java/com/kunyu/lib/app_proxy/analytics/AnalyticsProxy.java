package com.kunyu.lib.app_proxy.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics facade. No analytics service is part of this project: each event is written to the
 * log and kept, in order, for the life of the process (the most recent MAX_EVENTS).
 */
public final class AnalyticsProxy {
    public static final String TAG = "Analytics";
    private static final int MAX_EVENTS = 500;
    private static final AnalyticsProxy INSTANCE = new AnalyticsProxy();

    private final List<Event> events = new ArrayList<>();

    private AnalyticsProxy() {
    }

    public static AnalyticsProxy getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String event, Map<String, Object> props) {
        Map<String, Object> copy = props == null ? new HashMap<>() : new HashMap<>(props);
        Log.i(TAG, event + " " + copy);
        events.add(new Event(event, copy));
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    public void reyunKeyEvent1(Map<String, Object> props) {
        record("reyun_key_event", props);
    }

    public void onThrowable(Throwable throwable) {
        Log.w(TAG, "analytics error", throwable);
    }

    /** The events recorded so far, oldest first. */
    public synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static final class Event {
        public final String name;
        public final Map<String, Object> props;

        Event(String name, Map<String, Object> props) {
            this.name = name;
            this.props = props;
        }
    }
}
