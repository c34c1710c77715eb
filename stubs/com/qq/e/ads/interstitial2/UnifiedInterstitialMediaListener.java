package com.qq.e.ads.interstitial2;

/** Stand-in for the Tencent GDT SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface UnifiedInterstitialMediaListener {
    void onVideoComplete();
}
