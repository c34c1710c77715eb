package com.mf.mainfunctions.modules.wxjunkclean;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cleanitem.CleanItemHolder;
import com.b.common.util.FileSizeFormatter;
import com.rainbow.wifi.speed.R;
import com.vallelia.cleaner.StringDecoder;

import dl.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The card of WeChat's cache: every file in its external cache folder. */
public class WxCleanItemHolder extends CleanItemHolder {

    // WeChat's package, as the Wi-Fi tab names it for its installed check
    private static final String WX_DATA = "Android/data/" + StringDecoder.decode("");

    private List<File> files;

    public WxCleanItemHolder(View root, Fragment fragment) {
        super(root, fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.id.card_wx_cache;
    }

    @Override
    protected String getTitle() {
        return activity.getString(R.string.wx_cache_title);
    }

    @Override
    protected CharSequence getDesc() {
        return activity.getString(R.string.wx_cache_desc);
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.icon_item_wx_cache;
    }

    protected File getFolder() {
        return new File(Environment.getExternalStorageDirectory(), WX_DATA + "/cache");
    }

    protected boolean isJunk(File file) {
        return true;
    }

    /** Sums the card's files on a thread, then shows their size (or hides the card when there are none). */
    public void scan() {
        if (needsStoragePermission() && !PermissionHelper.hasPermissions(activity, PermissionHelper.REQUIRED_PERMISSIONS)) {
            return;
        }
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            collect(getFolder(), found);
            long size = 0;
            for (File file : found) {
                size += file.length();
            }
            long total = size;
            handler.post(() -> {
                files = found;
                setCacheSize(total);
                updateVisibility(total);
            });
        }, "wx-scan").start();
    }

    private void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (isJunk(child)) {
                out.add(child);
            }
        }
    }

    @Override
    protected void onCleanClicked() {
        if (files == null) {
            return;
        }
        long freed = 0;
        for (File file : files) {
            long length = file.length();
            if (file.delete()) {
                freed += length;
            }
        }
        files = null;
        setCacheSize(0);
        hideButton();
        ((TextView) fragment.requireView().findViewById(R.id.tv_result)).setText(
                activity.getString(R.string.func_freed, FileSizeFormatter.format(activity, freed)));
    }

    /** The card of WeChat's log and temporary files. */
    public static class TempFiles extends WxCleanItemHolder {

        public TempFiles(View root, Fragment fragment) {
            super(root, fragment);
        }

        @Override
        protected int getLayoutId() {
            return R.id.card_wx_temp;
        }

        @Override
        protected String getTitle() {
            return activity.getString(R.string.wx_temp_title);
        }

        @Override
        protected CharSequence getDesc() {
            return activity.getString(R.string.wx_temp_desc);
        }

        @Override
        protected int getIconRes() {
            return R.mipmap.icon_item_wx_temp_files;
        }

        @Override
        protected File getFolder() {
            return new File(Environment.getExternalStorageDirectory(), WX_DATA + "/files");
        }

        @Override
        protected boolean isJunk(File file) {
            String name = file.getName().toLowerCase();
            return name.endsWith(".log") || name.endsWith(".tmp");
        }
    }
}
