package com.privitro.sdk;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * 广告 SDK 初始化器，统一执行穿山甲（Pangle/GroMore）SDK 的初始化流程。
 * <p>
 * 初始化流程：
 * <ol>
 *   <li>构建 GMAdConfig（App ID、隐私信息、Pangle 选项等）</li>
 *   <li>调用 {@link GMMediationAdSdk#initialize} 初始化 SDK</li>
 *   <li>注册 {@link GMSettingConfigCallback} 接收全局配置加载完成通知</li>
 * </ol>
 */
public class AdSdkInitializer {
    private static boolean initialized = false;

    public static void init(Context context, String appId, String appName) {
        initSdk(context, appId, appName);
    }

    private static void initSdk(Context context, String appId, String appName) {
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildConfig(appId, appName));
            initialized = true;
            // 注册 SDK 全局配置回调
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // 配置加载完成，无需处理
                }
            });
           }
    }

    /**
     * 构建穿山甲 SDK 全局配置。
     * 包含 App ID、应用名称、调试开关、隐私配置、Pangle 选项等。
     *
     * @param appId   穿山甲 App ID
     * @param appName 应用名称
     * @return GMAdConfig 配置对象
     */
    public static GMAdConfig buildConfig(String appId, String appName) {
        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setDebug(false) // 调试开关
                .setOpenAdnTest(false) // 关闭 AdNet 测试模式
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setDirectDownloadNetworkType(4, 2, 3, 5, 1)
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public String getMacAddress() {
                        return ""; // 不提供 Mac 地址
                    }
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true; // 允许读取设备状态信息
                    }
                })
                .build();
    }
}
