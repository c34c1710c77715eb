package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the Beizi SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class SplashAd {
    private final Context context;
    private final AdListener listener;

    /**
     * The skip view, ad unit id and timeout are ignored, and onAdTick is never called in this
     * stub.
     */
    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeoutMillis) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.answer(listener::onAdLoaded, () -> listener.onAdFailedToLoad(StandInAds.NO_FILL_CODE));
    }

    public void show(ViewGroup container) {
        StandInAds.show(context, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onAdShown();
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
