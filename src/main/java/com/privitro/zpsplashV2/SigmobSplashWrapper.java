/*
 * Shows a Sigmob splash ad in the container and hides the app's skip view, with no base countdown.
 * No listener is set here, so events reach the base only through onShow, onClick and onClose.
 * release is inherited unchanged.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ItemBean;
import com.sigmob.windad.Splash.WindSplashAD;

/**
 * Sigmob 开屏：展示、点击、关闭由 SplashAdLoader 注册的 SDK 回调转来
 */
class SigmobSplashWrapper extends ZpInnerSplashAdImpl {
    private final WindSplashAD windSplashAD;

    SigmobSplashWrapper(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull WindSplashAD windSplashAD) {
        super(adTag, itemBean);
        this.windSplashAD = windSplashAD;
    }

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        if (skipView != null) {
            skipView.setVisibility(View.INVISIBLE);
        }
        // The show result is not checked; true is returned once canShow passed.
        windSplashAD.showAd(container);
        hasShown = true;
        return true;
    }
}
