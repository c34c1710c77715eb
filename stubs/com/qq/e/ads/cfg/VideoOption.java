package com.qq.e.ads.cfg;

/** Stand-in for the Tencent GDT SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class VideoOption {
    public static class Builder {
        /**
         * These setters ignore their arguments and build gives an empty option, where the SDK
         * keeps the chosen settings.
         */
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
