/*
 * Builds TTAdSdk AdSlot requests for interstitial, native and splash ads from a code id, and
 * creates the TTAdNative used to load them. Each slot builder returns null for a null or empty
 * code id, or when building throws, so callers must null-check the slot before requesting ads.
 */
package com.privitro.common.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.privitro.utils.ScreenUtils;
import com.vallelia.cleaner.StringDecoder;

public class ToutiaoParameterConfig {
    public static TTAdNative getAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Requests adCount ads with deep links allowed and a fixed 600 by 600 image size; failures are
     * logged as warnings.
     */
    public static AdSlot getInterstitialSlot(String codeId, int adCount, Context context) {
        try {
            if (TextUtils.isEmpty(codeId)) {
                return null;
            }
            return new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(adCount).setImageAcceptedSize(600, 600).build();
        } catch (Exception e) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return null;
        }
    }

    public static AdSlot getNativeSlot(String codeId, int adCount, Context context) {
        try {
            if (TextUtils.isEmpty(codeId)) {
                return null;
            }
            // Express view width is the screen width in dp minus 28; for example, if pxToDp gives
            // 411 for the screen, the width is 383.
            return new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(adCount).setExpressViewAcceptedSize(ScreenUtils.pxToDp(context, ScreenUtils.screenWidth(context)) - 28, 0.0f).setImageAcceptedSize(640, 320).build();
        } catch (Exception e) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return null;
        }
    }

    public static AdSlot getSplashSlot(String codeId, Context context) {
        try {
            if (TextUtils.isEmpty(codeId)) {
                return null;
            }
            // Image size is the full screen in pixels; unlike the other two builders, an exception
            // here is swallowed without logging.
            return new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(ScreenUtils.screenWidth(context), ScreenUtils.screenHeight(context)).build();
        } catch (Exception unused) {
            return null;
        }
    }
}
