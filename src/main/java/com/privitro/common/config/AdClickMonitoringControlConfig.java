package com.privitro.common.config;

import java.util.HashSet;

/**
 * 广告点击监控配置：名单内的广告单元在间隔内连续点击到上限时处罚
 */
public class AdClickMonitoringControlConfig {
    private HashSet<String> itemList;
    private boolean enable;
    private int clickUpperLimit;
    private long timeInterval;
    private int penaltyType;

    public HashSet<String> getItemList() {
        return itemList;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getClickUpperLimit() {
        return clickUpperLimit;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public int getPenaltyType() {
        return penaltyType;
    }
}
