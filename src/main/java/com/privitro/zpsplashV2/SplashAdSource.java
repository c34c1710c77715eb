/*
 * Entry point for the splash waterfall. getShowCode starts at layer 0 and moves up until a layer
 * can begin loading. Each SplashAdController reports back through LayerListener, and a failed
 * layer triggers the layers above it. show polls the controllers in layer order, shows the first
 * ad whose show succeeds and records it on the request so destroy can release it. Controllers are
 * created lazily and reused across calls, so their caches persist.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ItemBean;
import com.privitro.utils.AdEventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告源：按层（0 层起）请求，本层失败再请求下一层；各层就绪的广告留在缓存中供展示
 */
public class SplashAdSource implements SplashAdController.LayerListener {
    /**
     * getShowCode 的返回值：已开始加载
     */
    public static final int CODE_STARTED = 10000;
    /**
     * getShowCode 的返回值：没有请求，或没有一层能开始加载
     */
    public static final int CODE_NOT_STARTED = 10001;

    /**
     * Null until setRequest. getShowCode checks for it, and show touches it only once a controller
     * exists.
     */
    private SplashAdRequest request;
    private final List<SplashAdController> controllers = new ArrayList<>();
    private Activity activity;
    /**
     * Saved by getShowCode and used by show, so getShowCode must run first for the app's countdown
     * to appear.
     */
    private TextView skipView;
    private String requestId;

    public void setRequest(@NonNull SplashAdRequest request) {
        this.request = request;
        // Existing controllers get the new request too, so their events reach the new listener.
        for (SplashAdController controller : controllers) {
            controller.setRequest(request);
        }
    }

    /**
     * 开始加载；就绪时回调 onAdPrepared，全部失败时回调 onAdFailed
     */
    public int getShowCode(Activity activity, TextView skipView, ViewGroup container) {
        this.activity = activity;
        this.skipView = skipView;
        if (request == null) {
            return CODE_NOT_STARTED;
        }
        // A fresh id for each call, shared by every layer it reaches.
        requestId = AdEventReporter.randomUuidNoDashes();
        return requestFrom(0) ? CODE_STARTED : CODE_NOT_STARTED;
    }

    private boolean requestFrom(int layer) {
        // Example: layers 0 and 1 have no usable items and layer 2 starts, so this returns true.
        // Layers that return false never call LayerListener, which is why this loop skips them.
        for (int i = layer; i <= maxLayer(); i++) {
            if (controller(i).requestAds(activity, requestId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The highest layer among existing controllers and strategy items. With 1 controller and items
     * on layers 0 and 3 this is 3, so layers 1 and 2 are also created and tried.
     */
    private int maxLayer() {
        int max = controllers.size() - 1;
        List<ItemBean> strategy = request.chanceConfig.getAdRequestStrategy();
        if (strategy != null) {
            for (ItemBean bean : strategy) {
                max = Math.max(max, bean.getLayer());
            }
        }
        return max;
    }

    private SplashAdController controller(int layer) {
        while (controllers.size() <= layer) {
            // Each new controller's layer is its index in the list.
            controllers.add(new SplashAdController(this, request, controllers.size()));
        }
        return controllers.get(layer);
    }

    @Override
    public void onLoaded(SplashAdController controller) {
        // May fire synchronously inside getShowCode when a layer already has a cached ad.
        if (request.listener != null) {
            request.listener.onAdPrepared();
        }
    }

    @Override
    public void onLoadFailed(SplashAdController controller) {
        // Continues from the next layer; onAdFailed is sent only when no higher layer can start.
        if (!requestFrom(controller.layer + 1) && request.listener != null) {
            request.listener.onAdFailed();
        }
    }

    /**
     * 展示缓存中最好的广告（低层优先），放在 container 中，跳过按钮用 getShowCode 时给的
     */
    public boolean show(Activity activity, ViewGroup container) {
        for (SplashAdController controller : controllers) {
            SplashAdTarget ad;
            // pollCachedAd removes the ad, so an ad that fails to show is released and never
            // retried.
            while ((ad = controller.pollCachedAd()) != null) {
                // Each attempt starts with an empty container.
                container.removeAllViews();
                if (ad.show(activity, skipView, container)) {
                    // Kept so destroy can release it.
                    request.shownAds.add(ad);
                    return true;
                }
                ad.release();
            }
        }
        return false;
    }

    /**
     * One app request: its listener, its config and the ads shown for it.
     */
    public static class SplashAdRequest {
        public final SplashAdListenerBase listener;
        public final SplashChanceConfigBase chanceConfig;
        final List<SplashAdTarget> shownAds = new ArrayList<>();

        SplashAdRequest(SplashAdListenerBase listener, SplashChanceConfigBase chanceConfig) {
            this.listener = listener;
            this.chanceConfig = chanceConfig;
        }

        /**
         * 释放本次请求展示过的广告
         */
        public void destroy() {
            // Only shown ads are released; ads still cached in controllers are not touched.
            for (SplashAdTarget ad : shownAds) {
                ad.release();
            }
            shownAds.clear();
        }

        public static class SplashAdRequestBuilder {
            private final SplashAdListenerBase listener;
            private final SplashChanceConfigBase chanceConfig;

            public SplashAdRequestBuilder(@NonNull SplashAdListenerBase listener, @NonNull SplashChanceConfigBase chanceConfig) {
                this.listener = listener;
                this.chanceConfig = chanceConfig;
            }

            public SplashAdRequest build() {
                return new SplashAdRequest(listener, chanceConfig);
            }
        }
    }
}
