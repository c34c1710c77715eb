package com.mbridge.msdk;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public final class MBridgeConstans {
    public static final String PLACEMENT_ID = "placement_id";

    private MBridgeConstans() {
    }
}
