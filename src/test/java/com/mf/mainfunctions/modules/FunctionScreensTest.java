/*
 * Robolectric tests that drive each function screen of the home grid from start to finish. Each
 * test sets up the device state the screen reads: files on disk, running processes, a sticky
 * battery broadcast, installed packages or posted notifications. It then opens the screen through
 * open(), which launches it from a home activity, clicks the action and checks both the side
 * effect and the result text. Background scans are awaited with waitFor, and expected texts are
 * built from the same string resources and FileSizeFormatter the screens use.
 */
package com.mf.mainfunctions.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.b.common.util.FileSizeFormatter;
import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;
import com.mf.mainfunctions.modules.apkmanager.ApkManagerActivity;
import com.mf.mainfunctions.modules.battery.BatterySaverActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.rainbow.wifi.speed.R;
import com.vallelia.cleaner.StringDecoder;
import com.vallelia.cleaner.AbsHomeActivity;

import dl.apkcache.ApkScanResultHolder;
import dl.helper.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FunctionScreensTest {

    /**
     * JUnit makes a new test instance per test method, so this field is read again for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the screen the way the Wi-Fi tab's grid does, from the home. */
    private <T extends Activity> T open(Class<T> screen) {
        // Navigator.open is handed a fully set-up home activity. Robolectric records the started
        // intent instead of launching it, so the intent is read back from the home's shadow.
        Activity home = Robolectric.buildActivity(AbsHomeActivity.class).setup().get();
        Navigator.open(screen, home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails early with a clear message if the intent resolves to no declared activity.
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(intent, 0));
        // The screen is built from the exact intent, so any extras put on it by Navigator reach
        // onCreate.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds. The main looper is drained
     * each round so that results posted from a worker thread are delivered. The final assertTrue
     * fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Writes size zero bytes at dir/name and creates parent folders first, so a test controls
     * exactly how many bytes a screen should find. For example, file(cache, "img/a.bin", 1500)
     * yields a 1500-byte file.
     */
    private static File file(File dir, String name, int size) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Formats bytes the same way the screens do, so expected strings match whatever the locale or
     * unit rules.
     */
    private String size(long bytes) {
        return FileSizeFormatter.format(app, bytes);
    }

    @Test
    public void junkCleanDeletesTheCheckedGroupsOnly() throws Exception {
        // The 1500-byte cache file and the 700-byte log are expected to count as junk and the
        // 900-byte text file not, so the found total is 1500 + 700 = 2200.
        File cache = file(app.getCacheDir(), "img/a.bin", 1500);
        File log = file(Environment.getExternalStorageDirectory(), "x/run.log", 700);
        file(Environment.getExternalStorageDirectory(), "x/keep.txt", 900);
        JunkCleanActivity screen = open(JunkCleanActivity.class);
        waitFor(() -> text(screen, R.id.tv_result).equals(screen.getString(R.string.func_found, size(2200))));

        ListView list = screen.findViewById(R.id.lv_items);
        // Two groups are expected. Unchecking row 1 leaves row 0, the cache group, so the click
        // frees 1500 bytes and the log survives.
        assertEquals(2, list.getCount());
        list.setItemChecked(1, false);
        screen.findViewById(R.id.btn_action).performClick();

        assertFalse(cache.exists());
        assertTrue(log.exists());
        assertEquals(screen.getString(R.string.func_freed, size(1500)), text(screen, R.id.tv_result));
    }

    @Test
    public void apkManagerScansWhenNoResultAndDeletesTheCheckedFile() throws Exception {
        // Empties the shared scan holder so the screen cannot reuse an earlier result and has to
        // scan storage itself.
        ApkScanResultHolder.getInstance().setResults(null);
        File apk = file(Environment.getExternalStorageDirectory(), "Download/game.apk", 2048);
        ApkManagerActivity screen = open(ApkManagerActivity.class);
        ListView list = screen.findViewById(R.id.lv_items);
        waitFor(() -> list.getCount() == 1);
        // The screen is expected to store its scan in the holder, which the isEmpty check after
        // deletion relies on.
        assertEquals(1, ApkScanResultHolder.getInstance().getResults().size());

        list.setItemChecked(0, true);
        screen.findViewById(R.id.btn_action).performClick();

        assertFalse(apk.exists());
        // Deleting must drop the row and the holder entry as well as the file.
        assertEquals(0, list.getCount());
        assertTrue(ApkScanResultHolder.getInstance().getResults().isEmpty());
        assertEquals(screen.getString(R.string.func_freed, size(2048)), text(screen, R.id.tv_result));
    }

    @Test
    public void wxJunkCleanAsksForStorageThenShowsAndCleansTheCache() throws Exception {
        // The folder name comes from StringDecoder. Only cache/ under it should count, so the
        // 10-byte file in files/ must stay out of the 3000-byte total.
        File wx = new File(Environment.getExternalStorageDirectory(), "Android/data/" + StringDecoder.decode(""));
        File cached = file(wx, "cache/c1", 3000);
        file(wx, "files/keep.db", 10);
        WxJunkCleanActivity screen = open(WxJunkCleanActivity.class);
        View card = screen.findViewById(R.id.card_wx_cache);
        // Tapping the card before storage access is granted must request read and then write
        // storage, in that order.
        card.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Robolectric does not deliver the result on its own, so the callback is called by hand
        // with both permissions granted (0 is PackageManager.PERMISSION_GRANTED).
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});

        TextView size = card.findViewById(R.id.tv_cache_size);
        waitFor(() -> size.getText().toString().equals(size(3000)));
        // The temp card is expected to hide once its scan finds nothing.
        waitFor(() -> screen.findViewById(R.id.card_wx_temp).getVisibility() == View.GONE);
        card.findViewById(R.id.btn_clean).performClick();

        assertFalse(cached.exists());
        assertEquals(screen.getString(R.string.func_freed, size(3000)), text(screen, R.id.tv_result));
    }

    @Test
    public void boostAndCpuCoolerStopTheCheckedBackgroundApps() {
        // Both screens share the same list and stop behaviour, so one loop body checks each in
        // turn and sets the process list again every round.
        for (Class<? extends Activity> screenClass : Arrays.asList(PhoneBoostActivity.class, CpuCoolerActivity.class)) {
            ActivityManager am = app.getSystemService(ActivityManager.class);
            // Two running processes, one of them this app. The screen must leave its own package
            // out, hence a single row.
            shadowOf(am).setProcesses(Arrays.asList(process("com.other.one"), process(app.getPackageName())));
            Activity screen = open(screenClass);
            ListView list = screen.findViewById(R.id.lv_items);
            assertEquals(1, list.getCount());

            screen.findViewById(R.id.btn_action).performClick();

            // The shadow keeps the last package passed to killBackgroundProcesses.
            assertEquals("com.other.one", shadowOf(am).getBackgroundPackage());
            assertEquals(0, list.getCount());
            assertEquals(screen.getString(R.string.func_stopped, 1), text(screen, R.id.tv_result));
        }
    }

    /**
     * Builds a process entry whose name and only package are both pkg.
     */
    private static ActivityManager.RunningAppProcessInfo process(String pkg) {
        return new ActivityManager.RunningAppProcessInfo(pkg, 1, new String[]{pkg});
    }

    @Test
    public void batterySaverShowsTheBatteryState() {
        // The screen reads this sticky broadcast at start. Level 37 of scale 100 gives 37 percent,
        // and the charging status selects the func_charging label.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        BatterySaverActivity screen = open(BatterySaverActivity.class);

        assertEquals(screen.getString(R.string.func_battery, 37, screen.getString(R.string.func_charging)),
                text(screen, R.id.tv_state));
        // Exactly one child view is expected in the circle container.
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.fl_circle)).getChildCount());
    }

    @Test
    public void antiVirusListsTheAppsFromUnknownSources() {
        // Only com.store.app gets a store installer, so the other package counts as from an
        // unknown source: 2 scanned, 1 flagged.
        install("com.store.app");
        install("com.side.loaded");
        app.getPackageManager().setInstallerPackageName("com.store.app", "com.android.vending");
        AntiVirusActivity screen = open(AntiVirusActivity.class);

        ListView list = screen.findViewById(R.id.lv_items);
        assertEquals(1, list.getCount());
        assertTrue(list.getItemAtPosition(0).toString().contains("com.side.loaded"));
        assertEquals(screen.getString(R.string.func_virus_result, 2, 1), text(screen, R.id.tv_result));
    }

    /**
     * ApplicationInfo is set with the same package name so code that reads applicationInfo finds a
     * matching entry.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void notifyOrganizerClearsTheAppsNotifications() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Posts one notification as this app; its title is what the list row must show.
        nm.notify(7, new Notification.Builder(app, "c").setContentTitle("Update ready").build());
        NotifyOriActivity screen = open(NotifyOriActivity.class);
        ListView list = screen.findViewById(R.id.lv_items);
        assertEquals("Update ready", list.getItemAtPosition(0));

        screen.findViewById(R.id.btn_action).performClick();

        // Clearing must cancel the notification in the system manager, not only empty the list.
        assertEquals(0, nm.getActiveNotifications().length);
        assertEquals(0, list.getCount());
        assertEquals(screen.getString(R.string.func_cleared, 1), text(screen, R.id.tv_result));
    }
}
