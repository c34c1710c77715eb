/*
 * Single instance whose helpers pass an event name and its properties to AnalyticsProxy.record().
 * Plain record(event) sends an empty property map.
 */
package com.kunyu.lib.app_proxy.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Counting events and ad-id events; recorded through {@link AnalyticsProxy}.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void record(String event) {
        AnalyticsProxy.getInstance().record(event, new HashMap<>());
    }

    public void reyunAdIdShow(Map<String, Object> props) {
        AnalyticsProxy.getInstance().record("reyun_ad_id_show", props);
    }

    public void reyunAdIdClick(Map<String, Object> props) {
        AnalyticsProxy.getInstance().record("reyun_ad_id_click", props);
    }
}
