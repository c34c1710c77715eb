package com.mbridge.msdk.interstitialvideo.out;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface InterstitialVideoListener {
    void onLoadSuccess(MBridgeIds ids);
    void onVideoLoadSuccess(MBridgeIds ids);
    void onVideoLoadFail(MBridgeIds ids, String message);
    void onAdShow(MBridgeIds ids);
    void onShowFail(MBridgeIds ids, String message);
    void onAdClose(MBridgeIds ids, RewardInfo rewardInfo);
    void onEndcardShow(MBridgeIds ids);
    void onVideoComplete(MBridgeIds ids);
    void onAdCloseWithIVReward(MBridgeIds ids, RewardInfo rewardInfo);
    void onVideoAdClicked(MBridgeIds ids);
}
