package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import standin.ads.StandInAds;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/** Stand-in for the Mintegral SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class MBInterstitialVideoHandler {
    private final Context context;
    private final MBridgeIds ids;
    private InterstitialVideoListener listener;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here; the SDK sets whether the video plays muted.
     */
    public void playVideoMute(int muteMode) {
    }

    public void load() {
        StandInAds.answer(() -> {
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        }, () -> listener.onVideoLoadFail(ids, StandInAds.NO_FILL_MESSAGE));
    }

    /** Shows full screen, as the SDK does with the application context it was created with. */
    public void show() {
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
