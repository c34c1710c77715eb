package com.bytedance.msdk.api.v2;

import android.content.Context;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public final class GMMediationAdSdk {
    private static GMAdConfig config;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    /** The mediation config counts as loaded once the SDK is initialised. */
    public static boolean configLoadSuccess() {
        return config != null;
    }

    /**
     * A callback registered before initialize is dropped and is never called later.
     */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoadSuccess()) {
            callback.configLoad();
        }
    }
}
