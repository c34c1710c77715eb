/*
 * Wraps a Toutiao full-screen video for the layered loader. show() checks readiness and starts the
 * video in the given activity; the container is unused. release() clears the SDK object, so later
 * show() calls return false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.privitro.common.bean.ItemBean;

/**
 * 穿山甲全屏视频（交互回调由 AdLoader 挂上）
 */
class TouTiaoFullScreenAd extends BaseRewardAd {
    private TTFullScreenVideoAd ttFullScreenVideoAd;

    TouTiaoFullScreenAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, TTFullScreenVideoAd ttFullScreenVideoAd) {
        super(adPositionTag, itemBean);
        this.ttFullScreenVideoAd = ttFullScreenVideoAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || ttFullScreenVideoAd == null) {
            return false;
        }
        // Only starts the video; no listener is attached in this class.
        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        ttFullScreenVideoAd = null;
    }
}
