/*
 * Picks the download confirmation policy from the active network and wraps it in a GDT slot option
 * for the mediation SDK.
 */
package com.privitro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.msdk.api.v2.slot.GMAdSlotGDTOption;
import com.kunyu.lib.app_proxy.app.AppProxy;

/**
 * 下载类广告的确认方式：Wi-Fi 下直接下载，其余网络先弹窗确认
 */
public class DownloadTypeUtils {
    public static final int DOWNLOAD_TYPE_NO_POPUP = 0;
    public static final int DOWNLOAD_TYPE_POPUP = 1;

    public static int getDownloadType() {
        ConnectivityManager cm = (ConnectivityManager) AppProxy.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a connected Wi-Fi network avoids the popup. No connectivity service, no active
        // network, or any other network type all give the popup value.
        boolean wifi = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        return wifi ? DOWNLOAD_TYPE_NO_POPUP : DOWNLOAD_TYPE_POPUP;
    }

    public static GMAdSlotGDTOption getGdtOption() {
        // The policy is read each time an option is built, so it reflects the network at that
        // moment.
        return new GMAdSlotGDTOption.Builder().setDownAPPConfirmPolicy(getDownloadType()).build();
    }
}
