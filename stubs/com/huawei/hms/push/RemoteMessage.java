package com.huawei.hms.push;

import android.os.Bundle;

/**
 * Stand-in for the HMS Push Kit message (the push SDK is not served by any registry): a data
 * payload ({@link #KEY_DATA}) and an optional notification part ({@link #KEY_TITLE}, {@link #KEY_BODY}).
 */
public class RemoteMessage {
    public static final String KEY_DATA = "data";
    public static final String KEY_TITLE = "title";
    public static final String KEY_BODY = "body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getData() {
        return bundle.getString(KEY_DATA);
    }

    /** The notification part, or null when the message carries none. */
    public Notification getNotification() {
        if (!bundle.containsKey(KEY_TITLE) && !bundle.containsKey(KEY_BODY)) {
            return null;
        }
        return new Notification(bundle.getString(KEY_TITLE), bundle.getString(KEY_BODY));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
