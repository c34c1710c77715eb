package com.huawei.hms.push;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the HMS Push Kit messaging client (the push SDK is not served by any registry).
 * Keeps the topics subscribed in this process and logs the auto-init switch and each new topic
 * under the tag {@link #TAG}; nothing leaves the device.
 */
public class HmsMessaging {
    public static final String TAG = "HmsMessaging";
    private static HmsMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        Log.i(TAG, "auto init " + (enabled ? "enabled" : "disabled"));
    }

    /**
     * Only records the topic locally, unlike HMS Push Kit, which subscribes on the push server and
     * returns a Task.
     */
    public void subscribe(String topic) {
        if (topics.add(topic)) {
            Log.i(TAG, "subscribed to topic " + topic);
        }
    }
}
