package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privitro.new1.AdErrorCode;

/**
 * 开屏广告源（全局一个）。此处只有开屏队列（com.privitro.sdk）所用的接口：
 * 分层请求与展示由开屏瀑布流（本包的 SplashAdLoader 等，尚未接入构建）实现；在此之前 getShowCode 不受理。
 */
public class SplashAdSource {
    private SplashAdRequest request;

    public void setRequest(@NonNull SplashAdRequest request) {
        this.request = request;
    }

    /**
     * 开始加载，受理时返回 10000
     */
    public int getShowCode(Activity activity, TextView skipView, ViewGroup container) {
        return AdErrorCode.SDK_NOT_INITIALIZED.getCode();
    }

    public boolean show(Activity activity, ViewGroup container) {
        return false;
    }

    public static class SplashAdRequest {
        public final SplashAdListenerBase listener;
        public final SplashChanceConfigBase chanceConfig;

        SplashAdRequest(SplashAdListenerBase listener, SplashChanceConfigBase chanceConfig) {
            this.listener = listener;
            this.chanceConfig = chanceConfig;
        }

        public void destroy() {
        }

        public static class SplashAdRequestBuilder {
            private final SplashAdListenerBase listener;
            private final SplashChanceConfigBase chanceConfig;

            public SplashAdRequestBuilder(@NonNull SplashAdListenerBase listener, @NonNull SplashChanceConfigBase chanceConfig) {
                this.listener = listener;
                this.chanceConfig = chanceConfig;
            }

            public SplashAdRequest build() {
                return new SplashAdRequest(listener, chanceConfig);
            }
        }
    }
}
