/*
 * Builds one property map per waterfall ad unit and records it through AnalyticsProxy:
 * ad_unit_request before the unit is asked for an ad, and ad_unit_result with its outcome. Both
 * events start from the keys built by unit, so a result can be matched to its request by position,
 * id and layer.
 */
package dl.report;

import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.bean.ParameterBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Request and result of one ad unit of a waterfall, through the app's analytics proxy.
 */
public final class AdReporter {
    private AdReporter() {
    }

    public static void reportRequest(String adPositionTag, ItemBean item) {
        AnalyticsProxy.getInstance().record("ad_unit_request", unit(adPositionTag, item));
    }

    public static void reportResult(String typeName, String channelName, int code, int subCode,
                                    ParameterBean parameterBean, String adPositionTag, ItemBean item) {
        Map<String, Object> props = unit(adPositionTag, item);
        props.put("type_name", typeName);
        props.put("channel_name", channelName);
        props.put("code", code);
        props.put("sub_code", subCode);
        // Only whether a parameter bean came with the result is recorded, not its contents.
        props.put("configured", parameterBean != null);
        AnalyticsProxy.getInstance().record("ad_unit_result", props);
    }

    private static Map<String, Object> unit(String adPositionTag, ItemBean item) {
        Map<String, Object> props = new HashMap<>();
        props.put("ad_position", adPositionTag);
        // A null item still yields an event, carrying ad_position alone.
        if (item != null) {
            props.put("ad_id", item.getId());
            props.put("ad_type", item.getAdTypeId());
            props.put("layer", item.getLayer());
        }
        return props;
    }
}
