package com.baidu.mobads.sdk.api;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu content SDK's feed (a content/ad service, not rebuilt). A page request answers on
 * the main thread with PAGE_SIZE placeholder news items numbered by page; tapping an item opens its
 * placeholder content in a dialog.
 */
public class NativeCPUManager {

    public static final int PAGE_SIZE = 10;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, CPUAdListener listener) {
        this.listener = listener;
    }

    /** Requests page number pageIndex (from 1). */
    public void loadAd(int pageIndex) {
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 1; i <= PAGE_SIZE; i++) {
            items.add(new Item("News " + pageIndex + "." + i));
        }
        // This stub always answers with items and never calls onAdError, unlike the Baidu SDK,
        // which reports failures there.
        main.post(() -> listener.onAdLoaded(items));
    }

    private static class Item implements IBasicCPUData {
        private final String title;

        Item(String title) {
            this.title = title;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getAuthor() {
            return "Baidu";
        }

        @Override
        public void onImpression(View view) {
        }

        @Override
        public void handleClick(View view) {
            new AlertDialog.Builder(view.getContext()).setTitle(title).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
