/*
 * Wraps a Tencent rewarded video object that exists before its ad has loaded. show() refuses until
 * markLoaded() has set loaded, and then plays the ad in the given activity. No listener is
 * attached here. release() clears the SDK object, so later show() calls return false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privitro.common.bean.ItemBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * 广点通激励视频：加载前创建，广告到达（markLoaded）后才可展示
 */
class QqRewardAd extends BaseRewardAd {
    private RewardVideoAD rewardVideoAD;
    private boolean loaded;

    QqRewardAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, RewardVideoAD rewardVideoAD) {
        super(adPositionTag, itemBean);
        this.rewardVideoAD = rewardVideoAD;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || rewardVideoAD == null) {
            return false;
        }
        // Blocks showing an object whose load has not finished.
        if (!loaded) {
            return false;
        }
        rewardVideoAD.showAD(activity);
        shown = true;
        return true;
    }

    /**
     * Should be called once the SDK reports the ad as loaded.
     */
    void markLoaded() {
        loaded = true;
    }

    @Override
    public void release() {
        super.release();
        rewardVideoAD = null;
    }
}
