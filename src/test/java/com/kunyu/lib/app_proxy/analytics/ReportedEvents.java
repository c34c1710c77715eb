/*
 * Reads back AnalyticsProxy's records from Robolectric's log, in logging order, so tests can
 * assert on the events sent.
 */
package com.kunyu.lib.app_proxy.analytics;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What AnalyticsProxy reported in this test, read from its log lines ("event {key=value, ...}"). */
public final class ReportedEvents {
    private ReportedEvents() {
    }

    public static List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsProxy.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The value under key of each event of that name, from the from-th line on. */
    public static List<String> values(String event, String key, int from) {
        List<String> values = new ArrayList<>();
        // A key must follow { or a space, so id does not match inside ad_id; the value runs to the
        // next comma or }, so "ad_show {layer=2, ad_id=x}" gives x for ad_id.
        Pattern pattern = Pattern.compile("[{ ]" + Pattern.quote(key) + "=([^,}]*)");
        List<String> lines = lines();
        for (String line : lines.subList(from, lines.size())) {
            Matcher matcher = pattern.matcher(line);
            // Requiring event + " {" keeps ad_show from matching ad_show_failed lines; only the
            // first match in a line counts.
            if (line.startsWith(event + " {") && matcher.find()) {
                values.add(matcher.group(1));
            }
        }
        return values;
    }
}
