/*
 * Shows an explanation dialog whose two buttons first dismiss it, then call the agree or disagree
 * callback if one has been set. The message stays as the layout's text unless setType() is given
 * 1, which switches it to the location text.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rainbow.wifi.speed.R;

/** Explains why a permission is needed before it is asked for; type 1 is the location permission. */
public class PermissionDialog extends Dialog {

    private ViewClickListener agreeCallback;
    private ViewClickListener disagreeCallback;

    public PermissionDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_permission);
        // dismiss() runs before the callback, so anything the callback opens, such as the
        // permission request itself, appears after this dialog has closed.
        findViewById(R.id.btn_perm_agree).setOnClickListener(v -> {
            dismiss();
            if (agreeCallback != null) {
                agreeCallback.onClick(v);
            }
        });
        findViewById(R.id.btn_perm_disagree).setOnClickListener(v -> {
            dismiss();
            if (disagreeCallback != null) {
                disagreeCallback.onClick(v);
            }
        });
    }

    public void setAgreeCallback(ViewClickListener callback) {
        agreeCallback = callback;
    }

    public void setDisagreeCallback(ViewClickListener callback) {
        disagreeCallback = callback;
    }

    public void setType(int type) {
        if (type == 1) {
            ((TextView) findViewById(R.id.tv_perm_message)).setText(R.string.perm_dialog_location);
        }
    }
}
