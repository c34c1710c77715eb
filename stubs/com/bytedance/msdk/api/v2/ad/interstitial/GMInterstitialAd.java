package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import standin.ads.StandInAds;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class GMInterstitialAd {
    private final Activity activity;
    private GMInterstitialAdListener listener;

    /**
     * The ad unit id is ignored, unlike the GroMore SDK, which loads ads for that unit.
     */
    public GMInterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback loadCallback) {
        StandInAds.answer(() -> {
                loadCallback.onInterstitialLoad();
            },
            () -> loadCallback.onInterstitialLoadFail(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }

    public void setInterstitialAdListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity showActivity) {
        StandInAds.show(showActivity != null ? showActivity : activity, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onInterstitialShow();
            }

            @Override
            public void onClick() {
                listener.onInterstitialAdClick();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onInterstitialClosed();
            }
        });
    }
}
