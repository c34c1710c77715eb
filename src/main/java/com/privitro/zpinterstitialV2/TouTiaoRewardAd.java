/*
 * Wraps a Toutiao rewarded video for the layered loader. show() checks readiness and plays the
 * video in the given activity, ignoring the container. release() clears the SDK object, after
 * which show() returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.privitro.common.bean.ItemBean;

/**
 * 穿山甲激励视频（交互回调由 AdLoader 挂上）
 */
class TouTiaoRewardAd extends BaseRewardAd {
    private TTRewardVideoAd ttRewardVideoAd;

    TouTiaoRewardAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, TTRewardVideoAd ttRewardVideoAd) {
        super(adPositionTag, itemBean);
        this.ttRewardVideoAd = ttRewardVideoAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || ttRewardVideoAd == null) {
            return false;
        }
        // Only playback happens here; reward events arrive through callbacks set on the SDK
        // object.
        ttRewardVideoAd.showRewardVideoAd(activity);
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        ttRewardVideoAd = null;
    }
}
