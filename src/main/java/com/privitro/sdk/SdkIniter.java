/*
 * Single-method hook held by AdLoadQueue; PriviTroSdk installs one that initializes the ad SDKs.
 */
package com.privitro.sdk;

/**
 * 每次加载前调用，保证广告 SDK 已初始化（可重复调用）
 */
public interface SdkIniter {
    void ensureInit();
}
