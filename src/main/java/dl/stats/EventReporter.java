package dl.stats;

import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;

import java.util.HashMap;
import java.util.Map;

/** Reports a user event with its values to the analytics layer. */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String event, String... values) {
        Map<String, Object> props = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            props.put("value" + (i + 1), values[i]);
        }
        AnalyticsProxy.getInstance().record(event, props);
    }
}
