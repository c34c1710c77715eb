/*
 * Wraps a caller's DoAdCreateListenerAdapter and forwards each ad lifecycle callback unchanged to
 * it. When PriviTroSdk.SDK_DEBUG is on, each callback is first logged with its placement id and
 * source. A null delegate is allowed: every forwarding call checks it, and the listener then only
 * logs. AdLoadQueue subclasses this per task to turn failed and prepared callbacks into task
 * outcomes, relying on these methods to keep forwarding.
 */
package com.privitro.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.cleaner.StringDecoder;

import dl.log.DebugLogger;

import java.util.Map;

/**
 * 打印日志并将回调转发给委托监听器的 DoAdCreateListenerAdapter
 */
class LoggingAdListener<T extends IDoAd> extends DoAdCreateListenerAdapter<T> {
    /**
     * May be null; stored as given and never replaced.
     */
    private DoAdCreateListenerAdapter<T> delegate;
    private String placementId;
    private String adSource;

    public LoggingAdListener(String placementId, String adSource, DoAdCreateListenerAdapter<T> delegate) {
        this.delegate = delegate;
        this.placementId = placementId;
        this.adSource = adSource;
        // Construction is logged through log at level 5, including whether a delegate is present,
        // while the callbacks below use debug.
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.log(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + " " + (delegate != null), 5);
        }
    }

    /**
     * Each override follows the same order: an optional debug log, then a forward to the delegate
     * if there is one.
     */
    @Override
    public void onAdClicked() {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public void onAdCreateFailed(int errorDetailCode, @Nullable Object detailObject) {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode("") + errorDetailCode);
        }
        if (delegate != null) {
            delegate.onAdCreateFailed(errorDetailCode, detailObject);
        }
    }

    @Override
    public void onAdCreateStart() {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onAdCreateStart();
        }
    }

    @Override
    public void onAdCreateSucc(@NonNull T ad) {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onAdCreateSucc(ad);
        }
    }

    @Override
    public void onAdFailed(int errorDetailCode, @Nullable Object detailObject) {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onAdFailed(errorDetailCode, detailObject);
        }
    }

    @Override
    public void onAdImpressedDetail(@Nullable Map<String, Object> detail) {
        // Calls the base detail handler and this listener's own onAdImpressed, which this class
        // does not override, before logging.
        super.onAdImpressedDetail(detail);
        onAdImpressed();
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        // The delegate receives both onAdImpressed and onAdImpressedDetail from this one callback,
        // in that order, so a delegate handling both sees one impression twice.
        if (delegate != null) {
            delegate.onAdImpressed();
        }
        if (delegate != null) {
            delegate.onAdImpressedDetail(detail);
        }
    }

    @Override
    public void onAdPrepared() {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onAdPrepared();
        }
    }

    @Override
    public void onAdRewarded() {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onAdRewarded();
        }
    }

    @Override
    public void onAdVideoSkipped() {
        if (PriviTroSdk.SDK_DEBUG) {
            DebugLogger.debug(PriviTroSdk.SDK_TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + adSource + StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onAdVideoSkipped();
        }
    }
}
