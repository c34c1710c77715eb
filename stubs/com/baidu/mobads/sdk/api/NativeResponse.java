package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class NativeResponse {
    public interface AdInteractionListener {
        void onADExposed();

        void onAdClick();

        void onADClosed();
    }

    /** Renders the ad into the container, or full screen when it is null. */
    public boolean render(Activity activity, ViewGroup container, AdInteractionListener listener) {
        return StandInAds.show(activity, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onADExposed();
            }

            @Override
            public void onClick() {
                listener.onAdClick();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onADClosed();
            }
        });
    }
}
