/*
 * Shows a GDT native ad as a splash in the container, with the app's skip countdown. Event wiring
 * lives in prepare, which must run before show for exposure, click and close to reach the
 * SplashCallback. show itself only renders and starts the countdown.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ItemBean;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 广点通信息流广告当开屏：广告画在容器中，跳过与 5 秒倒计时由应用自己的按钮显示
 */
class GdtNativeWrapper extends ZpInnerSplashAdImpl {
    private final NativeUnifiedADData adData;

    GdtNativeWrapper(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull NativeUnifiedADData adData) {
        super(adTag, itemBean);
        this.adData = adData;
    }

    /**
     * 展示前接好广告事件
     */
    void prepare() {
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyAdShown();
            }

            @Override
            public void onADClicked() {
                // A click makes the skip view clickable, at once or as soon as the countdown
                // starts.
                enableSkipClick();
                notifyAdClicked();
            }

            @Override
            public void onADClosed() {
                notifyAdDismissed();
            }
        });
    }

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        // On a failed render, false is returned with hasShown unset, so the caller releases this
        // ad and moves on.
        if (!adData.render(activity, container)) {
            return false;
        }
        startSkipCountdown(skipView);
        hasShown = true;
        return true;
    }
}
