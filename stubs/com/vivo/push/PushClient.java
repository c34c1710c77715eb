package com.vivo.push;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Stand-in for the Vivo push client (the push SDK is not served by any registry). Push is supported
 * on Vivo devices only; the client must be initialized before push can be turned on. Each step is
 * logged under the tag {@link #TAG}; nothing leaves the device.
 */
public class PushClient {
    public static final String TAG = "VivoPush";
    private static PushClient instance;

    private boolean initialized;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void initialize() {
        initialized = true;
        Log.i(TAG, "client initialized");
    }

    /** Answers 0 when push was turned on, 1 when the client was not initialized or push is unsupported. */
    public void turnOnPush(IPushActionListener listener) {
        boolean on = initialized && isSupport();
        Log.i(TAG, "push " + (on ? "on" : "not turned on"));
        // The answer comes at once with no network call, unlike the Vivo client.
        listener.onStateChanged(on ? 0 : 1);
    }
}
