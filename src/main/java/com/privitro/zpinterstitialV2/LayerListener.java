/*
 * Lets each layer's controller report its load outcome back to the source.
 */
package com.privitro.zpinterstitialV2;

/**
 * 一层瀑布流的结果
 */
interface LayerListener {
    void onLoaded(InterstitialAdController controller);

    void onLoadFailed(InterstitialAdController controller);
}
