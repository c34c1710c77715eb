/*
 * Posted on the caller's handler when the check command cannot run, and reports no connectivity.
 */
package app.wifi.util;

class PingFailureRunnable implements Runnable {

    final PingRunnable runnable;

    PingFailureRunnable(PingRunnable pingRunnable) {
        this.runnable = pingRunnable;
    }

    @Override
    public void run() {
        // A null callback is allowed, and the result is then dropped.
        if (null != runnable.callback) {
            runnable.callback.onInternetChecked(false);
        }
    }

}
