package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class XNativeView extends FrameLayout {
    public interface INativeViewClickListener {
        void onNativeViewClick(XNativeView view);
    }

    public XNativeView(Context context) {
        super(context);
    }

    public XNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the response, so nothing is drawn or played in this stub.
     */
    public void setNativeItem(NativeResponse response) {
    }

    public void setNativeViewClickListener(INativeViewClickListener listener) {
        setOnClickListener(v -> listener.onNativeViewClick(this));
    }

    /** The stand-in plays no video. */
    public void render() {
    }
}
