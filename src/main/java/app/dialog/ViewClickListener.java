/*
 * Callback handed the clicked button view, as PermissionDialog uses it.
 */
package app.dialog;

import android.view.View;

/** A dialog button's click. */
public interface ViewClickListener {
    void onClick(View view);
}
