/*
 * Wraps a Tencent unified interstitial for the layered loader. show() requires that onAdReceived()
 * has run and that the Activity passed at construction is not finishing. Only the constructor's
 * activity is checked; the activity passed to show() is unused. getEcpmLevel() reads from the SDK
 * object and returns null after release.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privitro.common.bean.ItemBean;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * 广点通插屏：创建时的 Activity 仍在才可展示（交互回调由 AdLoader 挂上）
 */
class QqInterstitialAd extends BaseRewardAd {
    private UnifiedInterstitialAD unifiedInterstitialAD;
    /**
     * Kept so that show() can check that the Activity used for loading is still alive.
     */
    private final Activity loadActivity;
    private boolean received;

    QqInterstitialAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, UnifiedInterstitialAD unifiedInterstitialAD, Activity activity) {
        super(adPositionTag, itemBean);
        this.unifiedInterstitialAD = unifiedInterstitialAD;
        this.loadActivity = activity;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || unifiedInterstitialAD == null) {
            return false;
        }
        // A finishing load activity blocks the show even when a different activity is passed in.
        if (!received || loadActivity.isFinishing()) {
            return false;
        }
        unifiedInterstitialAD.show();
        shown = true;
        return true;
    }

    String getEcpmLevel() {
        return unifiedInterstitialAD != null ? unifiedInterstitialAD.getECPMLevel() : null;
    }

    void onAdReceived() {
        received = true;
    }

    @Override
    public void release() {
        super.release();
        unifiedInterstitialAD = null;
    }
}
