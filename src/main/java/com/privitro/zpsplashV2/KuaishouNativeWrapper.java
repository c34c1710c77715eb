/*
 * Shows a Kuaishou native ad as a splash in the container, with the app's skip countdown. The
 * interaction listener is built on each show and passed to render, so events are forwarded only
 * after show. Clicks also enable the skip view.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ItemBean;
import com.kwad.sdk.api.KsNativeAd;

/**
 * 快手信息流广告当开屏：广告画在容器中，跳过与 5 秒倒计时由应用自己的按钮显示
 */
class KuaishouNativeWrapper extends ZpInnerSplashAdImpl {
    private final KsNativeAd ksNativeAd;

    KuaishouNativeWrapper(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull KsNativeAd ksNativeAd) {
        super(adTag, itemBean);
        this.ksNativeAd = ksNativeAd;
    }

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        KsNativeAd.AdInteractionListener listener = new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                notifyAdShown();
            }

            @Override
            public void onAdClicked() {
                // A click on the ad makes the skip view clickable before the countdown would allow
                // it.
                enableSkipClick();
                notifyAdClicked();
            }

            @Override
            public void onAdClosed() {
                notifyAdDismissed();
            }
        };
        // A failed render returns false before the countdown starts and leaves hasShown false, so
        // the caller can release the ad.
        if (!ksNativeAd.render(activity, container, listener)) {
            return false;
        }
        startSkipCountdown(skipView);
        hasShown = true;
        return true;
    }
}
