/*
 * Records waterfall statistics as AnalyticsProxy events: ad_layer_request when a layer is
 * requested, then ad_show or ad_show_failed for the ad that was to be shown. The show and failure
 * events start from the same map built by ad, so they share every key; ad_show adds only ecpm and
 * r_type.
 */
package dl.report;

import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics of a waterfall layer's request and of an ad's show and show failure, through the analytics proxy.
 */
public final class AdStatsReporter {
    private AdStatsReporter() {
    }

    /**
     * A layer-level request has no session or ad id, only the position, the layer number and the
     * chance pair.
     */
    public static void reportAdRequest(String adPositionTag, int layer, String chanceKey, String chanceValue) {
        Map<String, Object> props = new HashMap<>();
        props.put("ad_position", adPositionTag);
        props.put("layer", layer);
        props.put("chance_key", chanceKey);
        props.put("chance_value", chanceValue);
        AnalyticsProxy.getInstance().record("ad_layer_request", props);
    }

    public static void reportAdShow(String ecpm, String rType, String sessionId, String adPositionTag, String adId,
                                    int layer, String cType, String chanceKey, String chanceValue) {
        Map<String, Object> props = ad(sessionId, adPositionTag, adId, layer, cType, chanceKey, chanceValue);
        // ecpm arrives as a string and is stored unparsed.
        props.put("ecpm", ecpm);
        props.put("r_type", rType);
        AnalyticsProxy.getInstance().record("ad_show", props);
    }

    public static void reportAdFailed(String sessionId, String adPositionTag, String adId, int layer, String cType,
                                      String chanceKey, String chanceValue) {
        AnalyticsProxy.getInstance().record("ad_show_failed", ad(sessionId, adPositionTag, adId, layer, cType, chanceKey, chanceValue));
    }

    private static Map<String, Object> ad(String sessionId, String adPositionTag, String adId, int layer, String cType,
                                          String chanceKey, String chanceValue) {
        // A fresh map on each call, so the puts of reportAdShow never carry over into a later
        // failure event.
        Map<String, Object> props = new HashMap<>();
        props.put("session_id", sessionId);
        props.put("ad_position", adPositionTag);
        props.put("ad_id", adId);
        props.put("layer", layer);
        props.put("c_type", cType);
        props.put("chance_key", chanceKey);
        props.put("chance_value", chanceValue);
        return props;
    }
}
