/*
 * Drives one row of a cleaning list inside a fragment: the constructor finds the row view by the
 * subclass's layout id, looks up its icon, title, description, progress bar, size label and
 * button, then fills them from the subclass's abstract getters. Which click handlers are attached
 * depends on whether storage permission is needed and already held, so taps on the row either
 * start the subclass's clean action or ask for permission. Subclasses then report a size through
 * setCacheSize and updateVisibility, which decide whether the row stays on screen.
 */
package app.cleanitem;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.b.common.util.FileSizeFormatter;
import com.vallelia.cleaner.StringDecoder;
import com.rainbow.wifi.speed.R;

import dl.permission.PermissionHelper;
import dl.common.AppContextHolder;

// 基类
public abstract class CleanItemHolder {

    /**
     * Taken from fragment.getActivity() at construction, so it is the activity attached at that
     * moment.
     */
    protected Activity activity;
    protected Fragment fragment;

    protected Button cleanButton;
    protected TextView sizeView;
    protected TextView titleView;
    protected TextView descView;
    protected ImageView iconView;


    protected ProgressBar progressBar;

    protected View rootView;

    protected final Handler handler = new Handler();

    /**
     * getLayoutId and, through bind, the other abstract getters run here before any subclass field
     * initializers, so their results must not depend on subclass state.
     */
    public CleanItemHolder(View root, Fragment fragment) {
        this.rootView = root.findViewById(getLayoutId());
        this.activity = fragment.getActivity();
        this.fragment = fragment;

        // Views must be looked up before bind, which dereferences every one of them.
        bindViews(rootView);
        bind();

    }

    protected boolean checked = false;

    protected abstract CharSequence getDesc();

    protected abstract String getTitle();

    protected abstract int getIconRes();

    protected abstract void onCleanClicked();

    protected abstract int getLayoutId();

    /**
     * Asks only while permissions are still missing; the fragment receives the answer under
     * request code 104, and the handlers stay in permission mode until bind is called again.
     */
    private void requestPermission() {
        if (!PermissionHelper.hasPermissions(activity, PermissionHelper.REQUIRED_PERMISSIONS)) {
            fragment.requestPermissions(PermissionHelper.REQUIRED_PERMISSIONS, 104);
        }
    }

    /**
     * Subclasses that return false skip the permission branch in bind entirely.
     */
    public boolean needsStoragePermission() {
        return true;
    }

    public void bind() {
        iconView.setImageResource(getIconRes());
        titleView.setText(getTitle());
        descView.setText(getDesc());
        cleanButton.setText(getButtonText());

        // When permission is not needed or already granted, both the whole row and the button
        // start the clean action and the progress bar is shown.
        if (!needsStoragePermission() || PermissionHelper.hasPermissions(activity, PermissionHelper.REQUIRED_PERMISSIONS)) {
            progressBar.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCleanClicked();
                }
            });
            cleanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button only acts while visible, so a hidden button ignores clicks.
                    if (cleanButton != null && cleanButton.getVisibility() == View.VISIBLE) {
                        onCleanClicked();
                    }
                }
            });
        } else {
            // Without permission the button is forced visible, the progress bar removed, and both
            // the row and the button route taps to the permission request instead of cleaning.
            cleanButton.setVisibility(View.VISIBLE);
            descView.setText(StringDecoder.decode(""));
            progressBar.setVisibility(View.GONE);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPermission();
                }
            });
            cleanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPermission();
                }
            });
        }

    }

    protected String getButtonText() {
        return StringDecoder.decode("");
    }

    public void hideView() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    public void showView() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    public void hideButton() {
        if (cleanButton != null) {
            cleanButton.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the byte count through FileSizeFormatter with the application-wide context rather
     * than the activity.
     */
    protected void setCacheSize(long size) {
        sizeView.setText(FileSizeFormatter.format(AppContextHolder.context, size));
    }


    /**
     * A positive size reveals the button and hides the progress bar while keeping its space
     * (INVISIBLE); zero or a negative size hides the whole row, e.g. updateVisibility(0) removes
     * the item from view.
     */
    protected void updateVisibility(long size) {
        if (size > 0) {
            cleanButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Each id must exist under the row view; later methods assume these fields are non-null, apart
     * from the null checks in hideView, showView, hideButton and the button listener.
     */
    protected void bindViews(View root) {
        iconView = root.findViewById(R.id.iv_item_icon);
        titleView = root.findViewById(R.id.tv_item_title);
        descView = root.findViewById(R.id.tv_item_desc);
        progressBar = root.findViewById(R.id.wx_progress);
        sizeView = root.findViewById(R.id.tv_cache_size);
        cleanButton = root.findViewById(R.id.btn_clean);
    }
}
