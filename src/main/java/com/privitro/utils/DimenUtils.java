/*
 * Screen size is converted to dp before the margin is subtracted; the one-argument forms use the
 * app context from AppProxy.
 */
package com.privitro.utils;

import android.content.Context;

import com.kunyu.lib.app_proxy.app.AppProxy;

/**
 * 广告可接受尺寸：屏幕宽/高（dp）减去给定边距（dp）
 */
public class DimenUtils {
    public static int getAdWidthDp(int marginDp) {
        return getAdWidthDp(AppProxy.getContext(), marginDp);
    }

    public static int getAdWidthDp(Context context, int marginDp) {
        // For example, 1080px at density 3.0 is 360dp, so a 16dp margin gives 344; a margin larger
        // than the screen gives a negative value.
        return ScreenUtils.pxToDp(context, ScreenUtils.screenWidth(context)) - marginDp;
    }

    public static int getAdHeightDp(int marginDp) {
        return getAdHeightDp(AppProxy.getContext(), marginDp);
    }

    public static int getAdHeightDp(Context context, int marginDp) {
        return ScreenUtils.pxToDp(context, ScreenUtils.screenHeight(context)) - marginDp;
    }
}
