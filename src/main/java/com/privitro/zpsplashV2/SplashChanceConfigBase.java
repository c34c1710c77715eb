package com.privitro.zpsplashV2;

import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdPosition;

import java.util.List;

/**
 * 开屏广告位配置：在 AdPosition 之上给出请求策略
 */
public interface SplashChanceConfigBase extends AdPosition {
    @Nullable
    List<ItemBean> getAdRequestStrategy();
}
