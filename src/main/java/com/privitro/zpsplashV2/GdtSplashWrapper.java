/*
 * Wraps a GDT splash ad that the constructor creates and load fetches without showing it; show
 * later places it in the container. SDK callbacks go to the listener passed in, not to this class.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ItemBean;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

/**
 * 广点通开屏：先只拉取（load），展示时放进容器；跳过用应用自己的按钮
 */
class GdtSplashWrapper extends ZpInnerSplashAdImpl {
    private final SplashAD splashAD;

    GdtSplashWrapper(@NonNull Activity activity, @NonNull String adTag, @NonNull ItemBean itemBean, @NonNull SplashADListener listener) {
        super(adTag, itemBean);
        splashAD = new SplashAD(activity, itemBean.getId(), listener, 0);
    }

    /**
     * Must run before show; show itself does not check that a fetch finished and relies on the
     * ready flag set through setReady.
     */
    void load() {
        splashAD.fetchAdOnly();
    }

    String getEcpmLevel() {
        return splashAD.getECPMLevel();
    }

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        // Unlike the self-drawing splash wrappers, this one shows the app's skip view and runs its
        // countdown.
        splashAD.showAd(container);
        startSkipCountdown(skipView);
        hasShown = true;
        return true;
    }
}
