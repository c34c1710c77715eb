package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class Campaign {
    /** The stand-in has no icon. */
    public String getIconUrl() {
        return null;
    }

    /**
     * Fixed text here, where the SDK returns the campaign's own app name.
     */
    public String getAppName() {
        return "Ad";
    }

    public String getAppDesc() {
        return "Stand-in ad";
    }

    public String getAdCall() {
        return "Open";
    }
}
