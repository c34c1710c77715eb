/*
 * Declares the scan service's control calls and a Stub that registers itself under the interface's
 * class name. That registration lets asInterface find the object again through queryLocalInterface
 * and cast it.
 */
package com.zennora.wifilib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the LAN scan service (ShellService): register the callback, start and cancel a scan.
 * The service runs in the app's own process, so a client gets the service's binder back as is.
 */
public interface ShellControl extends IInterface {

    void registerCallback(DeviceScanCallback callback) throws RemoteException;

    void startScan() throws RemoteException;

    void cancelScan() throws RemoteException;

    abstract class Stub extends Binder implements ShellControl {
        private static final String DESCRIPTOR = ShellControl.class.getName();

        public Stub() {
            // Without this registration, queryLocalInterface returns null and asInterface gives
            // null even for the service's own binder.
            attachInterface(this, DESCRIPTOR);
        }

        public static ShellControl asInterface(IBinder binder) {
            // A binder from another process has no local interface, so this returns null rather
            // than a proxy.
            return binder == null ? null : (ShellControl) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
