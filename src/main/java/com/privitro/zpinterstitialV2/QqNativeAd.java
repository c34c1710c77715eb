/*
 * Wraps Tencent native ad data for the layered loader. prepare() attaches an event listener that
 * forwards exposure, click and close to the base class hooks. show() then renders into the
 * container and marks the ad shown only if render succeeds. Without prepare(), the render still
 * runs but no events are forwarded. release() clears the data.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privitro.common.bean.ItemBean;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 广点通自渲染信息流：加载后挂上事件回调，展示时渲染进容器（容器为空时全屏）
 */
class QqNativeAd extends BaseRewardAd {
    private NativeUnifiedADData adData;

    QqNativeAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, NativeUnifiedADData adData) {
        super(adPositionTag, itemBean);
        this.adData = adData;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || adData == null) {
            return false;
        }
        // A false render leaves shown unset, and the caller then invokes onShowFailed.
        if (!adData.render(activity, viewGroup)) {
            return false;
        }
        shown = true;
        return true;
    }

    /**
     * Call this while adData is still set, that is, before release(), and ahead of show() so that
     * the exposure event is forwarded.
     */
    void prepare() {
        adData.setNativeAdEventListener(new NativeADEventListener() {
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
        });
    }

    @Override
    public void release() {
        super.release();
        adData = null;
    }
}
