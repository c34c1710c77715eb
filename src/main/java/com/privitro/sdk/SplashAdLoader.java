/*
 * Starts splash loads: each call builds a SplashAdFactory with a decoded tag and a chance value
 * that differs for the first load after class loading, then enqueues it. Two statics are shared by
 * every instance: the first-request flag and a lazily created SplashAdSource used by all
 * factories. isSplashProbabilityHit is called by SplashAdListener to decide whether to show the ad
 * again after the first close.
 */
package com.privitro.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ParameterBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.new1.AdSourceFactory;
import com.privitro.zpsplashV2.SplashAdSource;
import com.vallelia.cleaner.StringDecoder;

import java.util.Random;

/**
 * 开屏广告加载器
 */
class SplashAdLoader extends AdLoadQueue<SplashAdSource, SplashAdSource.SplashAdRequest, IDoSplashAd> {

    /**
     * Static, so it is true only for the first splash load after class loading, across all loader
     * instances.
     */
    private static boolean isFirstRequest = true;

    /** 全局唯一的 SplashAdSource */
    private static SplashAdSource sharedSource;

    public SplashAdLoader() {
        super(2);
    }

    private void loadSplashAd(Activity activity,
                              ViewGroup container,
                              TextView skipView,
                              @NonNull DoAdCreateListenerAdapter<IDoSplashAd> listener) {
        String adPositionTag = StringDecoder.decode("");
        // Read, then cleared before the factory is built, so the first call gets true and every
        // later call false.
        boolean isFirst = isFirstRequest;
        isFirstRequest = false;

        SplashAdFactory factory = new SplashAdFactory(this, activity, container, isFirst, adPositionTag, skipView);

        String chanceValue;
        // The chance value is chosen by the same first-load flag that the factory stores.
        if (isFirst) {
            chanceValue = StringDecoder.decode("");
        } else {
            chanceValue = StringDecoder.decode("");
        }

        enqueue(adPositionTag, chanceValue, listener, factory);
    }

    /**
     * 判断开屏概率是否中了。
     */
    final boolean isSplashProbabilityHit() {
        ParameterBean bean = ParametersConfig.getPlacementConfig(ParametersConfig.splashConfigs, StringDecoder.decode(""));
        // With no placement config the re-show never happens.
        if (bean == null) return false;
        int splashProb = bean.getSplashProb();
        // random is 1 to 100 inclusive; with splashProb 30, values 1 to 30 hit, about 30 percent;
        // 0 or less never hits and 100 or more always hits.
        int random = new Random().nextInt(100) + 1;
        return random <= splashProb;
    }

    /**
     * 获取全局共享的 SplashAdSource 单例。
     */
    static SplashAdSource getSharedSource() {
        // Creates the source on first use under the class lock and returns that same instance on
        // every later call.
        if (sharedSource == null) {
            synchronized (SplashAdLoader.class) {
                if (sharedSource == null) {
                    sharedSource = AdSourceFactory.createSplashSource();
                }
            }
        }
        return sharedSource;
    }

    /**
     * 加载开屏广告。
     */
    void loadAd(Activity activity,
                ViewGroup container,
                TextView skipView,
                @NonNull DoAdCreateListenerAdapter<IDoSplashAd> listener) {
        loadSplashAd(activity, container, skipView, listener);
    }
}
