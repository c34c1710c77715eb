/*
 * Opens WifiDetailActivity with a WifiNetwork extra and checks the text bound to each field. When
 * the WifiManager's connection BSSID matches the network, the IP row is expected to be visible and
 * to show the local IP. When no connection matches, the IP row is expected to be gone.
 */
package com.wl.wifilib.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.vallelia.cleaner.StringDecoder;
import com.wl.wifilib.module.wifidetail.WifiDetailActivity;
import com.zennora.wifilib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import app.netinfo.NetworkInfo2;
import dl.wifimodel.WifiNetwork;

@RunWith(RobolectricTestRunner.class)
public class WifiDetailActivityTest {

    /**
     * The level is fixed at -55. The signal label is checked against the model's own getter, so
     * the expected text does not depend on that number.
     */
    private static WifiNetwork network(String ssid, String bssid, String capabilities, int frequency, int channel) {
        WifiNetwork network = new WifiNetwork();
        network.setSsid(ssid);
        network.setBssid(bssid);
        network.setCapabilities(capabilities);
        network.setFrequency(frequency);
        network.setChannel(channel);
        network.setLevel(-55);
        return network;
    }

    private static WifiDetailActivity open(WifiNetwork network) {
        Intent intent = new Intent().putExtra(StringDecoder.decode(""), network);
        return Robolectric.buildActivity(WifiDetailActivity.class, intent).setup().get();
    }

    private static String text(WifiDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void connectedSecured5GhzNetworkShowsItsFieldsAndAddress() {
        // A connection BSSID equal to the network's BSSID is what marks the network as connected.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:01");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // 5180 MHz is 5 GHz channel 36, and the capability string describes a WPA2 personal
        // network.
        WifiNetwork network = network("office", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP][ESS]", 5180, 36);

        WifiDetailActivity activity = open(network);

        assertEquals("office", text(activity, R.id.tv_wifi_name));
        assertEquals(activity.getString(R.string.wf_band_5g), text(activity, R.id.tv_band));
        // Channel, security and signal are compared with the model's own text, so these lines
        // check the binding and not the formatting.
        assertEquals(network.getChannelText(), text(activity, R.id.tv_channel));
        assertEquals(network.getSecurityType(), text(activity, R.id.tv_security));
        assertEquals(network.getSignalLabel(), text(activity, R.id.tv_signal));
        assertEquals("aa:bb:cc:dd:ee:01", text(activity, R.id.tv_bssid));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ip).getVisibility());
        // Both sides read NetworkInfo2's local IP in the same run, so they must agree.
        assertEquals(NetworkInfo2.INSTANCE.getLocalIp(), text(activity, R.id.tv_ip));
    }

    @Test
    public void openNotConnected24GhzNetworkShowsNoAddress() {
        // Null capabilities stand for an open network, and no connection info is set here, so the
        // network is not connected. 2412 MHz is 2.4 GHz channel 1.
        WifiDetailActivity activity = open(network("cafe", "aa:bb:cc:dd:ee:02", null, 2412, 1));

        assertEquals("cafe", text(activity, R.id.tv_wifi_name));
        assertEquals(activity.getString(R.string.wf_band_2g), text(activity, R.id.tv_band));
        assertEquals("aa:bb:cc:dd:ee:02", text(activity, R.id.tv_bssid));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ip).getVisibility());
    }
}
