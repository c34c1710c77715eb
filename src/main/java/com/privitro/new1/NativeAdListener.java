/*
 * Native ad events; NativeAdScene forwards every interstitial event here except reward and skip.
 */
package com.privitro.new1;

public interface NativeAdListener {
    void onAdPrepared();

    void onAdFailed();

    void onAdImpressed();

    void onAdClicked();

    void onAdClosed();
}
