/*
 * Runs the connectivity check command on a worker thread. It then posts the outcome back through
 * the handler, so the callback runs on the handler's thread.
 */
package app.wifi.util;

import android.os.Handler;

import com.vallelia.cleaner.StringDecoder;

class PingRunnable implements Runnable {

    final Handler handler;
    final WifiHelper.InternetCallback callback;

    PingRunnable(WifiHelper wifiHelper, Handler handler, WifiHelper.InternetCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        Runtime runtime = Runtime.getRuntime();
        final int exitValue;
        try {
            Process process = runtime.exec(StringDecoder.decode(""));
            // Blocks this worker thread until the process ends. The exit code is then passed on to
            // be judged.
            exitValue = process.waitFor();
            handler.post(new PingSuccessRunnable(this, exitValue));
        } catch (Exception e) {
            // Any failure to start the process, or an interrupt while waiting, is reported as not
            // connected instead of being lost.
            handler.post(new PingFailureRunnable(this));
        }
    }
}
