package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the HMS Push Kit messaging service base class (the push SDK is not served by any
 * registry). The push system delivers its events to the app's subclass by starting it with
 * {@link #ACTION_MESSAGING_EVENT}: a new token or a received message, which this base hands to
 * {@link #onNewToken(String)} and {@link #onMessageReceived(RemoteMessage)}.
 */
public abstract class HmsMessageService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_EVENT = "event";
    public static final String EVENT_NEW_TOKEN = "new_token";
    public static final String EVENT_MESSAGE = "message";
    /** String: the new token, for {@link #EVENT_NEW_TOKEN}. */
    public static final String EXTRA_TOKEN = "token";
    /** Bundle: the message (see {@link RemoteMessage}), for {@link #EVENT_MESSAGE}; absent: no message. */
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            String event = intent.getStringExtra(EXTRA_EVENT);
            if (EVENT_NEW_TOKEN.equals(event)) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else if (EVENT_MESSAGE.equals(event)) {
                Bundle message = intent.getBundleExtra(EXTRA_MESSAGE);
                onMessageReceived(message == null ? null : new RemoteMessage(message));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
