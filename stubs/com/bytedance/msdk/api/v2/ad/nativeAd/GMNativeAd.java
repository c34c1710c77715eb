package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class GMNativeAd {
    private final Context context;
    private GMNativeAdListener listener;

    GMNativeAd(Context context) {
        this.context = context;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    /** Renders the ad into the container, or full screen when it is null. */
    public boolean render(Activity activity, ViewGroup container) {
        return StandInAds.show(activity != null ? activity : context, container, new StandInAds.Events() {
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
                listener.onAdClose();
            }
        });
    }
}
