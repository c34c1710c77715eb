package com.baidu.mobads.sdk.api;

import android.content.Context;
import standin.ads.StandInAds;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String reason);
        void onAdShow();
        void onAdClick();
        void playCompletion();
        void onAdSkip(float percentage);
        void onAdClose(float percentage);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onRewardVerify(boolean verified);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void load() {
        StandInAds.answer(listener::onAdLoaded, () -> listener.onAdFailed(StandInAds.NO_FILL_MESSAGE));
    }

    /** Shows full screen; the stand-in needs the Activity that the ad was created with. */
    public void show() {
        StandInAds.show(context, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClick();
            }

            @Override
            public void onClose(boolean completed) {
                // A completed play always gives onRewardVerify(true), and a skip reports a fixed
                // 0.5; the Baidu SDK reports the share actually played.
                if (completed) {
                    listener.playCompletion();
                    listener.onRewardVerify(true);
                }
                if (!completed) {
                    listener.onAdSkip(0.5f);
                }
                listener.onAdClose(completed ? 1f : 0.5f);
            }
        });
    }
}
