/*
 * Shows the scanned devices in a list, with this phone added as the first entry. initView reads
 * the list and the title from the launching intent, prepends a Device holding the local IP and the
 * phone maker, and sets the count text. findView then hands that same list to
 * ScanSubnetResultAdapter, whose row 0 styling relies on this local entry being first.
 */
package com.wl.wifilib.scansubnet;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.cleaner.StringDecoder;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;
import com.zennora.wifilib.Device;
import com.zennora.wifilib.R;
import com.wl.wifilib.scansubnet.adapter.ScanSubnetResultAdapter;

import dl.listener.NetworkItemObserver;
import app.netinfo.NetworkInfo2;
import app.wifi.shell.ShellControlMonitor;

import java.util.ArrayList;

/**
 * 扫描网段结果Activity
 */
public class ScanSubnetResultActivity extends BaseModuleMVPActivity<ShellControlMonitor> implements NetworkItemObserver {
    private static final String TAG = StringDecoder.decode("");
    private Toolbar toolbar;
    private TextView tvDeviceCount;
    private ArrayList<Device> mDevices;
    private RecyclerView mRlvDevices;
    private ScanSubnetResultAdapter mResultAdapter;

    @Override
    protected String getStateValue() {
        return null;
    }

    @Override
    protected String getFuncValue() {
        return null;
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvDeviceCount = findViewById(R.id.tv_device_count);
        // 适配标题栏
        fitStatusBar(toolbar);
        // The list comes from the intent extras set by the scan screen. It is added to below, so
        // it must be a mutable list.
        mDevices = (ArrayList<Device>) getIntent().getSerializableExtra(StringDecoder.decode(""));
        String localIp = NetworkInfo2.INSTANCE.getLocalIp();
        String manufacturer = com.blankj.utilcode.util.DeviceUtils.getManufacturer();
        // 本机作为第一个设备
        Device device = new Device();
        device.ipAddress = localIp;
        device.setVendor(manufacturer);
        // Inserting at index 0 shifts the scanned devices down by one, and the count includes this
        // entry: three found devices display as four.
        mDevices.add(0, device);
        toolbar.setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
        tvDeviceCount.setText(getString(R.string.wf_device_count, mDevices.size()));
        toolbar.setNavigationOnClickListener(v -> finish());
        mRlvDevices = findViewById(R.id.rlv_devices);
    }

    @Override
    protected void findView() {
        // initView must run before the adapter is built, because it fills mDevices and finds the
        // RecyclerView used next.
        initView();
        mResultAdapter = new ScanSubnetResultAdapter(this, mDevices);
        mRlvDevices.setLayoutManager(new LinearLayoutManager(this));
        mRlvDevices.setAdapter(mResultAdapter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.wf_activity_scan_subnet_result;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected ShellControlMonitor bindPresenter() {
        return new ShellControlMonitor();
    }
}
