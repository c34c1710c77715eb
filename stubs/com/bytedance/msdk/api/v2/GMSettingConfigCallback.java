package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface GMSettingConfigCallback {
    void configLoad();
}
