package dl.router;

import android.app.Activity;
import android.content.Intent;

import dl.common.EventReporter;

/** Opens the app's screens by route: a route is the class name of one of the app's activities. */
public final class Router {

    private Router() {
    }

    public static void open(Activity activity, String route) {
        Intent intent = new Intent().setClassName(activity, route);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public static void report(String event, String key, String value) {
        EventReporter.report(event, key, value);
    }
}
