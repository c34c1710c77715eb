/*
 * Shows a GroMore splash ad that draws its own skip and countdown, so the app's skip view is
 * hidden and no base countdown runs. SDK callbacks go to the base notify methods. Show failure,
 * skip and dismiss all end in one dismissal, because notifyAdDismissed reports only once. release
 * stops any base countdown and then destroys the SDK ad.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.privitro.common.bean.ItemBean;

/**
 * GroMore 开屏：由 SDK 自己画跳过与倒计时
 */
class GMSplashWrapper extends ZpInnerSplashAdImpl {
    private final GMSplashAd gmSplashAd;

    GMSplashWrapper(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull GMSplashAd gmSplashAd) {
        super(adTag, itemBean);
        this.gmSplashAd = gmSplashAd;
    }

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        // skipView may be null; INVISIBLE hides it but keeps its layout space.
        if (skipView != null) {
            skipView.setVisibility(View.INVISIBLE);
        }
        gmSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onAdShow() {
                notifyAdShown();
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                // A failed show is reported as a dismissal, so the app's listener gets onAdClosed
                // rather than a failure.
                notifyAdDismissed();
            }

            @Override
            public void onAdSkip() {
                notifyAdDismissed();
            }

            @Override
            public void onAdDismiss() {
                notifyAdDismissed();
            }
        });
        // The result of showAd is not checked, so true is returned whenever canShow passed; a
        // later failure arrives only through onAdShowFail.
        gmSplashAd.showAd(container);
        hasShown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        gmSplashAd.destroy();
    }
}
