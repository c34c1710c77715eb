/*
 * Static factories for the ad sources: the interstitial and native sources are bound to a position
 * tag, and the splash source takes none. The native loader is built here because its constructor
 * is package-private.
 */
package com.privitro.new1;

import com.privitro.zpinterstitialV2.InterstitialAdSource;
import com.privitro.zpsplashV2.SplashAdSource;

/**
 * 创建各类广告源：插屏/激励视频/全屏视频、开屏、信息流
 */
public class AdSourceFactory {
    public static InterstitialAdSource createInterstitialSource(String adPositionTag) {
        return new InterstitialAdSource(adPositionTag);
    }

    public static SplashAdSource createSplashSource() {
        return new SplashAdSource();
    }

    public static NativeAdLoader createNativeLoader(String adPositionTag) {
        return new NativeAdLoader(adPositionTag);
    }
}
