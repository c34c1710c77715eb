/*
 * Tells whether a context may still be used for UI work: an activity must be neither finishing nor
 * destroyed, and any other context must simply be non-null.
 */
package com.b.common.util;

import android.app.Activity;
import android.content.Context;

/** Whether a context can still be used: not null, and not a finishing or destroyed activity. */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
