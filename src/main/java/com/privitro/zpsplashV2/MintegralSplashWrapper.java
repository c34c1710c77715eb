/*
 * Shows a Mintegral splash through its handler and hides the app's skip view, since no base
 * countdown is started. This class registers no listener, so events reach the base through onShow,
 * onClick and onClose. release stops any countdown and then destroys the handler.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mbridge.msdk.out.MBSplashHandler;
import com.privitro.common.bean.ItemBean;

/**
 * Mintegral 开屏：展示、点击、关闭由 SplashAdLoader 注册的 SDK 回调转来
 */
class MintegralSplashWrapper extends ZpInnerSplashAdImpl {
    private final MBSplashHandler splashHandler;

    MintegralSplashWrapper(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull MBSplashHandler splashHandler) {
        super(adTag, itemBean);
        this.splashHandler = splashHandler;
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
        // The handler's show result is not checked; true is returned once canShow passed.
        splashHandler.show(container);
        hasShown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        splashHandler.onDestroy();
    }
}
