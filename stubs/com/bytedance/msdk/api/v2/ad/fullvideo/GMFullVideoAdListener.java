package com.bytedance.msdk.api.v2.ad.fullvideo;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface GMFullVideoAdListener {
    void onFullVideoAdShow();
    void onFullVideoAdClick();
    void onFullVideoAdClosed();
    void onVideoComplete();
    void onSkippedVideo();
}
