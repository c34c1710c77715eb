/*
 * Records each waterfall unit load as an AnalyticsProxy event pair: ad_load_start when the unit is
 * requested and ad_load_failure if it fails. Both start from the map built by load, so a failure
 * can be matched to its start by ad id, position, type and layer; the failure adds the error text
 * and the timeout flag.
 */
package dl.stats;

import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks each ad unit load of the waterfall (request and failure) through the analytics proxy.
 */
public final class LoadTracker {
    private LoadTracker() {
    }

    public static void onRequest(String id, String adPositionTag, String adTypeId, int layer, String cType,
                                 String chanceKey, String chanceValue) {
        AnalyticsProxy.getInstance().record("ad_load_start", load(id, adPositionTag, adTypeId, layer, cType, chanceKey, chanceValue));
    }

    public static void onFailure(String id, String adPositionTag, String adTypeId, int layer, String cType,
                                 String chanceKey, String chanceValue, String error, boolean timedOut) {
        Map<String, Object> props = load(id, adPositionTag, adTypeId, layer, cType, chanceKey, chanceValue);
        props.put("error", error);
        // timed_out is stored exactly as given, so the caller decides what counts as a timeout.
        props.put("timed_out", timedOut);
        AnalyticsProxy.getInstance().record("ad_load_failure", props);
    }

    private static Map<String, Object> load(String id, String adPositionTag, String adTypeId, int layer, String cType,
                                            String chanceKey, String chanceValue) {
        Map<String, Object> props = new HashMap<>();
        props.put("ad_id", id);
        props.put("ad_position", adPositionTag);
        props.put("ad_type", adTypeId);
        props.put("layer", layer);
        props.put("c_type", cType);
        props.put("chance_key", chanceKey);
        props.put("chance_value", chanceValue);
        return props;
    }
}
