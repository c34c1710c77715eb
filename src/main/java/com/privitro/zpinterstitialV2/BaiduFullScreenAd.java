/*
 * Wraps a Baidu full-screen video: show plays it without using the activity or container and marks
 * it shown, and release drops the SDK object so later show calls return false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.privitro.common.bean.ItemBean;

/**
 * 百度全屏视频（交互回调由 AdLoader 挂上）
 */
class BaiduFullScreenAd extends BaseRewardAd {
    private FullScreenVideoAd fullScreenVideoAd;

    BaiduFullScreenAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, FullScreenVideoAd fullScreenVideoAd) {
        super(adPositionTag, itemBean);
        this.fullScreenVideoAd = fullScreenVideoAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || fullScreenVideoAd == null) {
            return false;
        }
        // Marked shown right after the call, without waiting for an exposure callback, so the next
        // AdCache poll evicts it.
        fullScreenVideoAd.show();
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        fullScreenVideoAd = null;
    }
}
