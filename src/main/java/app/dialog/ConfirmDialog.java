/*
 * Inflates the dialog layout, looks up its title, message and two button views once, and lets
 * callers fill them through the setters before showing. Both buttons forward their clicks to a
 * single ConfirmListener. This class never dismisses the dialog on either click, so the listener
 * decides whether it closes. A click while no listener is set does nothing.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.rainbow.wifi.speed.R;

/** A two-button dialog: title, message, a positive and a negative button that call the listener. */
public class ConfirmDialog extends AppCompatDialog {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView btnPositive;
    private final TextView btnNegative;
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        btnPositive = findViewById(R.id.btn_dialog_positive);
        btnNegative = findViewById(R.id.btn_dialog_negative);
        // The listener is read when the click happens, not when the button is wired, so
        // setListener() may be called after construction or called again to replace it.
        btnPositive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositiveClick();
            }
        });
        btnNegative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegativeClick();
            }
        });
    }

    /**
     * Writes into the layout's own title view without calling super, so the window's title is left
     * unset.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setMessage(int resId) {
        tvMessage.setText(resId);
    }

    public void setPositiveText(String text) {
        btnPositive.setText(text);
    }

    public void setNegativeText(String text) {
        btnNegative.setText(text);
    }

    public void setNegativeText(int resId) {
        btnNegative.setText(resId);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
