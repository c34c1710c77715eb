/*
 * Static holder of the Application, set by init(). Both getters return the same object and return
 * null until init() has run, so helpers such as AppInstallChecker and IconLoader only work after
 * it.
 */
package com.kunyu.lib.app_proxy.app;

import android.app.Application;
import android.content.Context;

/** Holds the application for code that has no context of its own. Filled by the Application. */
public final class AppProxy {

    private static Application application;

    private AppProxy() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
