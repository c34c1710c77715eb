/*
 * Opens a screen of this app by class name after checking that the package declares it, and passes
 * route events on to EventReporter.
 */
package dl.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import dl.stats.EventReporter;

/** Opens the app's screens by route: a route is the class name of one of the app's activities. */
public final class Router {

    private Router() {
    }

    /** Opens the route's screen; a route that names no screen of the app opens nothing. */
    public static void open(Activity activity, String route) {
        ComponentName screen = new ComponentName(activity, route);
        try {
            // getActivityInfo throws NameNotFoundException for a component the package does not
            // declare, which turns away an unknown route before startActivity could throw
            // ActivityNotFoundException.
            activity.getPackageManager().getActivityInfo(screen, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        activity.startActivity(new Intent().setComponent(screen));
    }

    public static void report(String event, String key, String value) {
        EventReporter.report(event, key, value);
    }
}
