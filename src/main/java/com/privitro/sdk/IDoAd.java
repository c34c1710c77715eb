/*
 * Common base of the interstitial, reward and splash handles: a price, boxed as an Integer, and a
 * destroy hook.
 */
package com.privitro.sdk;

/**
 * 队列加载出的广告句柄
 */
public interface IDoAd {
    void onDestroy();

    Integer getPrice();
}
