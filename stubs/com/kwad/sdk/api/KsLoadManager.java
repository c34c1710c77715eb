package com.kwad.sdk.api;

import standin.ads.StandInAds;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Kuaishou SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class KsLoadManager {
    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandInAds.answer(() -> {
            listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd()));
        }, () -> listener.onError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandInAds.answer(() -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        }, () -> listener.onError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandInAds.answer(() -> {
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        }, () -> listener.onError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandInAds.answer(() -> {
            listener.onRequestResult(1);
            listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
        }, () -> listener.onError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }
}
