/*
 * Tests ScanSubnetActivity and ShellService's scan binder inside one process. setUp builds the
 * service, swaps its private scanner for LoopbackScan's, switches LoopbackScan to its table and
 * registers the service's binder, so bindService from the activity connects straight to it. Tests
 * cover a full scan that opens the result screen, returning after leaving mid-scan, a cancelled
 * scan, and leaving before the connection arrives. tearDown restores the table for later tests.
 */
package com.wl.wifilib.scansubnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.cleaner.StringDecoder;
import com.zennora.wifilib.Device;
import com.zennora.wifilib.DeviceScanCallback;
import com.zennora.wifilib.LoopbackScan;
import com.zennora.wifilib.R;
import com.zennora.wifilib.ShellControl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScanSubnetTest {
    private Application app;
    private ShellService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LoopbackScan.useTable();
        // the host's part: the bound service, whose scanner covers 127.0.0.0/24 only
        service = Robolectric.buildService(ShellService.class).get();
        // The private field is replaced by its name, so renaming scanner in ShellService breaks
        // every test here.
        LoopbackScan.set(service, "scanner", LoopbackScan.scanner());
        // From here on, any bindService call for ShellService gets this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ShellService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        LoopbackScan.restoreTable();
    }

    /**
     * Runs up to 300 rounds of 100 ms, about 30 s, idling the main looper each round so callbacks
     * from scan threads are delivered. It returns null on timeout, and callers assert non-null.
     */
    private static Intent waitForNextActivity(ScanSubnetActivity activity) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * A set lets the IPs be compared without regard to order, and duplicate entries collapse into
     * one.
     */
    private static Set<String> ips(List<Device> devices) {
        Set<String> ips = new HashSet<>();
        for (Device device : devices) {
            ips.add(device.ipAddress);
        }
        return ips;
    }

    @Test
    public void scanOpensTheListOfAnsweringNeighboursWithThisPhoneFirst() throws Exception {
        Intent start = new Intent(app, ScanSubnetActivity.class).putExtra(StringDecoder.decode(""), "HomeWifi");
        ScanSubnetActivity scan = Robolectric.buildActivity(ScanSubnetActivity.class, start).setup().get();

        Intent next = waitForNextActivity(scan);
        assertNotNull(next);
        assertEquals(ScanSubnetResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        assertEquals("2", ((TextView) scan.findViewById(R.id.tv_percent)).getText().toString());
        ArrayList<Device> found = next.getParcelableArrayListExtra(StringDecoder.decode(""));
        // The extra holds only the answering neighbours; this phone is not in it.
        assertEquals(Set.of("127.0.0.2", "127.0.0.3"), ips(found));

        ScanSubnetResultActivity result = Robolectric.buildActivity(ScanSubnetResultActivity.class, next)
                .setup().get();
        // The count of 3 means the result screen adds this phone to the two neighbours.
        assertEquals(result.getString(R.string.wf_device_count, 3),
                ((TextView) result.findViewById(R.id.tv_device_count)).getText().toString());
        RecyclerView list = result.findViewById(R.id.rlv_devices);
        // All three rows are laid out, so getChildAt can reach each one of them.
        assertEquals(3, list.getChildCount());
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(com.mf.mainfunctions.R.id.tv_ip)).getText().toString());
            // no vendor table in this build: neighbours are unknown devices, this phone shows its maker
            int icon = i == 0 ? com.mf.mainfunctions.R.mipmap.icon_device_type_android
                    : com.mf.mainfunctions.R.mipmap.icon_device_type_unknow;
            ImageView type = row.findViewById(com.mf.mainfunctions.R.id.iv_device_type);
            assertEquals(icon, shadowOf(type.getDrawable()).getCreatedFromResId());
            int divider = row.findViewById(com.mf.mainfunctions.R.id.view_divider).getVisibility();
            // Only the last row hides its divider.
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, divider);
        }
        assertTrue(rows.containsAll(Set.of("127.0.0.2", "127.0.0.3")));
    }

    @Test
    public void comingBackAfterLeavingMidScanOpensTheResult() throws Exception {
        List<String> calls = new ArrayList<>();
        // This binder never reports a result, so the scan cannot finish while it is bound; it only
        // records start and cancel.
        ShellControl.Stub unfinished = new ShellControl.Stub() {
            @Override
            public void registerCallback(DeviceScanCallback callback) {
            }

            @Override
            public void startScan() {
                calls.add("start");
            }

            @Override
            public void cancelScan() {
                calls.add("cancel");
            }
        };
        ComponentName component = new ComponentName(app, ShellService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(component, unfinished);
        Intent start = new Intent(app, ScanSubnetActivity.class).putExtra(StringDecoder.decode(""), "HomeWifi");
        ActivityController<ScanSubnetActivity> controller =
                Robolectric.buildActivity(ScanSubnetActivity.class, start).setup();
        controller.pause().stop();
        // Stopping the screen must cancel the scan it started, exactly once and in that order.
        assertEquals(List.of("start", "cancel"), calls);

        // The working service is bound again, so the scan started after the restart can complete.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(null));
        controller.restart().resume();
        shadowOf(controller.get()).getNextStartedActivity(); // the app's hot start opens its call-back splash first
        Intent next = waitForNextActivity(controller.get());
        assertNotNull(next);
        assertEquals(ScanSubnetResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancelledScanCompletesWithNoDevices() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        List<Device> result = new ArrayList<>();
        // asInterface is given the local binder, so these calls run in-process.
        ShellControl shell = ShellControl.Stub.asInterface(service.onBind(null));
        shell.registerCallback(new DeviceScanCallback.Stub() {
            @Override
            public void onDeviceFound(Device device) {
            }

            @Override
            public void onScanComplete(List<Device> devices) {
                result.addAll(devices);
                done.countDown();
            }
        });
        shell.startScan();
        // The cancel comes right after the start, yet completion must still arrive within 30 s,
        // carrying an empty list.
        shell.cancelScan();
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertTrue(result.isEmpty());
    }

    @Test
    public void leavingBeforeTheServiceConnectsReleasesTheBinding() {
        Intent start = new Intent(app, ScanSubnetActivity.class).putExtra(StringDecoder.decode(""), "HomeWifi");
        // the screen is left before the main thread delivers the connection
        Robolectric.buildActivity(ScanSubnetActivity.class, start).create().start().stop();
        // Exactly one connection is unbound even though the service never connected.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
