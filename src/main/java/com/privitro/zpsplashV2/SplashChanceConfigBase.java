package com.privitro.zpsplashV2;

import com.privitro.zpinterstitialV2.AdChanceConfig;

/**
 * 开屏广告位配置：与插屏的 AdChanceConfig 相同（广告位、机会信息与请求策略）
 */
public interface SplashChanceConfigBase extends AdChanceConfig {
}
