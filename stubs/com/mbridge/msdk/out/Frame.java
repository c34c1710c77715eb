package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class Frame {
}
