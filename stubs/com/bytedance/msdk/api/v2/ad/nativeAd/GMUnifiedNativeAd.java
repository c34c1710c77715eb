package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import standin.ads.StandInAds;
import java.util.Collections;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class GMUnifiedNativeAd {
    private final Context context;

    /**
     * The ad unit id is ignored; the GroMore SDK loads ads for that unit.
     */
    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        StandInAds.answer(() -> callback.onAdLoaded(Collections.singletonList(new GMNativeAd(context))),
                () -> callback.onAdLoadedFail(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }
}
