/*
 * Shows a Sigmob native ad as a splash in the container, with the app's skip countdown. A new
 * event listener is created on each show and handed to render, which wires exposure, click and
 * close to the base notify methods. A click also enables the skip view.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ItemBean;
import com.sigmob.windad.natives.NativeADData;

/**
 * Sigmob 信息流广告当开屏：广告画在容器中，跳过与 5 秒倒计时由应用自己的按钮显示
 */
class SigmobNativeWrapper extends ZpInnerSplashAdImpl {
    private final NativeADData nativeADData;

    SigmobNativeWrapper(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull NativeADData nativeADData) {
        super(adTag, itemBean);
        this.nativeADData = nativeADData;
    }

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        NativeADData.NativeADEventListener listener = new NativeADData.NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyAdShown();
            }

            @Override
            public void onADClicked() {
                // Clicking the ad lets the user skip at once instead of waiting for the countdown.
                enableSkipClick();
                notifyAdClicked();
            }

            @Override
            public void onADClosed() {
                notifyAdDismissed();
            }
        };
        // A failed render returns false with hasShown unset and no countdown started, so
        // SplashAdSource releases this ad and tries another.
        if (!nativeADData.render(activity, container, listener)) {
            return false;
        }
        startSkipCountdown(skipView);
        hasShown = true;
        return true;
    }
}
