package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class SplashAd {
    public interface SplashAdDownloadDialogListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyLpShow();

        void onADPrivacyLpClose();
    }

    private final Context context;
    private final SplashInteractionListener listener;

    /**
     * Ignores the ad place id and the request parameters, which the Baidu SDK sends with its
     * request.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDownloadDialogListener(SplashAdDownloadDialogListener listener) {
    }

    public void load() {
        StandInAds.answer(listener::onADLoaded, () -> listener.onAdFailed(StandInAds.NO_FILL_MESSAGE));
    }

    public void show(ViewGroup container) {
        StandInAds.show(context, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onAdPresent();
            }

            @Override
            public void onClick() {
                listener.onAdClick();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onAdDismissed();
            }
        });
    }

    public void destroy() {
    }
}
