package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface GMNativeAdListener {
    void onAdShow();
    void onAdClick();
    void onAdClose();
}
