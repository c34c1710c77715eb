/*
 * Tests two WifiHelper answers under Robolectric: the ping-based internet check, run by hand, and
 * isConnected, read from the Wi-Fi manager's saved networks.
 */
package app.wifi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.vallelia.cleaner.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WifiHelperTest {

    @Test
    public void internetCheckReportsNotConnectedWhenThePingCannotRun() {
        List<Boolean> answers = new ArrayList<>();
        WifiHelper helper = WifiHelper.getInstance(RuntimeEnvironment.getApplication());
        WifiHelper.InternetCallback callback = answers::add;
        // the check of phones before Android 6; its command is a hidden string, empty in this build
        new PingRunnable(helper, new Handler(Looper.getMainLooper()), callback).run();
        ShadowLooper.idleMainLooper();
        // Exactly one answer, false, when the ping cannot run.
        assertEquals(List.of(false), answers);
    }

    @Test
    public void onlyTheSavedNetworkInUseIsConnected() {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // the helper's service name and permission are hidden strings: answer them with the Wi-Fi manager and a grant
        shadowOf(app).grantPermissions(StringDecoder.decode(""));
        WifiHelper helper = new WifiHelper(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                // Returning the wrapper itself keeps its getSystemService in force even if the
                // helper switches to the application context.
                return this;
            }

            @Override
            public Object getSystemService(String name) {
                // Every service name gets the Wi-Fi manager, so the test does not depend on which
                // name the helper asks for.
                return wifi;
            }
        });
        // Networks are added after the helper is built, so isConnected must read the saved list
        // when called; only the one with status CURRENT counts as connected.
        wifi.addNetwork(network("Cafe", WifiConfiguration.Status.ENABLED));
        wifi.addNetwork(network("Home", WifiConfiguration.Status.CURRENT));
        assertFalse(helper.isConnected("Cafe"));
        assertTrue(helper.isConnected("Home"));
    }

    private static WifiConfiguration network(String ssid, int status) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        config.status = status;
        return config;
    }
}
