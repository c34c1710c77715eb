/*
 * Counts requests and shows in one process-wide map keyed by text such as home/layer/1, home/id/
 * plus a unit id, and home/type/ plus a channel type. These counts are compared with caps looked
 * up in the placement parameters. Callers ask isLayerAvailable or isAdIdAvailable before acting
 * and report with recordLayerRequest or recordAdShown afterwards. Every method synchronizes on the
 * class, which guards the map.
 */
package dl.layer;

import com.privitro.common.bean.ItemBean;
import com.privitro.common.bean.ParameterBean;
import com.privitro.common.config.ParametersConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Caps of the waterfall from the placement parameters: requests of a layer (LayerConf.requestLimit),
 * shows of one ad unit by its rType (IdConf.showLimit) and shows of one channel type (TypeConf.showLimit).
 * Counts are kept for the life of the process; a limit of 0 or less means no cap.
 */
public final class LayerConfigHelper {
    private static final Map<String, Integer> counts = new HashMap<>();

    private LayerConfigHelper() {
    }

    public static synchronized boolean isLayerAvailable(Map<String, ParameterBean> map, String adPositionTag, int layer) {
        ParameterBean.LayerConf conf = ParametersConfig.getLayerConfig(map, adPositionTag, layer);
        // A missing config or a non-positive limit passes. With a limit of 3, the layer is open
        // for counts 0 to 2 and closed after the third record.
        return conf == null || conf.getRequestLimit() <= 0 || count(adPositionTag + "/layer/" + layer) < conf.getRequestLimit();
    }

    public static synchronized void recordLayerRequest(String adPositionTag, int layer) {
        increment(adPositionTag + "/layer/" + layer);
    }

    public static synchronized boolean isAdIdAvailable(Map<String, ParameterBean> map, String adPositionTag, String id,
                                                       String cType, String rType) {
        // The id cap is looked up by rType but counted by unit id, and both this cap and the type
        // cap must pass.
        ParameterBean.IdConf idConf = ParametersConfig.getIdConfig(map, adPositionTag, rType);
        if (idConf != null && idConf.getShowLimit() > 0 && count(adPositionTag + "/id/" + id) >= idConf.getShowLimit()) {
            return false;
        }
        ParameterBean.TypeConf typeConf = ParametersConfig.getTypeConfig(map, adPositionTag, cType);
        return typeConf == null || typeConf.getShowLimit() <= 0 || count(adPositionTag + "/type/" + cType) < typeConf.getShowLimit();
    }

    public static synchronized void recordAdShown(String channelName, String typeName, ParameterBean parameterBean,
                                                  String adPositionTag, ItemBean item) {
        increment(adPositionTag + "/id/" + item.getId());
        increment(adPositionTag + "/type/" + item.getCType());
    }

    private static int count(String key) {
        Integer value = counts.get(key);
        // A key that was never recorded counts as 0.
        return value == null ? 0 : value;
    }

    private static void increment(String key) {
        counts.put(key, count(key) + 1);
    }
}
