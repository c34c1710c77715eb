/*
 * Adds the per-position list of waterfall units to AdPosition; the list may be null.
 */
package com.privitro.zpinterstitialV2;

import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdPosition;

import java.util.List;

/**
 * 广告位配置：在 AdPosition 之上给出该广告位的请求策略（瀑布流的广告单元）
 */
public interface AdChanceConfig extends AdPosition {
    @Nullable
    List<ItemBean> getAdRequestStrategy();
}
