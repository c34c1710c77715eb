/*
 * Wraps Sigmob native ad data for the layered loader. show() passes the activity, the container
 * and a listener mapping exposure, click and close onto the base class hooks, all in a single
 * render call. The ad is marked shown only when render returns true. release() clears the data.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privitro.common.bean.ItemBean;
import com.sigmob.windad.natives.NativeADData;

/**
 * Sigmob 信息流：渲染进容器（容器为空时全屏）
 */
class SigmobNativeAd extends BaseRewardAd {
    private NativeADData nativeADData;

    SigmobNativeAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, NativeADData nativeADData) {
        super(adPositionTag, itemBean);
        this.nativeADData = nativeADData;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || nativeADData == null) {
            return false;
        }
        // The listener travels with render, so each show attaches a fresh one.
        if (!nativeADData.render(activity, viewGroup, new NativeADData.NativeADEventListener() {
            @Override
            public void onADExposed() {
                onShown();
            }

            @Override
            public void onADClicked() {
                onClicked();
            }

            @Override
            public void onADClosed() {
                onClosed();
            }
        })) {
            // On a failed render shown stays unset, and the caller runs onShowFailed.
            return false;
        }
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        nativeADData = null;
    }
}
