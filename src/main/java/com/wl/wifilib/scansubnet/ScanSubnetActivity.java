/*
 * Shows a scanning screen while a bound scan reports devices, then hands the finished list to the
 * result screen. The presenter is built with the scan callback and connects in processLogic and
 * again in onRestart. It disconnects in onStop. Each found device bumps a counter shown on screen.
 * Completion opens ScanSubnetResultActivity with this screen's extras plus the device list, unless
 * a visibility flag cleared in onStop says the screen is no longer shown.
 */
package com.wl.wifilib.scansubnet;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.vallelia.cleaner.StringDecoder;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;
import com.zennora.wifilib.Device;
import com.zennora.wifilib.DeviceScanCallback;
import com.zennora.wifilib.R;

import dl.stats.EventReporter;
import dl.listener.NetworkListener;
import app.wifi.shell.ShellServiceConnector;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描网段入口Activity
 */
public class ScanSubnetActivity extends BaseModuleMVPActivity<ShellServiceConnector> implements NetworkListener {
    private static final String TAG = StringDecoder.decode("");
    private Toolbar toolbar;
    private ImageView ivRing;
    private TextView tvPercent;
    private TextView tvDesc;
    /**
     * Built by initAnimator during findView and started in initWidget, so initAnimator must have
     * run before initWidget.
     */
    private ObjectAnimator ringAnim;
    /**
     * Running count of devices reported on the current connection. It is reset to zero in
     * bindPresenter, onStop and onBackPressed, so a reconnect counts from zero.
     */
    private int deviceCount = 0;
    // 当前页面是否显示
    private boolean currentActivityIsStart = true;
    /**
     * Binder callback whose methods may arrive off the main thread, so every view change is posted
     * with runOnUiThread.
     */
    private DeviceScanCallback scanSubnetCallback = new DeviceScanCallback.Stub() {
        @Override
        public void onDeviceFound(Device device) throws RemoteException {
            deviceCount++;
            // tvPercent shows the raw count, not a percentage: after the third report it reads 3.
            runOnUiThread(() -> tvPercent.setText(String.valueOf(deviceCount)));
        }

        @Override
        public void onScanComplete(List<Device> list) throws RemoteException {
            runOnUiThread(() -> {
                // 如果当前页面已经不显示了，不执行后续跳转
                if (!currentActivityIsStart) {
                    return;
                }
                // 启动结果页
                Intent intent = new Intent(ScanSubnetActivity.this, ScanSubnetResultActivity.class);
                // Forwarding the incoming extras lets the result screen read the same extras this
                // screen was started with, such as the one it uses for its toolbar title.
                intent.putExtras(getIntent().getExtras());
                // The cast requires the callback's list to be an ArrayList; any other List type
                // throws ClassCastException here.
                intent.putParcelableArrayListExtra(StringDecoder.decode(""), (ArrayList<Device>) list);
                startActivity(intent);
                // Finishing removes the scanning screen, so Back from the results does not return
                // to it.
                finish();
            });
        }
    };

    @Override
    protected String getStateValue() {
        return null;
    }

    @Override
    protected String getFuncValue() {
        return null;
    }

    private void initAnimator() {
        // Rotates the ring from 0 to -7200 degrees over 10 seconds, with ease-in and ease-out;
        // that is 20 counter-clockwise turns.
        ringAnim = ObjectAnimator.ofFloat(ivRing, View.ROTATION, 0, -7200);
        ringAnim.setDuration(10 * 1000);
        ringAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        ivRing = findViewById(R.id.iv_ring);
        tvPercent = findViewById(R.id.tv_percent);
        tvDesc = findViewById(R.id.tv_desc);
        // 适配标题栏
        fitStatusBar(toolbar);
        toolbar.setTitle(R.string.scan_subnet);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void findView() {
        initView();
        initAnimator();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.wf_activity_scan_subnet;
    }

    @Override
    protected void initWidget() {
        ringAnim.start();
        // 统计埋点
        EventReporter.report(StringDecoder.decode(""));
    }

    @Override
    public void onBackPressed() {
        deviceCount = 0;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        deviceCount = 0;
        currentActivityIsStart = false;
        // The connection is dropped while hidden and onRestart reconnects. A completion that
        // arrives in between is ignored by the flag check in onScanComplete.
        mPresenter.disconnect();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        currentActivityIsStart = true;
        mPresenter.connect();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // First connection for this screen; later ones come from onRestart.
        mPresenter.connect();
    }

    @Override
    protected ShellServiceConnector bindPresenter() {
        deviceCount = 0;
        // The callback field is handed to the presenter here, and the counter is zeroed as the
        // presenter is created.
        return mPresenter = new ShellServiceConnector(this, scanSubnetCallback);
    }

    public void scanFinish() {

    }
}
