/*
 * Names permission sets taken from PermissionUtils and checks a set through
 * PermissionUtils.hasPermission. REQUIRED_PERMISSIONS is the same array object as
 * STORAGE_PERMISSIONS, so an element changed in one shows in both.
 */
package dl.permission;

import android.content.Context;

import dl.util.PermissionUtils;

/** Runtime permission sets and checks, over {@link PermissionUtils}. */
public final class PermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = PermissionUtils.STORAGE_PERMISSIONS;
    public static final String[] LOCATION_PERMISSIONS = PermissionUtils.LOCATION_PERMISSION;
    /** What the clean cards need to read and delete files. */
    public static final String[] REQUIRED_PERMISSIONS = STORAGE_PERMISSIONS;

    private PermissionHelper() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtils.hasPermission(context, permissions);
    }
}
