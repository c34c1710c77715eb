/*
 * Wraps a Mintegral interstitial video handler for the layered loader. show() ignores the activity
 * and the container and calls the handler's argument-free show(). release() clears the handler,
 * after which show() returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.privitro.common.bean.ItemBean;

/**
 * Mintegral 插屏视频（交互回调由 AdLoader 挂上）
 */
class MintegralInterstitialVideoAd extends BaseRewardAd {
    private MBInterstitialVideoHandler videoHandler;

    MintegralInterstitialVideoAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, MBInterstitialVideoHandler videoHandler) {
        super(adPositionTag, itemBean);
        this.videoHandler = videoHandler;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || videoHandler == null) {
            return false;
        }
        // No callbacks are attached in this class; this call only starts playback.
        videoHandler.show();
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        videoHandler = null;
    }
}
