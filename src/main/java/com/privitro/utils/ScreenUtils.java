/*
 * Reads the display metrics of the given context for pixel sizes and converts pixels to dp.
 */
package com.privitro.utils;

import android.content.Context;

public class ScreenUtils {
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int pxToDp(Context context, int px) {
        // The float division is rounded to the nearest integer; for example, 1080 / 2.75 ≈ 392.7
        // becomes 393.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
