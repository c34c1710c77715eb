/*
 * Package-private sink that BaseRewardAd forwards SDK events to. Shown and closed events pass the
 * ad as an AdSceneWrapper, the rest pass it as an AdItem, and a reward is always followed by
 * reportAdComplete.
 */
package com.privitro.zpinterstitialV2;

import androidx.annotation.NonNull;

import com.privitro.new1.AdSceneWrapper;

/**
 * 已加载广告在展示过程中的事件
 */
interface AdEventListener {
    void onAdShown(@NonNull AdSceneWrapper adSceneWrapper);

    void onAdFailed(@NonNull AdItem adItem);

    void onAdClosedEvent(@NonNull AdSceneWrapper adSceneWrapper);

    void onAdRewarded(@NonNull AdItem adItem);

    void onAdClicked(@NonNull AdItem adItem);

    void reportAdComplete(@NonNull AdItem adItem);

    void onAdSkipped(@NonNull AdItem adItem);
}
