/*
 * Callbacks from SplashAdSource to the app for one splash request: prepared, failed, impressed,
 * clicked and closed.
 */
package com.privitro.zpsplashV2;

public interface SplashAdListenerBase {
    void onAdClicked();

    void onAdClosed();

    void onAdFailed();

    void onAdImpressed();

    void onAdPrepared();
}
