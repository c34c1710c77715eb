package com.sigmob.windad.rewardedVideo;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class WindRewardInfo {
    private final boolean complete;

    public WindRewardInfo(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
