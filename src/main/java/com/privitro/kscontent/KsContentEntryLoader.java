/*
 * Requests a Kuaishou entry element for a position id, puts its view into the container as the
 * only child, and reports through KsContentListener; the loaded element is kept so refresh can
 * renew it.
 */
package com.privitro.kscontent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsEntryElement;

/** Loads the Kuaishou content entry of a content position into a container. */
public class KsContentEntryLoader {

    /**
     * Set only in the success callback, so refresh does nothing until a load has succeeded.
     */
    private KsEntryElement element;

    /** Starts the load; the listener hears once how it went. */
    public boolean load(Activity activity, ViewGroup container, long positionId, KsContentListener listener) {
        KsEntryElement.load(positionId, new KsEntryElement.EntryElementListener() {
            @Override
            public void onEntryLoad(KsEntryElement loaded) {
                element = loaded;
                View view = loaded.getEntryView(activity);
                container.removeAllViews();
                container.addView(view);
                listener.onKsContentLoaded(view);
            }

            @Override
            public void onError(int code, String message) {
                // The error text is the code and message joined by a space; for example, code 3
                // with "timeout" becomes "3 timeout".
                listener.onKsContentLoadError(code + " " + message);
            }
        });
        // Returns true as soon as the request is issued, so the outcome arrives only through the
        // listener.
        return true;
    }

    /** Renews the loaded entry in place; the listener is not called again. */
    public void refresh() {
        if (element != null) {
            element.refresh();
        }
    }
}
