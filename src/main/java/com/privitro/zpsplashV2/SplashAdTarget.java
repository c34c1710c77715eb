/*
 * Contract for a loaded splash ad. The loader sets its ready flag and request id, canShow gates a
 * single show into a container, and release stops pending work.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.privitro.common.bean.ItemBean;

/**
 * 一个已加载的开屏广告：由 SplashAdLoader 交给 SplashCallback，由 SplashAdSource 展示
 */
public interface SplashAdTarget {
    void setReady(boolean ready);

    void setRequestId(String requestId);

    ItemBean getItemBean();

    boolean canShow();

    boolean show(Activity activity, View skipView, ViewGroup container);

    void release();
}
