/*
 * Holds one APK file's path, size in bytes and label, all fixed at construction; ApkScanner builds
 * it from the file and its package info.
 */
package dl.apk;

/** An APK file found on the storage. */
public class ApkInfo {

    private final String path;
    private final long size;
    private final String label;

    public ApkInfo(String path, long size, String label) {
        this.path = path;
        this.size = size;
        this.label = label;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    /** The app's name, or the file's name when the package gives none. */
    public String getLabel() {
        return label;
    }
}
