/*
 * Receives loader results (ready, failed or timed out, each keyed by loaderId) and the shown,
 * clicked and dismissed events of an ad; SplashAdController implements it.
 */
package com.privitro.zpsplashV2;

import com.privitro.new1.AdErrorCode;

/**
 * SplashAdLoader 的加载结果与广告事件的接收方；onHandler 为 false 时接收方先转到主线程 Handler 再处理
 */
interface SplashCallback {
    void onAdReady(int loaderId, SplashAdTarget ad, boolean onHandler, boolean showNow, boolean timedOut);

    void onAdFailed(int loaderId, AdErrorCode adErrorCode, boolean onHandler, boolean timedOut);

    void onTimeout(int loaderId, boolean onHandler);

    void onAdShown(SplashAdTarget ad);

    void onAdClicked(SplashAdTarget ad);

    void onAdDismissed(SplashAdTarget ad);
}
