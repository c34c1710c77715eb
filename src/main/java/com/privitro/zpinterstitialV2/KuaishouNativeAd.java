/*
 * Wraps a loaded Kuaishou native ad for the layered loader. show() hands the activity, the
 * container and a show/click/close listener to render in a single call. It marks the ad shown only
 * when render returns true. release() clears the SDK object, so later show() calls fail.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.kwad.sdk.api.KsNativeAd;
import com.privitro.common.bean.ItemBean;

/**
 * 快手信息流：渲染进容器（容器为空时全屏）
 */
class KuaishouNativeAd extends BaseRewardAd {
    private KsNativeAd ksNativeAd;

    KuaishouNativeAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, KsNativeAd ksNativeAd) {
        super(adPositionTag, itemBean);
        this.ksNativeAd = ksNativeAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || ksNativeAd == null) {
            return false;
        }
        // The listener is passed with the render call itself rather than being set earlier.
        if (!ksNativeAd.render(activity, viewGroup, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                onShown();
            }

            @Override
            public void onAdClicked() {
                onClicked();
            }

            @Override
            public void onAdClosed() {
                onClosed();
            }
        })) {
            // Returning false leaves shown unset; the caller then runs onShowFailed.
            return false;
        }
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        ksNativeAd = null;
    }
}
