/*
 * Extends the position config with accepted ad dimensions, so one object carries both the
 * waterfall units and the size limits.
 */
package com.privitro.new1;

import com.privitro.zpinterstitialV2.AdChanceConfig;

/**
 * 信息流广告的请求策略，另带可接受的广告尺寸（dp）
 */
public interface NativeAdStrategy extends AdChanceConfig {
    int getAdRequestAcceptedAdWidthInDp();

    int getAdRequestAcceptedAdHeightInDp();
}
