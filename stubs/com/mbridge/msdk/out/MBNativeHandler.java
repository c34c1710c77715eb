package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import standin.ads.StandInAds;
import java.util.Collections;
import java.util.Map;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class MBNativeHandler {
    private final Context context;
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.context = context;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.answer(() -> listener.onAdLoaded(Collections.singletonList(new Campaign()), 0), () -> listener.onAdLoadError(StandInAds.NO_FILL_MESSAGE));
    }

    /** Renders the campaign into the container, or full screen when it is null; onClosed runs on close. */
    public boolean render(Activity activity, ViewGroup container, Campaign campaign, Runnable onClosed) {
        return StandInAds.show(activity != null ? activity : context, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onLoggingImpression(1);
            }

            @Override
            public void onClick() {
                listener.onAdClick(campaign);
            }

            @Override
            public void onClose(boolean completed) {
                onClosed.run();
            }
        });
    }
}
