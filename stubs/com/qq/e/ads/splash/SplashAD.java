package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import com.qq.e.comm.util.AdError;
import standin.ads.StandInAds;

/** Stand-in for the Tencent GDT SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class SplashAD {
    private final Context context;
    private final SplashADListener listener;

    /**
     * Unlike the GDT SDK, which uses the position id to choose the ad slot it requests, this
     * constructor ignores posId and fetchDelay.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        // Nothing is fetched over the network here: StandInAds.fill alone decides between loaded
        // and no fill, and the expiry is always thirty minutes ahead.
        StandInAds.answer(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L),
                () -> listener.onNoAD(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }

    /** The stand-in gives no ECPM level. */
    public String getECPMLevel() {
        return null;
    }

    public void showAd(ViewGroup container) {
        StandInAds.show(context, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onADPresent();
                listener.onADExposure();
            }

            @Override
            public void onClick() {
                listener.onADClicked();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onADDismissed();
            }
        });
    }
}
