package com.bytedance.applog;

import java.util.UUID;

/**
 * Stand-in for the Bytedance AppLog analytics SDK's entry class (obfuscated names as the app calls them; the
 * SDK is not served by any registry). {@link #OooOO0O()} gives this install's device id: made once per process
 * here, since no analytics server assigns one.
 */
public class OooO00o {
    private static String deviceId;

    public static synchronized String OooOO0O() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }
}
