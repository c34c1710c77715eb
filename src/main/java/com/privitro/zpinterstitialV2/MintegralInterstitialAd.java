/*
 * Wraps a Mintegral interstitial handler for the layered loader. show() ignores both the activity
 * and the container, because the handler's show() takes no arguments. release() clears the
 * handler, so any later show() returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.privitro.common.bean.ItemBean;

/**
 * Mintegral 插屏（交互回调由 AdLoader 挂上）
 */
class MintegralInterstitialAd extends BaseRewardAd {
    private MBInterstitialHandler mbInterstitialHandler;

    MintegralInterstitialAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, MBInterstitialHandler mbInterstitialHandler) {
        super(adPositionTag, itemBean);
        this.mbInterstitialHandler = mbInterstitialHandler;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || mbInterstitialHandler == null) {
            return false;
        }
        // No listener is attached here, so interaction events come from callbacks registered on
        // the handler elsewhere.
        mbInterstitialHandler.show();
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        mbInterstitialHandler = null;
    }
}
