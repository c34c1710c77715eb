package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface ExpressInterstitialListener {
    void onNoAd(int code, String msg);
    void onADLoaded();
    void onAdFailed(int code, String msg);
    void onADExposed();
    void onADExposureFailed();
    void onAdClick();
    void onAdClose();
    void onVideoDownloadSuccess();
    void onVideoDownloadFailed();
    void onLpClosed();
}
