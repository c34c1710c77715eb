package com.privitro.zpinterstitialV2;

/**
 * 一层瀑布流的结果
 */
interface AdListener2 {
    void onLoaded(InterstitialAdController controller);

    void onLoadFailed(InterstitialAdController controller);
}
