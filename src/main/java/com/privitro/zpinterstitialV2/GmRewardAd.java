/*
 * Wraps a loaded GroMore rewarded video for the layered loader. show() installs a listener that
 * forwards show, click, close and skip events to the base class hooks and then plays the ad. The
 * reward hook fires on the SDK's reward-verify event rather than on video completion. release()
 * clears the SDK object, after which show() returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.privitro.common.bean.ItemBean;

/**
 * GroMore 激励视频：展示时挂上交互回调
 */
class GmRewardAd extends BaseRewardAd {
    private GMRewardAd gmRewardAd;

    GmRewardAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, GMRewardAd gmRewardAd) {
        super(adPositionTag, itemBean);
        this.gmRewardAd = gmRewardAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || gmRewardAd == null) {
            return false;
        }
        gmRewardAd.setRewardedAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                onShown();
            }

            @Override
            public void onRewardClick() {
                onClicked();
            }

            @Override
            public void onRewardedAdClosed() {
                onClosed();
            }

            // Reward comes from verification, unlike the full-screen video, which rewards on
            // completion.
            @Override
            public void onRewardVerify() {
                onRewarded();
            }

            @Override
            public void onSkippedVideo() {
                onSkipped();
            }
        });
        gmRewardAd.showRewardAd(activity);
        // Set only after showRewardAd has been called.
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        gmRewardAd = null;
    }
}
