package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface MBSplashLoadListener {
    void onLoadFailed(MBridgeIds ids, String message, int requestType);

    void onLoadSuccessed(MBridgeIds ids, int requestType);

    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
