/*
 * Wraps an AlertDialog that is shown as soon as it is constructed and then given a custom layout
 * with a title, message, icon, progress area and two text buttons. The setters change the message
 * and button texts or store an ActionListener, and each returns this so calls can be chained. The
 * integer overloads turn string resources into text through the stored context. A button click
 * calls the listener first and then dismisses the dialog unless keepDialogOpen is true. Cancelling
 * calls onCancel.
 */
package dl.upgradedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.n.notify.R;

public class UpgradeDialog {
    private final AlertDialog dialog;
    private Context context;

    private TextView positiveButton;
    private TextView negativeButton;

    private TextView titleView;
    private TextView messageView;
    private ImageView iconView;

    private LinearLayout progressLayout;
    private LinearLayout buttonLayout;
    private ProgressBar progressBar;

    private ActionListener listener;
    private boolean keepDialogOpen;

    public UpgradeDialog(Context context, boolean canceledOnTouchOutside) {
        this.context = context;
        this.dialog = new AlertDialog.Builder(context).create();
        // AlertDialog installs its own content the first time it is shown, so the custom layout
        // and sizing must be applied after show().
        this.dialog.show();
        // This listener is replaced by the null-checked one set further down, which is the one
        // that takes effect.
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onCancel();
            }
        });
        // When true, a touch outside the dialog cancels it, which reaches onCancel.
        this.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = this.dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.uc_setting_upgrade_dialog_layout);

        titleView = window.findViewById(R.id.tv_dialog_title);
        messageView = window.findViewById(R.id.tv_dialog_message);
        buttonLayout = window.findViewById(R.id.button_layout);
        progressLayout = window.findViewById(R.id.progress_layout);
        iconView = window.findViewById(R.id.iv_dialog_icon);
        progressBar = window.findViewById(R.id.install_running_progress);

        //指定dialog的宽高
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 设置宽度
        params.width = (int) (display.getWidth() * 0.9);
        dialog.getWindow().setAttributes(params);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The dialog is already showing before setListener can be called, so it may be
                // cancelled while listener is still null.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        //确定按钮
        positiveButton = window.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                }

                // The listener runs before dismissal, so it can still act on the visible dialog.
                if (!keepDialogOpen) {
                    dialog.dismiss();
                }
            }
        });


        //取消按钮
        negativeButton = window.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }

                if (!keepDialogOpen) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 设置内容
     *
     * @param msg 内容
     */
    public UpgradeDialog setMessage(String msg) {
        // A null message leaves the current text unchanged.
        if (msg != null) {
            messageView.setText(msg);
        }
        return this;
    }

    /**
     * 取消按钮文字
     */
    public UpgradeDialog setNegativeText(String text) {
        negativeButton.setText(text);
        return this;
    }

    /**
     * 确定按钮文字
     */
    public UpgradeDialog setPositiveText(@StringRes int resId) {
        // Resolves the resource through the construction context and passes the text to the String
        // overload. The other integer overloads do the same.
        setPositiveText(context.getString(resId));
        return this;
    }

    /**
     * 设置内容
     *
     * @param msg 内容
     */
    public UpgradeDialog setMessage(@StringRes int msg) {
        setMessage(context.getString(msg));
        return this;
    }

    /**
     * 取消按钮文字
     */
    public UpgradeDialog setNegativeText(@StringRes int resId) {
        setNegativeText(context.getString(resId));
        return this;
    }

    public UpgradeDialog setPositiveText(String text) {
        positiveButton.setText(text);
        return this;
    }

    /**
     * The click and cancel handlers read this field only when they fire, so the most recently set
     * listener is the one called.
     */
    public UpgradeDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ActionListener {
        /**
         * 当A确定按钮被点击后的回调
         */
        void onPositiveClick();

        /**
         * Called after a negative button click, before the dialog is dismissed.
         */
        void onNegativeClick();

        /**
         * 对话框被取消时的回调
         */
        void onCancel();
    }


}
