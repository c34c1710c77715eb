package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import com.sigmob.windad.WindAdError;
import standin.ads.StandInAds;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class WindRewardedVideoAd {
    private final Activity activity;
    private WindRewardedVideoAdListener listener;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.activity = activity;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        StandInAds.answer(() -> {
            // Every callback here gets a null placement id where Sigmob passes the one requested,
            // and preload failure and play error are never reported.
            listener.onVideoAdPreLoadSuccess(null);
            listener.onVideoAdLoadSuccess(null);
        }, () -> listener.onVideoAdLoadError(new WindAdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE), null));
        return true;
    }

    public void show() {
        StandInAds.show(activity, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onVideoAdPlayStart(null);
            }

            @Override
            public void onClick() {
                listener.onVideoAdClicked(null);
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    listener.onVideoAdPlayEnd(null);
                }
                listener.onVideoAdClosed(new WindRewardInfo(completed), null);
            }
        });
    }
}
