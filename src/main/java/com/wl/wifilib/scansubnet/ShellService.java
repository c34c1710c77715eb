/*
 * Runs the subnet scan in a bound service and reports to one remote callback. Clients bind to get
 * the ShellControl binder, register a DeviceScanCallback, and then start or cancel the scan. The
 * binder forwards those calls to this service's startScan and cancelScan. Each found device is
 * passed straight on. The finished list gets vendor names from each hardware address and is sorted
 * by vendor before it goes to the callback, after which the service stops itself.
 */
package com.wl.wifilib.scansubnet;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.vallelia.cleaner.StringDecoder;
import com.zennora.wifilib.Device;
import com.zennora.wifilib.DeviceScanCallback;
import com.zennora.wifilib.NetworkScanner;
import com.zennora.wifilib.ShellControl;

import app.netinfo.NetworkInfo2;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 功能描述：扫描网络设备的service
 */
public class ShellService extends Service {
    private static final String TAG = StringDecoder.decode("");
    private NetworkScanner scanner;
    /**
     * Only the last registered callback is kept; registering again replaces it.
     */
    private DeviceScanCallback callback;
    private final ShellControl.Stub binder = new ShellControl.Stub() {
        @Override
        public void registerCallback(DeviceScanCallback deviceCallback) throws RemoteException {
            callback = deviceCallback;
        }

        @Override
        public void startScan() throws RemoteException {
            ShellService.this.startScan();
        }

        @Override
        public void cancelScan() throws RemoteException {
            ShellService.this.cancelScan();
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One scanner per service instance, created before any binder call can reach startScan or
        // cancelScan.
        scanner = NetworkScanner.createForLocalSubnet();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void startScan() {
        // registerCallback must come first, because both listener methods call callback directly.
        scanner.start(new NetworkScanner.ScanListener() {
            @Override
            public void onDeviceFound(Device device) {
                try {
                    callback.onDeviceFound(device);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onScanFinished(ArrayList<Device> result) {
                // A null result sends nothing to the callback and leaves the service running.
                if (result != null) {
                    for (Device device : result) {
                        device.setVendor(NetworkInfo2.INSTANCE.lookupVendor(ShellService.this, device.hardwareAddress));
                    }
                    try {
                        // 扫描完成后根据MAC地址排序
                        final Comparator c = Collator.getInstance();
                        Collections.sort(result, new Comparator<Device>() {
                            @Override
                            public int compare(Device o1, Device o2) {
                                return c.compare(o1.getVendor(), o2.getVendor());
                            }
                        });
                        // 扫描结果回调
                        callback.onScanComplete(result);
                        // stopSelf runs only after the callback call succeeds; a RemoteException
                        // skips it and the service stays up.
                        stopSelf();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void cancelScan() {
        scanner.cancel();
    }
}
