/*
 * Exposes the ad unit config behind a loaded ad; AdItem implements it by returning its bean.
 */
package com.privitro.new1;

import com.privitro.common.bean.ItemBean;

/**
 * 已加载广告所属的广告单元
 */
public interface AdSceneWrapper {
    ItemBean getPlacement();
}
