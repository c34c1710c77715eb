package com.kwad.sdk.api;

import android.app.Activity;
import standin.ads.StandInAds;

/** Stand-in for the Kuaishou SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity) {
        StandInAds.show(activity, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                // Showing reports only onAdShow in this stub; onVideoPlayStart and
                // onVideoPlayError are never called, while the Kuaishou SDK calls them for video
                // interstitials.
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    listener.onVideoPlayEnd();
                }
                if (!completed) {
                    listener.onSkippedAd();
                }
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }
}
