package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import standin.ads.StandInAds;

/** Stand-in for the GroMore (Pangle mediation) SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class GMSplashAd {
    private final Activity activity;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        // The slot's timeout is ignored here, so onAdLoadTimeout never fires, unlike the GroMore
        // SDK, which reports a load that runs past that timeout.
        StandInAds.answer(callback::onSplashAdLoadSuccess,
                () -> callback.onSplashAdLoadFail(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        StandInAds.show(activity, container, new StandInAds.Events() {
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
                if (completed) {
                    listener.onAdDismiss();
                } else {
                    listener.onAdSkip();
                }
            }
        });
    }

    public void destroy() {
    }
}
