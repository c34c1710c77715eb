package dl.common;

import java.util.Arrays;

import dl.log.DebugLogger;

/** The app's analytics sink: an event with its values, written to the app's log. */
public final class EventReporter {

    private static final String TAG = "EventReporter";

    private EventReporter() {
    }

    public static void report(String event, String... values) {
        DebugLogger.log(TAG, event + " " + Arrays.toString(values));
    }
}
