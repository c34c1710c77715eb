/*
 * startScan runs scan on a new thread, which walks the external storage recursively, skips hidden
 * entries and gathers every file ending in .apk. Each file is read through PackageManager for its
 * label and reported along with a running byte total. The full list then goes to onScanFinished.
 * All callbacks run on that scan thread, and each call to startScan starts a thread of its own.
 */
package dl.apkscan;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.v.junk.JunkApkScanner;

import dl.apk.ApkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Looks for APK files on the external storage, on a thread of its own. */
public class ApkScanner {

    private final Context context;
    private JunkApkScanner.ApkScanCallback callback;

    public ApkScanner(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    public void setCallback(JunkApkScanner.ApkScanCallback callback) {
        this.callback = callback;
    }

    public void startScan() {
        new Thread(this::scan, "apk-scan").start();
    }

    private void scan() {
        // The callback is read once, so calling setCallback during a scan does not change who
        // receives it.
        JunkApkScanner.ApkScanCallback cb = callback;
        File root = Environment.getExternalStorageDirectory();
        // When the root cannot be listed, for instance because storage access is denied, the scan
        // ends with onCancelled and no list.
        if (root == null || root.listFiles() == null) {
            if (cb != null) {
                cb.onCancelled();
            }
            return;
        }
        List<File> files = new ArrayList<>();
        collect(root, files);
        List<ApkInfo> list = new ArrayList<>();
        long totalBytes = 0;
        for (int i = 0; i < files.size(); i++) {
            ApkInfo apk = read(files.get(i));
            list.add(apk);
            totalBytes += apk.getSize();
            if (cb != null) {
                // The arguments are count, path, index, total and size. With three files, the
                // second reports 2, its path, 1, 3 and its size.
                cb.onFileScanned(list.size(), apk.getPath(), i, files.size(), apk.getSize());
                cb.onProgress(totalBytes);
            }
        }
        if (cb != null) {
            cb.onScanFinished(list);
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, out);
            } else if (child.getName().toLowerCase().endsWith(".apk")) {
                out.add(child);
            }
        }
    }

    private ApkInfo read(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
        CharSequence label = null;
        if (info != null && info.applicationInfo != null) {
            ApplicationInfo app = info.applicationInfo;
            // Pointing both source paths at the archive lets loadLabel read the label from the
            // file's own resources.
            app.sourceDir = file.getPath();
            app.publicSourceDir = file.getPath();
            label = app.loadLabel(pm);
        }
        // Without package info the label is the file's name, such as app.apk.
        return new ApkInfo(file.getPath(), file.length(), label != null ? label.toString() : file.getName());
    }
}
