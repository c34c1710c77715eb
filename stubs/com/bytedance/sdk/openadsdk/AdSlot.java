package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class AdSlot {
    public static class Builder {
        /**
         * The code id is ignored; the Pangle SDK loads the ad unit it names.
         */
        public Builder setCodeId(String codeId) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setDownloadType(int type) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
