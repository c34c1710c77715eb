package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class KsScene {
    /**
     * Both fields are private with no getter, so nothing in this stub reads them, unlike the
     * Kuaishou SDK, where the position id and ad count shape the load request.
     */
    private final long posId;
    private int adNum = 1;

    KsScene(long posId) {
        this.posId = posId;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.setAdNum(adNum);
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
