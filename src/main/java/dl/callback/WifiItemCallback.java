/*
 * Callback interface delivering one WifiAdapterItem to implementers through onWifiItem.
 */
package dl.callback;

import com.wl.wifilib.module.main.adapter.WifiAdapterItem;

public interface WifiItemCallback {
    void onWifiItem(WifiAdapterItem wifiAdapterItem);
}
