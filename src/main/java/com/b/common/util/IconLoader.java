package com.b.common.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.kunyu.lib.app_proxy.app.AppProxy;

/**
 * Returns an icon for either an APK file path or an installed package name, using the
 * application's package manager.
 */
public final class IconLoader {

    private IconLoader() {
    }

    /** The icon of an APK file, or of the installed app of that package name; else the default app icon. */
    public static Drawable loadIcon(String path) {
        PackageManager pm = AppProxy.getContext().getPackageManager();
        // Only paths ending in .apk are parsed as archives. Anything else, or an archive that
        // fails to parse, is then tried as a package name.
        PackageInfo archive = path.endsWith(".apk") ? pm.getPackageArchiveInfo(path, 0) : null;
        if (archive != null && archive.applicationInfo != null) {
            // A parsed archive's ApplicationInfo has no source path, so both paths are pointed at
            // the file before loadIcon() can read the icon's resources from it.
            archive.applicationInfo.sourceDir = path;
            archive.applicationInfo.publicSourceDir = path;
            return archive.applicationInfo.loadIcon(pm);
        }
        try {
            return pm.getApplicationIcon(path);
        } catch (PackageManager.NameNotFoundException e) {
            // When the argument is neither a readable archive nor an installed package, the
            // system's default activity icon is returned.
            return pm.getDefaultActivityIcon();
        }
    }
}
