/*
 * Names the eight tiles; ordinal() and values() follow this declaration order.
 */
package com.wl.wifilib.module.main.adapter;

/** The function screens of the Wi-Fi page's module grid. */
public enum WifiAdapterItem {
    JUNKCLEAN, APKMANAGER, WECHATCLEAN, BOOSTSPEED, CPUCOOLER, SAVEPOWER, SCANVIRUS, NOTIFYMANAGE
}
