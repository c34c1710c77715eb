/*
 * Keeps a process-wide flag: onAppStart() reads the stored value into a static field and then
 * stores true. The first process after install therefore sees false, and every later process sees
 * true.
 */
package com.b.common.util;

import dl.prefs.PrefsStore;

/** Whether the app has been started before this process: recorded once at the app's start. */
public final class LaunchState {

    private static final String KEY_LAUNCHED = "launch_state_launched";

    private static boolean notFirstLaunch;

    private LaunchState() {
    }

    /**
     * Must run once per process, before isNotFirstLaunch() is read. A second call in the same
     * process would read back the true it just wrote.
     */
    public static void onAppStart() {
        notFirstLaunch = PrefsStore.getBoolean(KEY_LAUNCHED);
        PrefsStore.putBoolean(KEY_LAUNCHED, true);
    }

    public static boolean isNotFirstLaunch() {
        return notFirstLaunch;
    }
}
