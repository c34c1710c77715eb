/*
 * Fills the detail screen from a WifiNetwork passed as a serializable extra. The signal icon gets
 * the level in dBm and the lock, and text fields get name, signal label, security, band, channel
 * and BSSID. The IP row is shown only when this network's BSSID matches the device's current
 * connection.
 */
package com.wl.wifilib.module.wifidetail;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mf.mainfunctions.base.BaseFuncActivity;
import com.vallelia.cleaner.StringDecoder;
import com.wl.wifilib.view.WifiSignalView;
import com.zennora.wifilib.R;

import app.netinfo.NetworkInfo2;
import dl.wifimodel.WifiNetwork;

/** Details of one Wi-Fi network: signal, security, band and channel, BSSID; its IP address when connected. */
public class WifiDetailActivity extends BaseFuncActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.wf_activity_wifi_detail;
    }

    @Override
    protected void initWidget() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The caller must put a WifiNetwork under this key, because every line below reads it.
        WifiNetwork network = (WifiNetwork) getIntent().getSerializableExtra(StringDecoder.decode(""));
        WifiSignalView signalView = findViewById(R.id.wifi_view);
        signalView.setWifiColor(getResources().getColor(R.color.wf_detail_signal));
        signalView.setWifiState(network.getLevel());
        signalView.setLocked(network.isSecured());
        ((TextView) findViewById(R.id.tv_wifi_name)).setText(network.getSsid());
        ((TextView) findViewById(R.id.tv_signal)).setText(network.getSignalLabel());
        ((TextView) findViewById(R.id.tv_security)).setText(network.getSecurityType());
        ((TextView) findViewById(R.id.tv_band)).setText(network.is5GHz() ? R.string.wf_band_5g : R.string.wf_band_2g);
        ((TextView) findViewById(R.id.tv_channel)).setText(network.getChannelText());
        ((TextView) findViewById(R.id.tv_bssid)).setText(network.getBssid());
        WifiInfo info = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // The null check stops a network without a BSSID from matching a connection whose BSSID is
        // also null, since TextUtils.equals treats two nulls as equal.
        if (info != null && network.getBssid() != null && TextUtils.equals(network.getBssid(), info.getBSSID())) {
            ((TextView) findViewById(R.id.tv_ip)).setText(NetworkInfo2.INSTANCE.getLocalIp());
            findViewById(R.id.ll_ip).setVisibility(View.VISIBLE);
        }
    }
}
