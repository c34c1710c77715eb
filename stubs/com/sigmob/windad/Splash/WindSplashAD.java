package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.sigmob.windad.WindAdError;
import standin.ads.StandInAds;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class WindSplashAD {
    private final Activity activity;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAdOnly() {
        // Unlike the Sigmob SDK, no request is made here; StandInAds.fill alone decides, and a
        // failure reports a null placement id.
        StandInAds.answer(listener::onSplashAdSuccessLoad,
                () -> listener.onSplashAdFailToLoad(new WindAdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE), null));
    }

    public void showAd(ViewGroup container) {
        StandInAds.show(activity, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onSplashAdSuccessPresent();
            }

            @Override
            public void onClick() {
                listener.onSplashAdClicked();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onSplashClosed();
            }
        });
    }
}
