package com.mbridge.msdk.out;

import android.content.Context;
import com.mbridge.msdk.MBridgeConstans;
import standin.ads.StandInAds;
import java.util.HashMap;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class MBInterstitialHandler {
    private final Context context;
    private final MBridgeIds ids;
    private InterstitialListener listener;

    public MBInterstitialHandler(Context context, HashMap<String, Object> properties) {
        this.context = context;
        // The unit id in the properties is dropped here, so the ids carry only the placement id,
        // unlike the Mintegral SDK, whose ids keep both.
        this.ids = new MBridgeIds(String.valueOf(properties.get(MBridgeConstans.PLACEMENT_ID)), null);
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        StandInAds.answer(() -> listener.onInterstitialLoadSuccess(ids), () -> listener.onInterstitialLoadFail(ids, StandInAds.NO_FILL_MESSAGE));
    }

    public void show() {
        StandInAds.show(context, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onInterstitialShowSuccess(ids);
            }

            @Override
            public void onClick() {
                listener.onInterstitialAdClick(ids);
            }

            @Override
            public void onClose(boolean completed) {
                listener.onInterstitialClosed(ids);
            }
        });
    }
}
