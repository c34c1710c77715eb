/*
 * Wraps a loaded Baidu reward video so the shared reward-ad base can show it. Showing passes the
 * base's readiness checks before the SDK call.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.privitro.common.bean.ItemBean;

import java.util.concurrent.TimeUnit;

class BaiduRewardAd extends BaseRewardAd {
    private final RewardVideoAd rewardVideoAd;

    protected BaiduRewardAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean,  RewardVideoAd rewardVideoAd) {
        super(adPositionTag, itemBean);
        this.rewardVideoAd = rewardVideoAd;
        // Sets the inherited validity window to 30 minutes, which is 1,800,000 ms.
        validityMillis = TimeUnit.MINUTES.toMillis(30L);
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow()) {
            return false;
        }
        // Both the local canShow check and the base show must pass. A null SDK object still
        // returns false before anything is shown.
        if (!super.show(activity, viewGroup)) {
            return false;
        }
        if (rewardVideoAd == null) {
            return false;
        }
        rewardVideoAd.show();
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
    }
}
