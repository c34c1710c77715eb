package com.bytedance.msdk.api.v2.ad.reward;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface GMRewardedAdListener {
    void onRewardedAdShow();
    void onRewardClick();
    void onRewardedAdClosed();
    void onRewardVerify();
    void onSkippedVideo();
}
