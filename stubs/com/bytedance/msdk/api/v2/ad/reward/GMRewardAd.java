package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import standin.ads.StandInAds;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class GMRewardAd {
    private final Activity activity;
    private GMRewardedAdListener listener;

    /**
     * The ad unit id is ignored, unlike the GroMore SDK, which loads ads for that unit.
     */
    public GMRewardAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback loadCallback) {
        StandInAds.answer(() -> {
                loadCallback.onRewardVideoAdLoad();
                loadCallback.onRewardVideoCached();
            },
            () -> loadCallback.onRewardVideoLoadFail(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }

    public void setRewardedAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity showActivity) {
        StandInAds.show(showActivity != null ? showActivity : activity, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onRewardedAdShow();
            }

            @Override
            public void onClick() {
                listener.onRewardClick();
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    listener.onRewardVerify();
                }
                if (!completed) {
                    listener.onSkippedVideo();
                }
                listener.onRewardedAdClosed();
            }
        });
    }
}
