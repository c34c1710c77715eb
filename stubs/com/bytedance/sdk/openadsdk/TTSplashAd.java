package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import standin.ads.StandInAds;

/** Stand-in for the Pangle SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Context context;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The splash view, holding the placeholder ad. */
    public View getSplashView() {
        FrameLayout view = new FrameLayout(context);
        StandInAds.show(context, view, new StandInAds.Events() {
            @Override
            public void onShow() {
                // The type passed is always 0 in this stub, whereas Pangle reports the ad's
                // interaction type here.
                listener.onAdShow(view, 0);
            }

            @Override
            public void onClick() {
                listener.onAdClicked(view, 0);
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    listener.onAdTimeOver();
                } else {
                    listener.onAdSkip();
                }
            }
        });
        return view;
    }
}
