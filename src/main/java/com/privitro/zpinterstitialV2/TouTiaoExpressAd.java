/*
 * Wraps a Toutiao express interstitial for the layered loader. show() checks readiness and passes
 * the activity to showInteractionExpressAd; the container is ignored. release() clears the SDK
 * object, after which show() returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.privitro.common.bean.ItemBean;

/**
 * 穿山甲插屏模板（渲染成功才就绪；交互回调由 AdLoader 挂上）
 */
class TouTiaoExpressAd extends BaseRewardAd {
    private TTNativeExpressAd ttNativeExpressAd;

    TouTiaoExpressAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, TTNativeExpressAd ttNativeExpressAd) {
        super(adPositionTag, itemBean);
        this.ttNativeExpressAd = ttNativeExpressAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || ttNativeExpressAd == null) {
            return false;
        }
        // No listener is attached here, so events depend on callbacks already set on the express
        // ad.
        ttNativeExpressAd.showInteractionExpressAd(activity);
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        ttNativeExpressAd = null;
    }
}
