/*
 * Wraps a Beizi SDK splash ad that renders into the caller's container, hiding the caller's skip
 * view first.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beizi.fusion.SplashAd;
import com.privitro.common.bean.ItemBean;

public class BeiziSplashAd extends ZpInnerSplashAdImpl {

    private final SplashAd beiziAd;

    public BeiziSplashAd(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull SplashAd beiziAd) {
        super(adTag, itemBean);
        this.beiziAd = beiziAd;
    }

    /**
     * @param container 加载广告的卡片
     * @param skipView  跳过按钮
     */
    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        if (skipView != null) {
            skipView.setVisibility(View.INVISIBLE);
        }
        // The SDK ad is shown and hasShown is set only when adListener is set, yet true is
        // returned whenever canShow() passed.
        if (adListener != null) {
            hasShown = true;
            beiziAd.show(container);
        }
        return true;
    }
}
