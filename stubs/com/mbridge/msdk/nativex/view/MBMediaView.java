package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.Campaign;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class MBMediaView extends FrameLayout {
    public MBMediaView(Context context) {
        super(context);
    }

    public MBMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in plays no media. */
    public void setNativeAd(Campaign campaign) {
    }
}
