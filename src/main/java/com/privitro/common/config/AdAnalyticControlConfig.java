package com.privitro.common.config;

import java.util.List;

/**
 * 广告埋点控制配置：总开关，以及关闭上报的事件与广告位
 */
public class AdAnalyticControlConfig {
    private boolean enable = true;
    private List<String> closedEvents;
    private List<String> closedPositions;

    public boolean isEnable() {
        return enable;
    }

    public List<String> getClosedEvents() {
        return closedEvents;
    }

    public List<String> getClosedPositions() {
        return closedPositions;
    }
}
