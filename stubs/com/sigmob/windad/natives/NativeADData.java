package com.sigmob.windad.natives;

import android.app.Activity;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class NativeADData {
    public interface NativeADEventListener {
        void onADExposed();

        void onADClicked();

        void onADClosed();
    }

    /** Renders the ad into the container, or full screen when it is null. */
    public boolean render(Activity activity, ViewGroup container, NativeADEventListener listener) {
        return StandInAds.show(activity, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onADExposed();
            }

            @Override
            public void onClick() {
                listener.onADClicked();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onADClosed();
            }
        });
    }
}
