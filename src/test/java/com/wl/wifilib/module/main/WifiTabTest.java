/*
 * Drives the home activity's first tab, SXWifiFragment, over a shadowed WifiManager. setUp grants
 * the location and storage permissions, installs three scan results and a connection to Home.
 * startHome builds AbsHomeActivity, idles the main looper and confirms that the pager shows the
 * Wi-Fi tab before taking the fragment's view. Tests click rows, cards and tiles and read the next
 * started intent. They also cover permission answers, explanation dialogs, Wi-Fi and location
 * being off, recreation, WifiRepository's choice of connected network, and an APK scan.
 */
package com.wl.wifilib.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.b.common.util.LaunchState;
import com.kunyu.lib.app_proxy.analytics.ReportedEvents;
import com.mf.mainfunctions.modules.apkmanager.ApkManagerActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.vallelia.cleaner.AbsHomeActivity;
import com.vallelia.cleaner.StringDecoder;
import com.wl.wifilib.module.boost.WifiBoostActivity;
import com.wl.wifilib.module.wifidetail.WifiDetailActivity;
import com.wl.wifilib.scansubnet.ScanSubnetActivity;
import com.zennora.wifilib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dl.apkcache.ApkScanResultHolder;
import dl.result.WifiListResource;
import dl.wifimodel.WifiNetwork;

/** The home's first tab, the Wi-Fi page, over Robolectric's Wi-Fi shadow (three networks, one connected). */
@RunWith(RobolectricTestRunner.class)
public class WifiTabTest {

    private Application app;
    private WifiManager wifi;
    private AbsHomeActivity home;
    private View page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The default start therefore has scan and storage access; a test that needs the runtime
        // request denies these again before starting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Home is WPA2 personal at 2437 MHz and -45, Cafe is open at 5180 MHz and -70, and Office
        // is WPA2 enterprise at 2412 MHz and -85. The tests expect Cafe at list position 1.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45, 2437),
                ShadowScanResult.newInstance("Cafe", "02:00:00:00:00:02", "[ESS]", -70, 5180),
                ShadowScanResult.newInstance("Office", "02:00:00:00:00:03", "[WPA2-EAP-CCMP][ESS]", -85, 2412)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        // SSID, BSSID and network id together match the Home scan entry, which the repository test
        // expects to be the connected network and the first list entry.
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private void startHome() {
        home = Robolectric.buildActivity(AbsHomeActivity.class).setup().get();
        // Runs the work posted during setup so the page has loaded its list before anything is
        // checked.
        ShadowLooper.idleMainLooper();
        // The pager and the tab title come from a different R class than the tab's own views.
        ViewPager pager = home.findViewById(com.rainbow.wifi.speed.R.id.vp_home);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(app.getString(com.rainbow.wifi.speed.R.string.tab_wifi), pager.getAdapter().getPageTitle(0));
        page = fragment().getView();
        assertNotNull(page);
    }

    private SXWifiFragment fragment() {
        // Assumes the Wi-Fi tab is the first fragment in the manager; a fragment added before it
        // would break every test here.
        return (SXWifiFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    private RecyclerView list() {
        return page.findViewById(R.id.rv_wifi_list);
    }

    private String noWifiText() {
        return ((TextView) page.findViewById(R.id.tv_no_wifi_main)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void nearbyNetworksAreListedAndARowOpensItsDetail() {
        startHome();
        RecyclerView list = list();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_wifi).getVisibility());
        // findViewHolderForAdapterPosition works here only because setup has already laid the list
        // out.
        View cafe = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Cafe", ((TextView) cafe.findViewById(R.id.tv_wifi_name)).getText().toString());

        cafe.performClick();
        Intent detail = nextStarted();
        assertEquals(WifiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The network travels as a Serializable. Its values are copied from the scan result: 5180
        // MHz makes is5GHz true, and the level stays -70.
        WifiNetwork network = (WifiNetwork) detail.getSerializableExtra(StringDecoder.decode(""));
        assertEquals("Cafe", network.getSsid());
        assertTrue(network.is5GHz());
        assertEquals(-70, network.getLevel());
    }

    @Test
    public void whileAskingForPermissionsTheCardsOpenTheirScreens() {
        // Denied before the start, so the page has to ask for them at runtime.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startHome();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so this
        // answers that every permission was granted.
        int[] granted = new int[asked.requestedPermissions.length];
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Only the last line's prefix is checked, so any other event reported after the answer
        // would fail this assertion.
        List<String> events = ReportedEvents.lines();
        assertTrue(events.get(events.size() - 1).startsWith("reyun_key_event ")); // the answer reached the view model

        // The cards must open their screens even while the permission request is in progress.
        page.findViewById(R.id.rl_boost_wrapper).performClick();
        assertEquals(WifiBoostActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.rl_scan_subnet).performClick();
        assertEquals(ScanSubnetActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.iv_boost_rightnow).performClick();
        assertEquals(PhoneBoostActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void recreatedPageFollowsWifiChangesAgain() {
        // setup() followed by an idle lets the view model register its broadcast receiver.
        ActivityController<AbsHomeActivity> controller = Robolectric.buildActivity(AbsHomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, viewModelReceivers());
        controller.recreate(); // the view model outlives its page
        ShadowLooper.idleMainLooper();
        // A count of 2 here would mean the new page registered a second receiver, and a count of 0
        // would mean the receiver was dropped.
        assertEquals(1, viewModelReceivers());
    }

    /**
     * Counts only receivers whose class is nested directly in WifiViewModel; a receiver class
     * declared anywhere else is not counted.
     */
    private int viewModelReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver.getClass().getEnclosingClass() == WifiViewModel.class) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void connectedNetworkIsTheScanEntryOrComesFromTheConnectionInfo() {
        // The repository is used without any screen, and the value is read straight after search,
        // which relies on search filling the LiveData synchronously.
        WifiRepository repository = new WifiRepository(app);
        MutableLiveData<WifiListResource> result = new MutableLiveData<>();
        List<WifiListResource> answers = new ArrayList<>();
        WifiRepository.SearchListener listener = new WifiRepository.SearchListener() {
            @Override
            public void onSuccess(WifiListResource resource) {
                answers.add(resource);
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        };
        repository.search(result, listener);
        // When the connection matches a scan entry, the connected network is the very same object
        // as the first list entry.
        assertSame(result.getValue().data.get(0), result.getValue().getNetwork());

        // Lab is not among the scan results, so the connected network must be built from the
        // connection info while the list keeps its three scan entries. The listener answers once
        // per search, which gives 2 answers.
        WifiInfo other = ShadowWifiInfo.newInstance();
        shadowOf(other).setSSID("Lab");
        shadowOf(other).setBSSID("02:00:00:00:00:09");
        shadowOf(other).setNetworkId(2);
        shadowOf(wifi).setConnectionInfo(other);
        repository.search(result, listener);
        assertEquals("Lab", result.getValue().getNetwork().getSsid());
        assertEquals(3, result.getValue().data.size());
        assertEquals(2, answers.size());
    }

    @Test
    public void wifiOffShowsTheClosedPanel() {
        // Wi-Fi is turned off before the page starts, so the first load already sees it off.
        wifi.setWifiEnabled(false);
        startHome();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_wifi).getVisibility());
        assertEquals(app.getString(R.string.wf_wifi_is_closed), noWifiText());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_open_wifi).getVisibility());
        // The closed panel comes with an empty list, not the stale scan.
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void deniedExplanationShowsNoPermissionPanelUntilTheUserAgrees() {
        LaunchState.onAppStart(); // a later start of the app
        startHome();
        fragment().onRefresh(); // pull to refresh: the first of this visit searches again
        ShadowLooper.idleMainLooper();
        // The first refresh of this visit still searches and lists all three networks.
        assertEquals(3, list().getAdapter().getItemCount());

        fragment().onRefresh(); // asked again: the location explanation comes first
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Declining the explanation replaces the list with the no-permission panel.
        dialog.findViewById(com.rainbow.wifi.speed.R.id.btn_perm_disagree).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_wifi).getVisibility());
        assertEquals(app.getString(R.string.wf_no_permission), noWifiText());
        assertEquals(0, list().getAdapter().getItemCount());

        // The same button asks again while the no-permission panel is shown, and agreeing restores
        // the panel to gone and the list to three entries.
        page.findViewById(R.id.btn_open_wifi).performClick();
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.rainbow.wifi.speed.R.id.btn_perm_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_wifi).getVisibility());
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void pullWithLocationOffOffersTheLocationSettings() {
        startHome();
        // Location is switched off only after the start, so only the refresh sees it off.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        fragment().onRefresh();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens the system location settings and dismisses the dialog.
        dialog.findViewById(com.rainbow.wifi.speed.R.id.btn_dialog_positive).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gridAndTilesOpenTheFunctionScreens() {
        startHome();
        RecyclerView grid = page.findViewById(R.id.rlv_main_modules);
        // Seven modules appear by default, and the APK test below expects eight once an APK is
        // found.
        assertEquals(7, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_module_item).performClick();
        assertEquals(WxJunkCleanActivity.class.getName(), nextStarted().getComponent().getClassName());

        page.findViewById(R.id.fl_module_left).performClick();
        assertEquals(JunkCleanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void apkScanTurnsTheRightTileIntoApkClean() throws Exception {
        // A single 2048-byte file under the external storage's Download directory is what the scan
        // should find. The size check below only asks that the text contains "2".
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[2048]);
        startHome();

        // scanApks finishes off the main thread. The holder is polled for up to 10 s, then the
        // looper is idled so the tiles and grid pick up the result.
        fragment().scanApks();
        long end = System.currentTimeMillis() + 10000;
        while (ApkScanResultHolder.getInstance().getResults() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, ApkScanResultHolder.getInstance().getResults().size());
        View right = page.findViewById(R.id.fl_module_right);
        TextView size = right.findViewById(R.id.tv_size);
        assertEquals(View.VISIBLE, size.getVisibility());
        assertTrue(size.getText().toString().contains("2"));
        RecyclerView grid = page.findViewById(R.id.rlv_main_modules);
        assertEquals(8, grid.getAdapter().getItemCount());

        // After the scan, the right tile opens the APK manager instead of its usual screen.
        right.performClick();
        assertEquals(ApkManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
