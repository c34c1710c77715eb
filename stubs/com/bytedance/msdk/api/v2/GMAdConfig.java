package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class GMAdConfig {
    public static class Builder {
        /**
         * All settings are dropped, and build() returns an empty config.
         */
        public Builder setAppId(String appId) { return this; }
        public Builder setAppName(String appName) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setOpenAdnTest(boolean open) { return this; }
        public Builder setPangleOption(GMPangleOption option) { return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig config) { return this; }
        public GMAdConfig build() { return new GMAdConfig(); }
    }
}
