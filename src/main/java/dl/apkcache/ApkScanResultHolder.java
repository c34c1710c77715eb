/*
 * A single process-wide instance keeps the list passed to setResults. It stores that list itself,
 * so later changes to the list show through.
 */
package dl.apkcache;

import dl.apk.ApkInfo;

import java.util.List;

/** The APK files of the last finished scan, for the screens that show them. */
public final class ApkScanResultHolder {

    private static final ApkScanResultHolder INSTANCE = new ApkScanResultHolder();

    /**
     * volatile, so a list set on the scan thread is seen by readers on other threads.
     */
    private volatile List<ApkInfo> results;

    private ApkScanResultHolder() {
    }

    public static ApkScanResultHolder getInstance() {
        return INSTANCE;
    }

    /** Null while no scan has finished since the last clear. */
    public List<ApkInfo> getResults() {
        return results;
    }

    public void setResults(List<ApkInfo> results) {
        this.results = results;
    }
}
