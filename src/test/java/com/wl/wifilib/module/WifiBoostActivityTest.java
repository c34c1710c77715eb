/*
 * Checks WifiBoostActivity against two fake launchable apps, one requesting INTERNET and one
 * requesting nothing. It expects that only the internet app's background processes are killed,
 * that the SSID passed in the extra is shown, and that the result text reports one app.
 */
package com.wl.wifilib.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.vallelia.cleaner.StringDecoder;
import com.wl.wifilib.module.boost.WifiBoostActivity;
import com.zennora.wifilib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiBoostActivityTest {

    /**
     * Registers the package with every requested permission marked granted, and adds a launcher
     * entry so the package also resolves as launchable. The flags array must be as long as the
     * permissions array, since the two are read in parallel.
     */
    private static void installLauncherApp(String pkg, String... permissions) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = new int[permissions.length];
        java.util.Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        shadowOf(pm).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(pm).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    @Test
    public void boostStopsTheBackgroundAppsThatUseTheNetwork() {
        installLauncherApp("com.example.video", Manifest.permission.INTERNET);
        // This one has a launcher entry but no INTERNET permission, so the boost must pass over
        // it.
        installLauncherApp("com.example.notes");
        Intent intent = new Intent().putExtra(StringDecoder.decode(""), "home");

        WifiBoostActivity activity = Robolectric.buildActivity(WifiBoostActivity.class, intent).setup().get();

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric's ActivityManager shadow keeps the package most recently passed to
        // killBackgroundProcesses.
        assertEquals("com.example.video", shadowOf(am).getBackgroundPackage());
        assertEquals("home", ((TextView) activity.findViewById(R.id.txt_wifi_name)).getText().toString());
        // The plural for a count of 1 matches the single internet app installed above.
        assertEquals(activity.getResources().getQuantityString(R.plurals.wf_boost_result, 1, 1),
                ((TextView) activity.findViewById(R.id.tv_boost_result)).getText().toString());
    }
}
