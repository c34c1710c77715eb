package com.privitro.common.config;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.bean.ParameterBean;
import com.privitro.sdk.AdSwitchChecker;
import com.privitro.sdk.ClickMonitor;
import com.privitro.utils.AdUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * 广告配置：启动时从 assets 中的配置文件读取，填充各广告位参数、请求策略与开关
 * （远程配置服务不在本工程内，配置文件即其内容）
 */
public class PriviTroConfig {
    public static final String CONFIG_FILE = "privitro_ad_config.json";

    private static int adConfigVersion;
    private static String gmAppId = "";

    public static int getAdConfigVersion() {
        return adConfigVersion;
    }

    public static String getGmAppId() {
        return gmAppId;
    }

    public static void load(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8)) {
            apply(new Gson().fromJson(reader, AdConfig.class));
        } catch (Exception e) {
            Log.w("PriviTroConfig", "ad config not loaded", e);
        }
    }

    static void apply(AdConfig config) {
        adConfigVersion = config.version;
        gmAppId = config.gmAppId;
        putAll(ParametersConfig.nativeConfigs, config.nativeConfigs);
        putAll(ParametersConfig.interstitialConfigs, config.interstitialConfigs);
        putAll(ParametersConfig.splashConfigs, config.splashConfigs);
        AdUtils.setConfig(config.adEnabled, config.ksContentPositionId, config.strategies);
        if (config.analyticControl != null) {
            AdSwitchChecker.config = AdAnalyticControlConfigKt.buildAdAnalyticControlConfig(config.analyticControl.toString());
        }
        ClickMonitor.config = config.clickMonitoring;
    }

    private static void putAll(Map<String, ParameterBean> target, Map<String, ParameterBean> source) {
        if (source != null) {
            target.putAll(source);
        }
    }

    static class AdConfig {
        int version;
        String gmAppId;
        boolean adEnabled;
        long ksContentPositionId;
        Map<String, ParameterBean> nativeConfigs;
        Map<String, ParameterBean> interstitialConfigs;
        Map<String, ParameterBean> splashConfigs;
        Map<String, List<ItemBean>> strategies;
        JsonElement analyticControl;
        AdClickMonitoringControlConfig clickMonitoring;
    }
}
