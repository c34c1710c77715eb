package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import standin.ads.StandInAds;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class ExpressInterstitialAd {
    private final Context context;
    private ExpressInterstitialListener listener;

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADPrivacyClose();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    /**
     * Ignores the ad place id that the Baidu SDK requests ads for.
     */
    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so no download-window events ever arrive in this stub.
     */
    public void setDownloadListener(InterAdDownloadWindowListener listener) {
    }

    public void setDialogFrame(boolean dialogFrame) {
    }

    public void load() {
        StandInAds.answer(listener::onADLoaded, () -> listener.onNoAd(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }

    public void show(Activity activity) {
        if (!StandInAds.show(activity != null ? activity : context, null, new StandInAds.Events() {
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
                listener.onAdClose();
            }
        })) {
            listener.onADExposureFailed();
        }
    }
}
