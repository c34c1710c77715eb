package com.mbridge.msdk.out;

import android.content.Context;
import standin.ads.StandInAds;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class MBRewardVideoHandler {
    private final Context context;
    private final MBridgeIds ids;
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here, as does the user id and extra data passed to show, which the SDK uses for
     * reward callbacks.
     */
    public void setRewardPlus(boolean rewardPlus) {
    }

    public void load() {
        StandInAds.answer(() -> {
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        }, () -> listener.onVideoLoadFail(ids, StandInAds.NO_FILL_MESSAGE));
    }

    /** Shows full screen, as the SDK does with the application context it was created with. */
    public void show(String userId, String extra) {
        StandInAds.show(context, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onAdShow(ids);
            }

            @Override
            public void onClick() {
                listener.onVideoAdClicked(ids);
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    listener.onVideoComplete(ids);
                }
                listener.onAdClose(ids, new RewardInfo(completed));
            }
        });
    }
}
