package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface SplashInteractionListener {
    void onADLoaded();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
