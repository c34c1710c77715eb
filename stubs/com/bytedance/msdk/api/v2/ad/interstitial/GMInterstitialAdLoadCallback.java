package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface GMInterstitialAdLoadCallback {
    void onInterstitialLoad();
    void onInterstitialLoadFail(AdError adError);
}
