package com.mbridge.msdk.out;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static class MBridgeSDK {
        /** The activity the SDK's download dialogs would show over; the stand-in shows none. */
        public void updateDialogWeakActivity(WeakReference<Activity> activity) {
        }
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
