package com.sigmob.windad.natives;

import java.util.Map;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class WindNativeAdRequest {
    /**
     * All arguments are ignored here, unlike Sigmob's request, which carries them to the load.
     */
    public WindNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
    }
}
