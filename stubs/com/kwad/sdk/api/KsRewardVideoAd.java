package com.kwad.sdk.api;

import android.app.Activity;
import standin.ads.StandInAds;

/** Stand-in for the Kuaishou SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int sdkDegree, int serverDegree);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** @param playConfig unused by the stand-in */
    public void showRewardVideoAd(Activity activity, Object playConfig) {
        StandInAds.show(activity, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onVideoPlayStart();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    listener.onRewardVerify();
                }
                if (!completed) {
                    // Reports a play duration of 0, where the SDK passes how long the video
                    // actually played.
                    listener.onVideoSkipToEnd(0);
                }
                listener.onPageDismiss();
            }
        });
    }
}
