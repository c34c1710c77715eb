package com.sigmob.windad;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class WindAds {
    private static final WindAds SHARED = new WindAds();

    public static WindAds sharedAds() {
        return SHARED;
    }

    /** The stand-in needs no start-up. */
    public boolean isInit() {
        // Always true here, while Sigmob's reports whether the SDK was started.
        return true;
    }
}
