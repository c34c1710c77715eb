/*
 * Forwards splash source events to the queue's LoggingAdListener and records clicks and closes in
 * the owning factory, whose state drives the re-show decision on close.
 */
package com.privitro.sdk;

import com.privitro.zpsplashV2.SplashAdListenerBase;
import com.privitro.zpsplashV2.SplashAdSource;

class SplashAdListener implements SplashAdListenerBase {
    final SplashAdFactory factory;
    final LoggingAdListener<IDoSplashAd> listener;
    final SplashAdSource source;

    SplashAdListener(SplashAdFactory factory,
                     LoggingAdListener<IDoSplashAd> listener,
                     SplashAdSource source) {
        this.factory = factory;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
        factory.clicked = true;
    }

    @Override
    public void onAdClosed() {
        // Example: first close without a click, probability hit and show returns true, so the
        // queue is not told; the next close makes closeCount 2, which skips the check and forwards
        // onAdClosed.
        factory.closeCount++;
        // 首次关闭且未点击时，按概率再展示一次
        if (factory.closeCount == 1 && !factory.clicked && factory.loader.isSplashProbabilityHit()) {
            if (source.show(factory.activity, factory.container)) {
                // 展示概率广告成功
                return;
            }
        }
        listener.onAdClosed();
    }

    @Override
    public void onAdFailed() {
        // The base callback has no error details, so -1 and null are forwarded.
        listener.onAdFailed(-1, null);
    }

    @Override
    public void onAdImpressed() {
        listener.onAdImpressedDetail(null);
    }

    @Override
    public void onAdPrepared() {
        listener.onAdPrepared();
    }
}
