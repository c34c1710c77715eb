package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface InterstitialListener {
    void onInterstitialLoadSuccess(MBridgeIds ids);
    void onInterstitialLoadFail(MBridgeIds ids, String message);
    void onInterstitialShowSuccess(MBridgeIds ids);
    void onInterstitialShowFail(MBridgeIds ids, String message);
    void onInterstitialClosed(MBridgeIds ids);
    void onInterstitialAdClick(MBridgeIds ids);
}
