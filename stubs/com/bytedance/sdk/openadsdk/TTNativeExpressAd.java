package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import standin.ads.StandInAds;

/** Stand-in for the Pangle SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class TTNativeExpressAd {
    private final Context context;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Renders the express view; the result arrives through the interaction listener. */
    public void render() {
        View view = new View(context);
        // Success always hands over an empty View sized 0 by 0, unlike the Pangle SDK, which
        // passes the rendered ad view and its size.
        StandInAds.answer(() -> listener.onRenderSuccess(view, 0, 0), () -> listener.onRenderFail(view, StandInAds.NO_FILL_MESSAGE, StandInAds.NO_FILL_CODE));
    }

    public void showInteractionExpressAd(Activity activity) {
        StandInAds.show(activity, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onAdShow(null, 1);
            }

            @Override
            public void onClick() {
                listener.onAdClicked(null, 1);
            }

            @Override
            public void onClose(boolean completed) {
                listener.onAdDismiss();
            }
        });
    }
}
