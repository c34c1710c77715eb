/*
 * Wraps the platform WifiManager to enable Wi‑Fi, save, find, forget and join networks, and check
 * internet access. Joining disables the current network and builds a configuration. That build
 * also removes any saved entry with the same SSID. The new configuration is then added and
 * enabled. findConfiguration is the shared lookup for forget, isConnected and buildConfiguration.
 * It returns null whenever the permission is missing or nothing matches. checkInternet reads the
 * validated capability directly on API 23 and later. Earlier versions fall back to the ping
 * runnables and deliver the result through a Handler.
 */
package app.wifi.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;

import java.util.List;

public class WifiHelper {

    private static WifiHelper instance;

    private WifiManager wifiManager;

    /**
     * Double-checked locking creates one shared instance. The context from the first call is used,
     * and later contexts are ignored.
     */
    public static WifiHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                if (instance == null) {
                    instance = new WifiHelper(context);
                }
            }
        }
        return instance;
    }

    public WifiHelper(Context context) {
        // The application context is used, so the helper does not hold on to a caller's
        // shorter-lived context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
    }

    public void enableWifiIfDisabled() {
        if (wifiManager != null && !isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public boolean connectWithPassword(String ssid, String password) {

        WifiManager wifiManager = this.wifiManager;
        // The current network is disabled first, so the new one can take over. Passing true to
        // enableNetwork also lets it be chosen over other saved networks.
        wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());

        // addNetwork returns -1 on failure, and enableNetwork then returns false.
        int netId = wifiManager.addNetwork(buildConfiguration(ssid, password, true));

        return wifiManager.enableNetwork(netId, true);

    }

    public WifiConfiguration findConfiguration(String ssid) {
        // Without this permission the saved list is not read, and null is returned as if nothing
        // matched.
        if (ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        final List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        if (null == list || list.size() == 0) {
            return null;
        }
        for (final WifiConfiguration config : list) {
            // The SSID is wrapped the same way buildConfiguration wraps it, so entries saved by
            // this class compare equal.
            if (TextUtils.equals(config.SSID, StringDecoder.decode("") + ssid + StringDecoder.decode(""))) {
                return config;
            }
        }
        return null;
    }

    public void forget(String ssid) {
        WifiConfiguration wifiConfig = findConfiguration(ssid);
        if (wifiConfig != null) {
            wifiManager.removeNetwork(wifiConfig.networkId);
        }
    }

    public boolean isConnected(String ssid) {
        WifiConfiguration wifiConfig = findConfiguration(ssid);
        // Only a saved entry whose status is CURRENT counts. An unknown SSID gives false.
        return wifiConfig != null && wifiConfig.status == WifiConfiguration.Status.CURRENT;
    }

    public boolean connectOpen(String ssid) {
        WifiManager wifiManager = this.wifiManager;
        wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());

        // The empty password is unused, because the open branch sets no key.
        int netId = wifiManager.addNetwork(buildConfiguration(ssid, "", false));
        return wifiManager.enableNetwork(netId, true);
    }

    public void enableNetwork(int netId) {
        wifiManager.enableNetwork(netId, true);
    }

    private WifiConfiguration buildConfiguration(
            final String ssid,
            final String password,
            final boolean encrypted
    ) {
        final WifiConfiguration result = new WifiConfiguration();
        result.allowedAuthAlgorithms.clear();
        result.allowedGroupCiphers.clear();
        result.allowedKeyManagement.clear();
        result.allowedPairwiseCiphers.clear();
        result.allowedProtocols.clear();
        // The new entry uses the same SSID wrapping that findConfiguration matches against.
        result.SSID = StringDecoder.decode("") + ssid + StringDecoder.decode("");

        // Any saved entry with this SSID is removed before the new one is added, so a lookup
        // afterwards finds only the fresh entry.
        final WifiConfiguration existing = findConfiguration(ssid);
        if (null != existing) {
            wifiManager.removeNetwork(existing.networkId);
        }

        if (encrypted) {
            //WPA/WPA2
            result.preSharedKey = StringDecoder.decode("") + password + StringDecoder.decode("");
            result.hiddenSSID = true;
            result.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            // Both TKIP and CCMP are allowed, for group and pairwise ciphers alike.
            result.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            result.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            result.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            result.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            result.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            result.status = WifiConfiguration.Status.ENABLED;
        } else {
            //OPEN
            result.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        return result;
    }

    public boolean isWifiEnabled() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public interface InternetCallback {
        void onInternetChecked(boolean isConnected);
    }

    public void checkInternet(InternetCallback callback) {
        // With Wi‑Fi off the method returns without ever invoking the callback.
        if (!isWifiEnabled()) return;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppProxy.getContext().getSystemService(StringDecoder.decode(""));
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (callback != null) {
                // On API 23 and later the answer is synchronous on the caller's thread. It is true
                // only when the active network is marked validated.
                callback.onInternetChecked(capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
            }
        } else {
            // The Handler binds to the calling thread's Looper, so this path must be entered from
            // a thread that has one.
            final Handler handler = new Handler();
            Thread thread = new Thread(new PingRunnable(this, handler, callback));
            thread.start();
        }
    }
}
