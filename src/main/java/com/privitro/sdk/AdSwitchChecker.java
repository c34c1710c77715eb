/*
 * Static gate for ad analytics: a shared config decides whether an event for a position is
 * reported, and appendCommonParams stamps the debug flag and the time into the properties.
 */
package com.privitro.sdk;

import com.privitro.common.config.AdAnalyticControlConfig;

import java.util.Map;

/**
 * 广告埋点开关：按事件、按广告位关闭上报，并补充公共参数
 */
public class AdSwitchChecker {
    public static AdAnalyticControlConfig config;

    public static boolean isEventEnabled(String eventName, String adPositionTag) {
        AdAnalyticControlConfig c = config;
        // With no config set, every event is allowed.
        if (c == null) {
            return true;
        }
        // All three must hold; a null closed-events or closed-positions list closes nothing.
        return c.isEnable()
                && (c.getClosedEvents() == null || !c.getClosedEvents().contains(eventName))
                && (c.getClosedPositions() == null || !c.getClosedPositions().contains(adPositionTag));
    }

    /**
     * Overwrites any existing sdk_debug and event_time keys; event_time is wall-clock
     * milliseconds.
     */
    public static void appendCommonParams(Map<String, Object> props, String adPositionTag) {
        props.put("sdk_debug", PriviTroSdk.SDK_DEBUG);
        props.put("event_time", System.currentTimeMillis());
    }
}
