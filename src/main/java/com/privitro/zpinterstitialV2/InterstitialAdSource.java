/*
 * Runs a layered waterfall of ad loads for one ad position and shows the winning ad. load() works
 * out the highest layer in the request's strategy and asks the controllers layer by layer, from 0
 * upward, through requestNextLayer(). Each controller reports back through LayerListener: onLoaded
 * stores the ready layer and tells the caller onAdPrepared, and onLoadFailed moves on to the next
 * layer. When no layer is left, the caller gets onAdFailed. setRequest() must come before load().
 * InterstitialAdRequest.destroy() releases the shown ad.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdErrorCode;
import com.privitro.new1.AdSceneWrapper;
import com.privitro.utils.AdEventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个广告位的插屏/激励视频/全屏视频广告源：按层（layer 0 起）依次请求，
 * 每层一个 InterstitialAdController；某层就绪即回调 onAdPrepared，所有层都失败才回调 onAdFailed。
 */
public class InterstitialAdSource implements LayerListener {
    private final String adPositionTag;
    /**
     * Holds one controller per layer number, created on demand and kept across loads. Layers are
     * requested in ascending order, so list order is ascending layer.
     */
    private final List<InterstitialAdController> controllers = new ArrayList<>();
    private InterstitialAdRequest request;
    private Activity activity;
    private String sceneTag;
    /**
     * Set to -1 at the start of a round so that the first pre-increment lands on layer 0.
     */
    private int currentLayer;
    private int maxLayer;
    /**
     * Last layer to report onLoaded. It is reset by load() but not by release().
     */
    private InterstitialAdController readyController;
    /**
     * Set only by a successful show; getKey() returns it and release() clears it.
     */
    private BaseRewardAd shownAd;

    public InterstitialAdSource(@NonNull String adPositionTag) {
        this.adPositionTag = adPositionTag;
    }

    public void setRequest(@NonNull InterstitialAdRequest request) {
        this.request = request;
        // Back-link that lets destroy() reach release().
        request.source = this;
        // Controllers that already exist pick up the new config; new ones receive the request when
        // they are constructed.
        for (InterstitialAdController controller : controllers) {
            controller.setAdConfig(request);
        }
    }

    /**
     * 开始加载，受理时返回 10000
     */
    public int getShowCode(Activity activity) {
        if (request == null) {
            return AdErrorCode.INTERNAL_ERROR.getCode();
        }
        load(activity);
        // Returns 10000 whenever a request is set, even if every layer later fails; the outcome
        // arrives through the listener.
        return 10000;
    }

    public void load(Activity activity) {
        if (request == null) {
            return;
        }
        this.activity = activity;
        // A fresh tag for each round, shared by every layer requested in it.
        this.sceneTag = AdEventReporter.randomUuidNoDashes();
        this.readyController = null;
        this.currentLayer = -1;
        this.maxLayer = -1;
        // Example: item layers 0, 0, 2 give maxLayer 2, so layers 0, 1 and 2 are tried in turn. A
        // null or empty list leaves maxLayer at -1, which ends in onAdFailed at once.
        List<ItemBean> items = request.chanceConfig.getAdRequestStrategy();
        if (items != null) {
            for (ItemBean item : items) {
                maxLayer = Math.max(maxLayer, item.getLayer());
            }
        }
        requestNextLayer();
    }

    private void requestNextLayer() {
        // The loop stops at the first layer whose requestAds returns true; onLoadFailed from that
        // layer resumes it at the next one.
        while (++currentLayer <= maxLayer) {
            InterstitialAdController controller = getController(currentLayer);
            // A controller in state 102 keeps its state; any other controller is reset before it
            // is requested again.
            if (controller.getState() != 102) {
                controller.resetState();
            }
            controller.setSceneTag(sceneTag);
            if (controller.requestAds(activity)) {
                return;
            }
        }
        // Every layer is used up, so the Activity reference is dropped before failure is reported.
        activity = null;
        if (request != null && request.listener != null) {
            request.listener.onAdFailed();
        }
    }

    private InterstitialAdController getController(int layer) {
        for (InterstitialAdController controller : controllers) {
            if (controller.layer == layer) {
                return controller;
            }
        }
        InterstitialAdController controller = new InterstitialAdController(this, request, layer);
        controllers.add(controller);
        return controller;
    }

    @Override
    public void onLoaded(InterstitialAdController controller) {
        // Dropping the activity here means the source holds it only while a round is in progress.
        readyController = controller;
        activity = null;
        if (request != null && request.listener != null) {
            request.listener.onAdPrepared();
        }
    }

    @Override
    public void onLoadFailed(InterstitialAdController controller) {
        // Failures from a layer other than the current one, or arriving after the request was
        // destroyed, are ignored.
        if (controller.layer == currentLayer && request != null) {
            requestNextLayer();
        }
    }

    /**
     * 展示就绪层的广告；container 为空时全屏展示
     */
    public boolean show(Activity activity, @Nullable ViewGroup container) {
        // With no ready layer the ad is null and show returns false.
        return show(activity, container, readyController != null ? readyController.getCachedAd() : null);
    }

    /**
     * 展示瀑布流中最靠前（出价最高）一层已缓存的广告，不限于本轮就绪的那层
     */
    public boolean showHigh(Activity activity, ViewGroup rootView) {
        AdItem ad = null;
        // Stops at the first controller with a cached ad, which is the lowest layer number.
        for (int i = 0; ad == null && i < controllers.size(); i++) {
            ad = controllers.get(i).getCachedAd();
        }
        return show(activity, rootView, ad);
    }

    private boolean show(Activity activity, ViewGroup container, AdItem ad) {
        // This check is also false for null, so a missing ad returns false without calling
        // onShowFailed.
        if (!(ad instanceof BaseRewardAd)) {
            return false;
        }
        BaseRewardAd rewardAd = (BaseRewardAd) ad;
        if (rewardAd.show(activity, container)) {
            shownAd = rewardAd;
            return true;
        }
        rewardAd.onShowFailed();
        return false;
    }

    /**
     * 已展示的广告
     */
    public AdSceneWrapper getKey() {
        return shownAd;
    }

    private void release(InterstitialAdRequest adRequest) {
        // The request is cleared only if it is still the current one, so destroying an old request
        // after setRequest replaced it keeps the new one.
        if (request == adRequest) {
            request = null;
        }
        if (shownAd != null) {
            shownAd.release();
            shownAd = null;
        }
    }

    public static class InterstitialAdRequest {
        public final InterstitialAdListener listener;
        public final AdChanceConfig chanceConfig;
        private InterstitialAdSource source;

        InterstitialAdRequest(InterstitialAdListener listener, AdChanceConfig chanceConfig) {
            this.listener = listener;
            this.chanceConfig = chanceConfig;
        }

        public void destroy() {
            if (source != null) {
                source.release(this);
            }
        }

        public static class InterstitialAdRequestBuilder {
            private final InterstitialAdListener listener;
            private final AdChanceConfig chanceConfig;

            public InterstitialAdRequestBuilder(@NonNull InterstitialAdListener listener, @NonNull AdChanceConfig chanceConfig) {
                this.listener = listener;
                this.chanceConfig = chanceConfig;
            }

            public InterstitialAdRequest build() {
                return new InterstitialAdRequest(listener, chanceConfig);
            }
        }
    }
}
