/*
 * A holder with no instances whose only member is the callback interface the APK scan reports
 * through: byte progress, each APK found, and finally the list of ApkInfo.
 */
package com.v.junk;

import dl.apk.ApkInfo;

import java.util.List;

/** What the APK scan of the junk module reports; see dl.apkscan.ApkScanner. */
public final class JunkApkScanner {

    private JunkApkScanner() {
    }

    /** Called on the scanning thread. */
    public interface ApkScanCallback {

        /** Bytes of the APK files found so far. */
        void onProgress(long totalByte);

        /** One more APK file: how many were found, its path, its index, how many there are, its size. */
        void onFileScanned(int apkCount, String filePath, int position, int totalApkCount, long apkSize);

        void onScanFinished(List<ApkInfo> list);

        /** The storage could not be read. */
        void onCancelled();
    }
}
