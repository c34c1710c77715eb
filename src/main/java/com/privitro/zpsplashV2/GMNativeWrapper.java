/*
 * Shows a GroMore native ad as a splash inside the container, while the app's own skip view counts
 * down from the base countdown. show connects the SDK listener to the base notify methods before
 * it renders, so shown, click and close events reach the SplashCallback. A click also makes the
 * skip view clickable.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ItemBean;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;

/**
 * GroMore 信息流广告当开屏：广告画在容器中，跳过与 5 秒倒计时由应用自己的按钮显示
 */
class GMNativeWrapper extends ZpInnerSplashAdImpl {
    private final GMNativeAd gmNativeAd;

    GMNativeWrapper(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull GMNativeAd gmNativeAd) {
        super(adTag, itemBean);
        this.gmNativeAd = gmNativeAd;
    }

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        gmNativeAd.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdShow() {
                notifyAdShown();
            }

            @Override
            public void onAdClick() {
                // A click on the ad makes the skip view clickable at once if the countdown is
                // running, or as soon as the countdown starts.
                enableSkipClick();
                notifyAdClicked();
            }

            @Override
            public void onAdClose() {
                notifyAdDismissed();
            }
        });
        // If render fails, false is returned before the countdown starts and hasShown stays false,
        // so SplashAdSource releases this ad and tries the next cached one.
        if (!gmNativeAd.render(activity, container)) {
            return false;
        }
        startSkipCountdown(skipView);
        hasShown = true;
        return true;
    }
}
