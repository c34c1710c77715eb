package com.qq.e.ads.nativ;

import android.app.Activity;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the Tencent GDT SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class NativeUnifiedADData {
    private NativeADEventListener listener;

    /** The stand-in gives no ECPM level. */
    public String getECPMLevel() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /** Renders the ad into the container, or full screen when it is null. */
    public boolean render(Activity activity, ViewGroup container) {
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
