/*
 * Shows a TTSplashAd by adding its SDK view to the container and hiding the app's skip view; no
 * base countdown runs.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.privitro.common.bean.ItemBean;

/**
 * 穿山甲开屏：把 SDK 的开屏视图放进容器；交互回调已由 SplashAdLoader 注册
 */
class TouTiaoSplashWrapper extends ZpInnerSplashAdImpl {
    private final TTSplashAd ttSplashAd;

    TouTiaoSplashWrapper(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull TTSplashAd ttSplashAd) {
        super(adTag, itemBean);
        this.ttSplashAd = ttSplashAd;
    }

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        // A null view returns false before the skip view is hidden or hasShown is set, so the
        // caller can release this ad and try another.
        View splashView = ttSplashAd.getSplashView();
        if (splashView == null) {
            return false;
        }
        if (skipView != null) {
            skipView.setVisibility(View.INVISIBLE);
        }
        // SplashAdSource.show empties the container before each attempt, so this view is its only
        // child.
        container.addView(splashView);
        hasShown = true;
        return true;
    }
}
