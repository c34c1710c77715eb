/*
 * Declares the two calls a LAN scan makes to its listener: one for each device found and one with
 * the full list at the end. Stub makes an implementation serve as its own binder.
 */
package com.zennora.wifilib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Callback of the LAN scan service: each device as it is found, then the whole list (an ArrayList).
 */
public interface DeviceScanCallback extends IInterface {

    void onDeviceFound(Device device) throws RemoteException;

    void onScanComplete(List<Device> devices) throws RemoteException;

    abstract class Stub extends Binder implements DeviceScanCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
