/*
 * Runs native ads through the interstitial pipeline: NativeAdLoader wraps an InterstitialAdSource,
 * and NativeAdScene.Builder turns a NativeAdListener and a NativeAdStrategy into an interstitial
 * request. That request's listener forwards five events and drops reward and skip. The request
 * reaches the source only through setScene, so the expected order is setScene, then load, then
 * showAd.
 */
package com.privitro.new1;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privitro.zpinterstitialV2.InterstitialAdListener;
import com.privitro.zpinterstitialV2.InterstitialAdSource;

/**
 * 信息流广告：走与插屏相同的分层瀑布流，加载好后渲染进调用方给的容器
 */
public class NativeAdLoader {
    /**
     * One source per loader, created for the position tag given at construction.
     */
    private final InterstitialAdSource source;

    NativeAdLoader(String adPositionTag) {
        this.source = new InterstitialAdSource(adPositionTag);
    }

    public void setScene(@NonNull NativeAdScene scene) {
        // Only the prebuilt request leaves the scene; the scene object itself is not kept.
        source.setRequest(scene.request);
    }

    public void load(Activity activity) {
        source.load(activity);
    }

    public boolean showAd(Activity activity, ViewGroup container) {
        // The boolean is whatever the source's show reports.
        return source.show(activity, container);
    }

    public static class NativeAdScene {
        /**
         * Package-private so that only this package reads it; Builder.build creates it once per
         * call.
         */
        final InterstitialAdSource.InterstitialAdRequest request;

        NativeAdScene(InterstitialAdSource.InterstitialAdRequest request) {
            this.request = request;
        }

        public static class Builder {
            private final NativeAdListener listener;
            private final NativeAdStrategy strategy;

            public Builder(@NonNull NativeAdListener listener, @NonNull NativeAdStrategy strategy) {
                this.listener = listener;
                this.strategy = strategy;
            }

            public NativeAdScene build() {
                // The strategy goes straight into the interstitial request builder, together with
                // an adapter listener that relays events to the native listener.
                return new NativeAdScene(new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new InterstitialAdListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onAdClosed();
                    }

                    @Override
                    public void onAdFailed() {
                        listener.onAdFailed();
                    }

                    @Override
                    public void onAdImpressed() {
                        listener.onAdImpressed();
                    }

                    @Override
                    public void onAdPrepared() {
                        listener.onAdPrepared();
                    }

                    // NativeAdListener has no matching methods, so reward and skip events stop
                    // here.
                    @Override
                    public void onAdRewarded() {
                    }

                    @Override
                    public void onAdVideoSkipped() {
                    }
                }, strategy).build());
            }
        }
    }
}
