/*
 * Wraps a Mintegral native handler together with the campaign it loaded. show() renders that
 * campaign into the container and passes onClosed as the close callback. recordClick() is how
 * click events reach the base class. release() clears the handler, but the campaign reference
 * stays.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.privitro.common.bean.ItemBean;

/**
 * Mintegral 信息流：渲染进容器（容器为空时全屏）；展示与点击由 AdLoader 的回调转来
 */
class MintegralNativeAd extends BaseRewardAd {
    private MBNativeHandler mbNativeHandler;
    private final Campaign campaign;

    MintegralNativeAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, MBNativeHandler mbNativeHandler, Campaign campaign) {
        super(adPositionTag, itemBean);
        this.mbNativeHandler = mbNativeHandler;
        this.campaign = campaign;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || mbNativeHandler == null) {
            return false;
        }
        // The campaign chosen at load time is what gets rendered. A false result leaves shown
        // unset.
        if (!mbNativeHandler.render(activity, viewGroup, campaign, this::onClosed)) {
            return false;
        }
        shown = true;
        return true;
    }

    /**
     * Package-level entry point so that a click callback outside this class can reach onClicked.
     */
    void recordClick() {
        onClicked();
    }

    @Override
    public void release() {
        super.release();
        mbNativeHandler = null;
    }
}
