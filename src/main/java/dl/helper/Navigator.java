/*
 * Starts an activity of the given class from another activity, optionally with a prepared intent.
 */
package dl.helper;

import android.app.Activity;
import android.content.Intent;

/** Opens a screen of the app from another one. */
public final class Navigator {

    private Navigator() {
    }

    public static void open(Class<? extends Activity> screen, Activity from) {
        open(screen, from, new Intent());
    }

    /** Opens the screen with the extras (and flags) of the given intent. */
    public static void open(Class<? extends Activity> screen, Activity from, Intent intent) {
        // setClass replaces any target already set on the intent, while its extras and flags stay.
        intent.setClass(from, screen);
        from.startActivity(intent);
    }
}
