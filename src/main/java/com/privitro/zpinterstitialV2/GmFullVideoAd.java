/*
 * Wraps a loaded GroMore full-screen video so the layered loader can show it through the common
 * BaseRewardAd contract. show() installs a listener that forwards show, click, close,
 * video-complete and skip events to the base class hooks, then starts playback; reaching the end
 * of the video is what counts as the reward. release() drops the SDK object, so any later show()
 * call returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.privitro.common.bean.ItemBean;

/**
 * GroMore 全屏视频：展示时挂上交互回调，播完即奖励
 */
class GmFullVideoAd extends BaseRewardAd {
    private GMFullVideoAd gmFullVideoAd;

    GmFullVideoAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, GMFullVideoAd gmFullVideoAd) {
        super(adPositionTag, itemBean);
        this.gmFullVideoAd = gmFullVideoAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || gmFullVideoAd == null) {
            return false;
        }
        // The listener is set on every show call, before showFullAd, so events raised once
        // playback starts reach the hooks.
        gmFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                onShown();
            }

            @Override
            public void onFullVideoAdClick() {
                onClicked();
            }

            @Override
            public void onFullVideoAdClosed() {
                onClosed();
            }

            @Override
            public void onVideoComplete() {
                onRewarded();
            }

            @Override
            public void onSkippedVideo() {
                onSkipped();
            }
        });
        gmFullVideoAd.showFullAd(activity);
        // Set only after the SDK show call, so the early-return path leaves shown untouched.
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        gmFullVideoAd = null;
    }
}
