package com.bytedance.sdk.openadsdk;

import android.content.Context;
import standin.ads.StandInAds;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Pangle SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandInAds.answer(() -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        }, () -> listener.onError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandInAds.answer(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context))),
                () -> listener.onError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandInAds.answer(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }, () -> listener.onError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }
}
