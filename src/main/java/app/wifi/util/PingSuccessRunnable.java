/*
 * Turns the command's exit code into the callback's boolean on the handler thread.
 */
package app.wifi.util;

class PingSuccessRunnable implements Runnable {

    final PingRunnable runnable;
    final int exitValue;

    PingSuccessRunnable(PingRunnable pingRunnable, int exitValue) {
        this.runnable = pingRunnable;
        this.exitValue = exitValue;
    }

    @Override
    public void run() {
        if (null != runnable.callback) {
            // Only exit code 0 counts as connected. For example, an exit code of 1 or 2 reports
            // false.
            runnable.callback.onInternetChecked(exitValue == 0);
        }
    }

}
