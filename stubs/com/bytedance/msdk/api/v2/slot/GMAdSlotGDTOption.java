package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class GMAdSlotGDTOption {
    public static class Builder {
        public Builder setDownAPPConfirmPolicy(int policy) { return this; }
        public GMAdSlotGDTOption build() { return new GMAdSlotGDTOption(); }
    }
}
