/*
 * Wraps a loaded GroMore native ad for the layered loader. show() attaches a show/click/close
 * listener and then renders the ad with the given activity and container. It only reports success
 * and marks itself shown when render returns true. release() clears the SDK object so later shows
 * fail.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.privitro.common.bean.ItemBean;

/**
 * GroMore 信息流：渲染进容器（容器为空时全屏）
 */
class GmNativeAd extends BaseRewardAd {
    private GMNativeAd gmNativeAd;

    GmNativeAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, GMNativeAd gmNativeAd) {
        super(adPositionTag, itemBean);
        this.gmNativeAd = gmNativeAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || gmNativeAd == null) {
            return false;
        }
        // Set before render so the show event raised during rendering is forwarded.
        gmNativeAd.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdShow() {
                onShown();
            }

            @Override
            public void onAdClick() {
                onClicked();
            }

            @Override
            public void onAdClose() {
                onClosed();
            }
        });
        // A failed render returns false with shown unchanged; the caller then reports the failure
        // through onShowFailed.
        if (!gmNativeAd.render(activity, viewGroup)) {
            return false;
        }
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        gmNativeAd = null;
    }
}
