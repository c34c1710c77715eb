/*
 * Static entry point of the ad layer. init runs once under the class lock. It reads the debuggable
 * flag, stores the config and loads PriviTroConfig. It then installs an SdkIniter on AdLoadQueue
 * that initializes the ad SDKs and MBridge, runs it once, and creates the interstitial and splash
 * loaders. The load methods delegate to those loaders, so they depend on init having run first.
 * Report turns a show event into one sdk_ad_show analytics record.
 */
package com.privitro.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;
import com.privitro.common.config.PriviTroConfig;

import dl.mbinit.MBridgeInitializer;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告层入口：应用启动时初始化一次，对外提供插屏、开屏的排队加载
 */
public class PriviTroSdk {
    public static boolean SDK_DEBUG = false;
    public static String SDK_TAG = "PriviTroSdk";

    private static AbstractMagicConfig magicConfig;
    private static final Report report = new Report();
    private static InterstitialAdLoader interstitialAdLoader;
    private static SplashAdLoader splashAdLoader;

    public static synchronized void init(@NonNull Application application, @Nullable AbstractMagicConfig config) {
        // interstitialAdLoader works as the initialized flag because it is assigned near the end.
        // A second init returns here, and an exception before that assignment leaves init able to
        // run again.
        if (interstitialAdLoader != null) {
            return;
        }
        // Debug mode follows the app's debuggable flag, not a build constant.
        SDK_DEBUG = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        magicConfig = config;
        PriviTroConfig.load(application);
        String appName = String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
        // The initializer is stored on AdLoadQueue so the same one can be invoked again later; it
        // is also invoked immediately below.
        AdLoadQueue.sdkIniter = () -> {
            AdSdkInitializer.init(application, PriviTroConfig.getGmAppId(), appName);
            MBridgeInitializer.init(application);
        };
        AdLoadQueue.sdkIniter.ensureInit();
        interstitialAdLoader = new InterstitialAdLoader();
        splashAdLoader = new SplashAdLoader();
    }

    public static AbstractMagicConfig getMagicConfig() {
        return magicConfig;
    }

    public static Report getReport() {
        return report;
    }

    public static void loadInterstitialAd(@NonNull Activity activity, @NonNull String adPositionTag, @NonNull String chanceValue,
                                          @Nullable DoAdCreateListenerAdapter<IDoInterstitialAd> listener) {
        // Throws NullPointerException if init has not run, because the loader is still null.
        interstitialAdLoader.loadAd(activity, adPositionTag, chanceValue, listener);
    }

    public static void loadSplashAd(Activity activity, ViewGroup container, TextView skipView,
                                    @NonNull DoAdCreateListenerAdapter<IDoSplashAd> listener) {
        // Like loadInterstitialAd, this fails with NullPointerException before init.
        splashAdLoader.loadAd(activity, container, skipView, listener);
    }

    /**
     * 广告展示回报，kind 为广告类别（1 插屏/激励，2 开屏）
     */
    public static class Report {
        /**
         * Copies every argument into one property map under a snake_case key and records it as
         * sdk_ad_show; null arguments are stored as null values.
         */
        public void onAdShow(int kind, String ecpm, String sessionId, String adPositionTag, String adId, int layer,
                             String cType, String chanceKey, String chanceValue) {
            Map<String, Object> props = new HashMap<>();
            props.put("kind", kind);
            props.put("ecpm", ecpm);
            props.put("session_id", sessionId);
            props.put("ad_position", adPositionTag);
            props.put("ad_id", adId);
            props.put("layer", layer);
            props.put("c_type", cType);
            props.put("chance_key", chanceKey);
            props.put("chance_value", chanceValue);
            AnalyticsProxy.getInstance().record("sdk_ad_show", props);
        }
    }
}
