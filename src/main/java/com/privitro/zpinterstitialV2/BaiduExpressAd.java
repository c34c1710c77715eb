/*
 * Wraps a Baidu express interstitial: show presents it on the activity and marks it shown, and
 * release drops the SDK object so it cannot be shown again.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.privitro.common.bean.ItemBean;

/**
 * 百度模板插屏（交互回调由 AdLoader 挂上）
 */
class BaiduExpressAd extends BaseRewardAd {
    private ExpressInterstitialAd expressInterstitialAd;

    BaiduExpressAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, ExpressInterstitialAd expressInterstitialAd) {
        super(adPositionTag, itemBean);
        this.expressInterstitialAd = expressInterstitialAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        // A released ad fails here through the null check; the express ad is shown on the activity
        // alone, without the container.
        if (!canShow() || expressInterstitialAd == null) {
            return false;
        }
        expressInterstitialAd.show(activity);
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        expressInterstitialAd = null;
    }
}
