package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Kuaishou content SDK's entry element (a content/ad service, not rebuilt): the entry into
 * the network's short videos for a content position. A load answers on the main thread (position 0: error);
 * the entry is a plain placeholder with no content behind it.
 */
public class KsEntryElement {

    public interface EntryElementListener {
        void onEntryLoad(KsEntryElement element);

        void onError(int code, String message);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final long posId;

    private KsEntryElement(long posId) {
        this.posId = posId;
    }

    public static void load(long posId, EntryElementListener listener) {
        MAIN.post(() -> {
            if (posId > 0) {
                listener.onEntryLoad(new KsEntryElement(posId));
            } else {
                listener.onError(40003, "no such content position");
            }
        });
    }

    public View getEntryView(Context context) {
        TextView entry = new TextView(context);
        entry.setText("Short videos #" + posId);
        entry.setTextColor(Color.WHITE);
        entry.setBackgroundColor(Color.rgb(0xff, 0x55, 0x00));
        entry.setGravity(Gravity.CENTER);
        entry.setMinHeight(240);
        return entry;
    }

    /** Renews the entries shown; the placeholder has none to renew. */
    public void refresh() {
    }
}
