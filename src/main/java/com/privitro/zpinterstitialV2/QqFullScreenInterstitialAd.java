/*
 * Wraps a Tencent unified interstitial shown full-screen. show() refuses until onAdReceived() has
 * set received. It then installs a media listener that sets rewarded and calls onRewarded, and
 * finally shows the ad full-screen. isRewarded() reports whether that listener has fired.
 * release() drops the SDK object.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privitro.common.bean.ItemBean;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * 广点通全屏视频：展示时监听视频播完，播完即奖励（未播完关闭时 AdLoader 记为跳过）
 */
class QqFullScreenInterstitialAd extends BaseRewardAd {
    private UnifiedInterstitialAD unifiedInterstitialAD;
    private boolean received;
    /**
     * Never reset once set, so it stays true after a completed play.
     */
    private boolean rewarded;

    QqFullScreenInterstitialAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, UnifiedInterstitialAD unifiedInterstitialAD) {
        super(adPositionTag, itemBean);
        this.unifiedInterstitialAD = unifiedInterstitialAD;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || unifiedInterstitialAD == null) {
            return false;
        }
        // Blocks showing until the ad has arrived.
        if (!received) {
            return false;
        }
        unifiedInterstitialAD.setMediaListener(() -> {
            rewarded = true;
            onRewarded();
        });
        unifiedInterstitialAD.showFullScreenAD(activity);
        shown = true;
        return true;
    }

    void onAdReceived() {
        received = true;
    }

    /**
     * Read by the close handling to tell a finished play from an early close.
     */
    boolean isRewarded() {
        return rewarded;
    }

    @Override
    public void release() {
        super.release();
        unifiedInterstitialAD = null;
    }
}
