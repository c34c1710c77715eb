package com.sigmob.windad.Splash;

import java.util.Map;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class WindSplashAdRequest {
    /**
     * The arguments and both setters below are ignored here, unlike Sigmob's request.
     */
    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
    }

    public void setDisableAutoHideAd(boolean disable) {
    }

    public void setFetchDelay(int seconds) {
    }
}
