/*
 * Callbacks through which a request's caller learns load results and ad events.
 */
package com.privitro.zpinterstitialV2;

public interface InterstitialAdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailed();

    void onAdImpressed();

    void onAdPrepared();

    void onAdRewarded();

    void onAdVideoSkipped();
}
