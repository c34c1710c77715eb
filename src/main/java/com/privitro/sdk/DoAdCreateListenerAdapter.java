/*
 * The type parameter fixes which handle onAdCreateSucc delivers: PriviTroSdk uses
 * IDoInterstitialAd for interstitial loads and IDoSplashAd for splash loads.
 */
package com.privitro.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 队列加载的回调，默认全部空实现，调用方按需覆盖
 */
public class DoAdCreateListenerAdapter<T extends IDoAd> {
    public void onAdCreateStart() {
    }

    public void onAdCreateSucc(@NonNull T ad) {
    }

    public void onAdCreateFailed(int errorDetailCode, @Nullable Object detailObject) {
    }

    public void onAdPrepared() {
    }

    public void onAdImpressed() {
    }

    public void onAdImpressedDetail(@Nullable Map<String, Object> detail) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(int errorDetailCode, @Nullable Object detailObject) {
    }

    public void onAdRewarded() {
    }

    public void onAdVideoSkipped() {
    }
}
