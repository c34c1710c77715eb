package com.kwad.sdk.api;

import android.app.Activity;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the Kuaishou SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClosed();
    }

    /** Renders the ad into the container, or full screen when it is null. */
    public boolean render(Activity activity, ViewGroup container, AdInteractionListener listener) {
        return StandInAds.show(activity, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onAdClosed();
            }
        });
    }
}
