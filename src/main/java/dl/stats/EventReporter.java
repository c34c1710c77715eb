/*
 * Sends named events to AnalyticsProxy with their string parameters collected, in call order, into
 * one list under the key params.
 */
package dl.stats;

import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports an event, with a value or a list of parameters, through the app's analytics proxy.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void reportEvent(String event) {
        report(event);
    }

    public static void reportEventValue(String event, String value) {
        report(event, value);
    }

    /**
     * With no params the list is empty; reportEventValue gives a one-item list, and report("x",
     * "a", "b") records x with params [a, b].
     */
    public static void report(String event, String... params) {
        Map<String, Object> props = new HashMap<>();
        props.put("params", Arrays.asList(params));
        AnalyticsProxy.getInstance().record(event, props);
    }
}
