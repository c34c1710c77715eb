/*
 * Wraps a loaded Kuaishou interstitial for the layered loader. show() only checks readiness and
 * passes the activity to the SDK; the container argument is ignored. release() clears the SDK
 * object, after which show() returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.kwad.sdk.api.KsInterstitialAd;
import com.privitro.common.bean.ItemBean;

/**
 * 快手插屏（交互回调由 AdLoader 挂上）
 */
class KuaishouInterstitialAd extends BaseRewardAd {
    private KsInterstitialAd ksInterstitialAd;

    KuaishouInterstitialAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, KsInterstitialAd ksInterstitialAd) {
        super(adPositionTag, itemBean);
        this.ksInterstitialAd = ksInterstitialAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || ksInterstitialAd == null) {
            return false;
        }
        // No listener is set in this method, so the events must already be attached on the SDK
        // object.
        ksInterstitialAd.showInterstitialAd(activity);
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        ksInterstitialAd = null;
    }
}
