package com.b.common.util;

import android.content.Context;

/**
 * Converts dp to pixels by the screen density and rounds, so 1.5 dp at density 3 gives 4.5,
 * rounded to 5.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
