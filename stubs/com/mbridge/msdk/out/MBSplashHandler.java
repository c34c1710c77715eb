package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class MBSplashHandler {
    private final Activity activity;
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;

    public MBSplashHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    /**
     * Ignored here, where the SDK stops waiting for the ad after this many milliseconds.
     */
    public void setLoadTimeOut(long timeoutMillis) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public void preLoad() {
        StandInAds.answer(() -> loadListener.onLoadSuccessed(ids, 1),
                () -> loadListener.onLoadFailed(ids, StandInAds.NO_FILL_MESSAGE, 1));
    }

    public void show(ViewGroup container) {
        StandInAds.show(activity, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                showListener.onShowSuccessed(ids);
            }

            @Override
            public void onClick() {
                showListener.onAdClicked(ids);
            }

            @Override
            public void onClose(boolean completed) {
                showListener.onDismiss(ids, completed ? 2 : 1);
            }
        });
    }

    /**
     * Does nothing here, where the SDK releases the splash ad.
     */
    public void onDestroy() {
    }
}
