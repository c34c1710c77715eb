/*
 * search reads the platform's scan results into WifiNetwork entries and picks out the connected
 * network. It publishes one WifiListResource to both the LiveData and the listener, or an error
 * when Wi-Fi is off. channelOf and unquote turn raw frequency and SSID values into display form.
 */
package com.wl.wifilib.module.main;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import dl.result.WifiListResource;
import dl.wifimodel.WifiNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Nearby Wi-Fi networks from the platform's scan results, and the network the device is connected to. */
public class WifiRepository {

    private final WifiManager wifiManager;

    public WifiRepository(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The permissions the Wi-Fi page asks for; a new list each time. */
    public List<String> getPermissions() {
        return new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * LiveData.setValue must run on the main thread, so search must be called there.
     */
    public void search(MutableLiveData<WifiListResource> result, SearchListener listener) {
        if (!wifiManager.isWifiEnabled()) {
            // An empty list with code 12 is posted first, then the listener is told, and the scan
            // is skipped.
            result.setValue(WifiListResource.error(new ArrayList<>(), 12));
            listener.onFailed("wifi disabled");
            return;
        }
        // startScan only requests a new scan; the results read below come from the last completed
        // one.
        wifiManager.startScan();
        List<WifiNetwork> networks = new ArrayList<>();
        WifiNetwork current = null;
        WifiInfo info = wifiManager.getConnectionInfo();
        // A network id of -1 means no configured network is connected.
        boolean connected = info != null && info.getNetworkId() != -1;
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            WifiNetwork network = new WifiNetwork();
            network.setSsid(scanResult.SSID == null ? "" : scanResult.SSID);
            network.setBssid(scanResult.BSSID);
            network.setCapabilities(scanResult.capabilities);
            network.setLevel(scanResult.level);
            network.setFrequency(scanResult.frequency);
            network.setChannel(channelOf(scanResult.frequency));
            networks.add(network);
            if (connected && current == null && TextUtils.equals(scanResult.BSSID, info.getBSSID())) {
                current = network;
            }
        }
        // The connected network may be absent from the scan results. It is then built from
        // WifiInfo and has no capabilities.
        if (connected && current == null) {
            current = new WifiNetwork();
            // WifiInfo.getSSID wraps a UTF-8 name in double quotes, which unquote strips.
            current.setSsid(unquote(info.getSSID()));
            current.setBssid(info.getBSSID());
            current.setLevel(info.getRssi());
            current.setFrequency(info.getFrequency());
            current.setChannel(channelOf(info.getFrequency()));
        }
        WifiListResource resource = WifiListResource.success(networks, current);
        result.setValue(resource);
        listener.onSuccess(resource);
    }

    /**
     * Examples: 2412 gives 1, 2437 gives 6, 2484 gives 14 and 5180 gives 36; a frequency outside
     * the ranges, such as 0, gives -1.
     */
    private static int channelOf(int frequency) {
        if (frequency == 2484) {
            return 14;
        } else if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        } else if (frequency >= 4910 && frequency <= 5895) {
            return (frequency - 5000) / 5;
        }
        return -1;
    }

    /**
     * Null gives an empty string and a quoted Home gives Home; a lone quote character is too short
     * and comes back unchanged.
     */
    private static String unquote(String ssid) {
        if (ssid == null) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public interface SearchListener {
        void onSuccess(WifiListResource result);

        void onFailed(String errorMsg);
    }
}
