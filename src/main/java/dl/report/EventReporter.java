package dl.report;

import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports an event with a list of parameters through the app's analytics proxy.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String event, String... params) {
        Map<String, Object> props = new HashMap<>();
        props.put("params", Arrays.asList(params));
        AnalyticsProxy.getInstance().record(event, props);
    }
}
