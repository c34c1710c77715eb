/*
 * Wraps a Baidu SDK splash ad that draws itself into the container. show() only hides the caller's
 * skip view and hands the container to the SDK, and release() destroys the SDK ad after the base
 * release.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.SplashAd;
import com.privitro.common.bean.ItemBean;

public class BaiduSplashAd extends ZpInnerSplashAdImpl {

    private SplashAd baiduAd;

    public BaiduSplashAd(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull SplashAd baiduAd) {
        super(adTag, itemBean);
        this.baiduAd = baiduAd;
    }

    @Override
    public void release() {
        super.release();
        if (baiduAd != null) {
            baiduAd.destroy();
        }
    }

    /**
     * @param container 加载广告的卡片
     * @param skipView  跳过按钮
     */
    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        // The skip view is hidden before the null check, so it stays hidden even when show()
        // returns false.
        if (skipView != null) {
            skipView.setVisibility(View.INVISIBLE);
        }
        if (baiduAd == null) {
            return false;
        }
        baiduAd.show(container);
        hasShown = true;
        return true;
    }
}
