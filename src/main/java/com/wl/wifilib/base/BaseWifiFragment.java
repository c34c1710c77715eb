/*
 * Pairs each permission request with a callback stored under its request code; when the result
 * arrives it goes to that callback once.
 */
package com.wl.wifilib.base;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** Base of the Wi-Fi pages: runtime permission requests whose result goes to a callback given per request. */
public class BaseWifiFragment extends Fragment {

    private final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<>();

    public void requestPermissions(@NonNull String[] permissions, int requestCode, PermissionCallback callback) {
        // Stored before the request so the result never finds the slot empty; a second request
        // with the same code replaces the first callback.
        permissionCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallbacks.get(requestCode);
        // Removed before the call, so the callback may ask again with the same code; results with
        // no stored callback are ignored.
        permissionCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(requestCode, permissions, grantResults);
        }
    }

    public interface PermissionCallback {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
