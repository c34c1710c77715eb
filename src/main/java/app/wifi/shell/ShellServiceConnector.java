/*
 * Binds to ShellService and drives a device scan over the bound interface. connect() creates a
 * ServiceConnection and binds with auto-create. When the service connects, the binder is wrapped
 * as ShellControl, the session callback passed to the constructor is registered, and the scan is
 * started. disconnect() cancels the scan and unbinds the same connection object. The connection
 * and shell fields are set only by connect() and its callback, so disconnect() depends on
 * connect() having run first.
 */
package app.wifi.shell;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zennora.wifilib.DeviceScanCallback;
import com.zennora.wifilib.ShellControl;
import com.wl.wifilib.scansubnet.ShellService;

import dl.listener.NetworkListListener;
import dl.listener.NetworkListener;
import dl.base.ComponentBase;

public final class ShellServiceConnector extends ComponentBase<NetworkListener> implements NetworkListListener {

    private Context context;

    private DeviceScanCallback session;
    public ServiceConnection connection;
    public ShellControl shell;

    public ShellServiceConnector(Context con, DeviceScanCallback sessionWifi) {
        context = con;
        session = sessionWifi;
    }

    public void connect() {
        final Context con = context;
        Intent intent = new Intent(con, ShellService.class);
        // The connection is stored before bindService is called, so the same instance is passed to
        // bind here and to unbind in disconnect().
        setConnection(new ServiceConnection() {
            public void onServiceDisconnected(ComponentName name) {
            }

            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // Remote calls may throw checked exceptions that onServiceConnected cannot
                    // declare, so every Throwable is rethrown unchanged through sneakyThrow.
                    setShell(ShellControl.Stub.asInterface(service));
                    // The session callback is registered before startScan, so results produced by
                    // the scan have a receiver.
                    getShell().registerCallback(ShellServiceConnector.this.getSession());
                    getShell().startScan();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        });
        con.bindService(intent, getConnection(), Context.BIND_AUTO_CREATE);
    }


    public void disconnect() {
        try {
            // shell stays null until onServiceConnected runs, so the cancel is skipped if the
            // service never connected.
            if (getShell() != null) getShell().cancelScan();
            context.unbindService(getConnection());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public final DeviceScanCallback getSession() {
        return this.session;
    }


    public final ServiceConnection getConnection() {
        return this.connection;
    }


    public final void setConnection(ServiceConnection connection) {
        this.connection = connection;
    }


    public final ShellControl getShell() {
        return this.shell;
    }


    public final void setShell(ShellControl shell) {
        this.shell = shell;
    }

    // Rethrows checked remote exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
