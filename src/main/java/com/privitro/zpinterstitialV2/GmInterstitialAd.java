/*
 * Wraps a loaded GroMore interstitial for the layered loader. show() attaches a listener that maps
 * show, click and close events onto the base class hooks, then asks the SDK to show the ad in the
 * given activity. This ad type raises no reward or skip events. release() clears the SDK object,
 * after which show() returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.privitro.common.bean.ItemBean;

/**
 * GroMore 插屏：展示时挂上交互回调
 */
class GmInterstitialAd extends BaseRewardAd {
    private GMInterstitialAd gmInterstitialAd;

    GmInterstitialAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, GMInterstitialAd gmInterstitialAd) {
        super(adPositionTag, itemBean);
        this.gmInterstitialAd = gmInterstitialAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || gmInterstitialAd == null) {
            return false;
        }
        // Attached before showAd so the show event reaches onShown.
        gmInterstitialAd.setInterstitialAdListener(new GMInterstitialAdListener() {
            @Override
            public void onInterstitialShow() {
                onShown();
            }

            @Override
            public void onInterstitialAdClick() {
                onClicked();
            }

            @Override
            public void onInterstitialClosed() {
                onClosed();
            }
        });
        gmInterstitialAd.showAd(activity);
        // Reached only when the readiness check passed.
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        gmInterstitialAd = null;
    }
}
