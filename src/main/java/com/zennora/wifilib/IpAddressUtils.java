/*
 * Works out the device's Wi-Fi IPv4 address from WifiManager and tells IPv4 address text from
 * IPv6.
 */
package com.zennora.wifilib;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.kunyu.lib.app_proxy.app.AppProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Address helpers of the LAN scan.
 */
public final class IpAddressUtils {
    private static final Pattern IPV4 =
            Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private IpAddressUtils() {
    }

    /** The device's IPv4 address on the Wi-Fi network it is connected to, or null when it has none. */
    public static InetAddress getLocalAddress() {
        WifiManager wifiManager = (WifiManager) AppProxy.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // An address of 0 means the connection has none; 0 is also used when the Wi-Fi service is
        // missing.
        int ip = wifiManager == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        // WifiInfo holds the address with its first byte lowest
        byte[] bytes = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // getByAddress throws only for an illegal array length, and four bytes is a legal
            // length.
            return null;
        }
    }

    public static boolean isIpv4Address(String address) {
        return IPV4.matcher(address).matches();
    }

    public static boolean isIpv6Address(String address) {
        // Only the colon is tested, and dotted IPv4 text never contains one.
        return address.indexOf(':') >= 0;
    }
}
