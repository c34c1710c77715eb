package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
