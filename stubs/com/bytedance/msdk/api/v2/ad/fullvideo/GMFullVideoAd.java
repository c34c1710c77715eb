package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import standin.ads.StandInAds;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class GMFullVideoAd {
    private final Activity activity;
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    /**
     * The slot is ignored, and onFullVideoCached follows onFullVideoAdLoad at once, with no video
     * download between them as there is in the GroMore SDK.
     */
    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback loadCallback) {
        StandInAds.answer(() -> {
                loadCallback.onFullVideoAdLoad();
                loadCallback.onFullVideoCached();
            },
            () -> loadCallback.onFullVideoLoadFail(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity showActivity) {
        StandInAds.show(showActivity != null ? showActivity : activity, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onFullVideoAdShow();
            }

            @Override
            public void onClick() {
                listener.onFullVideoAdClick();
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    listener.onVideoComplete();
                }
                if (!completed) {
                    listener.onSkippedVideo();
                }
                listener.onFullVideoAdClosed();
            }
        });
    }
}
