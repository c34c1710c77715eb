package com.sigmob.windad.rewardedVideo;

import java.util.Map;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class WindRewardAdRequest {
    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
    }
}
