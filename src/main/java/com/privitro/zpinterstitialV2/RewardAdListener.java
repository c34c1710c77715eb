/*
 * Adds overloads that carry an ad info map, so a caller can receive details with each click,
 * impression and reward.
 */
package com.privitro.zpinterstitialV2;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 激励视频回调：奖励、点击、展示带上广告信息
 */
public interface RewardAdListener extends InterstitialAdListener {
    void onAdClicked(@NonNull Map<String, Object> adExInfo);

    void onAdImpressedDetail(@NonNull Map<String, Object> adExInfo);

    void onAdRewarded(@NonNull Map<String, Object> adExInfo);
}
