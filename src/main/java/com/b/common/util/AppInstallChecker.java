/*
 * Asks the held application's package manager for the package; a NameNotFoundException means it is
 * absent. AppProxy must already hold the application, or the lookup has no context to use.
 */
package com.b.common.util;

import android.content.pm.PackageManager;

import com.kunyu.lib.app_proxy.app.AppProxy;

/** Whether an app is installed on the device. */
public final class AppInstallChecker {

    private AppInstallChecker() {
    }

    public static boolean isInstalled(String packageName) {
        try {
            AppProxy.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
