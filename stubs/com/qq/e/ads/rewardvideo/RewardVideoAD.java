package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.comm.util.AdError;
import standin.ads.StandInAds;
import java.util.HashMap;

/** Stand-in for the Tencent GDT SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;

    /**
     * The position id and volume flag are ignored here, where the SDK uses them to request and
     * play the ad.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAds.answer(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        }, () -> listener.onError(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }

    public void showAD(Activity activity) {
        StandInAds.show(activity != null ? activity : context, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void onClick() {
                listener.onADClick();
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    // Passes an empty map, where the SDK fills it with details of the reward.
                    listener.onReward(new HashMap<>());
                }
                listener.onADClose();
            }
        });
    }
}
