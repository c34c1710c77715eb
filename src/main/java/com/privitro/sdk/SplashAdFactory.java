/*
 * Implements AdCreator for splash ads on one process-wide SplashAdSource instead of a new source
 * per load. Each load builds a request wired to a SplashAdListener and a SplashChanceConfig, both
 * of which read this factory. The listener writes clicked and closeCount back into the factory and
 * uses them on close to decide whether to show the source again.
 */
package com.privitro.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privitro.zpsplashV2.SplashAdSource;

/**
 * 开屏广告工厂
 * <p>
 * 持有当前广告请求所需的配置（activity、container、skipView、isFirstRequest），
 * 为 {@link SplashAdLoader#enqueue} 提供 {@link AdCreator} 实现。
 * 有状态实例，每次请求创建一个新实例。
 */
class SplashAdFactory implements AdLoadQueue.AdCreator<SplashAdSource, SplashAdSource.SplashAdRequest, IDoSplashAd> {

    /** 所属 Loader，用于概率判断 */
    final SplashAdLoader loader;

    /** 当前广告请求对应的 Activity */
    final Activity activity;

    /** 广告展示容器 */
    final ViewGroup container;

    /** 是否为首次请求 */
    final boolean isFirstRequest;

    /** 广告位 ID */
    final String adPositionTag;

    /** 展示时使用的 TextView */
    final TextView skipView;

    /** 是否已经点击 */
    boolean clicked;

    /** 关闭次数（用于判断是否要展示概率广告） */
    int closeCount;

    /**
     * One factory is made per load, so clicked starts false and closeCount at zero, restarting the
     * re-show check for every request.
     */
    SplashAdFactory(SplashAdLoader loader,
                    Activity activity,
                    ViewGroup container,
                    boolean isFirstRequest,
                    String adPositionTag,
                    TextView skipView) {
        this.loader = loader;
        this.activity = activity;
        this.container = container;
        this.isFirstRequest = isFirstRequest;
        this.adPositionTag = adPositionTag;
        this.skipView = skipView;
        this.closeCount = 0;
    }


    @Override
    public int getShowCode(SplashAdSource adSource, SplashAdSource.SplashAdRequest adRequest) {
        // Unlike interstitials, the show code also depends on the skip view and container.
        return adSource.getShowCode(activity,skipView,container);
    }

    @Override
    public SplashAdSource createLoader() {
        // All splash loads get the same shared source rather than a new one.
        return SplashAdLoader.getSharedSource();
    }

    @Override
    public SplashAdSource.SplashAdRequest loadAdRequest(SplashAdSource splashAdSource, LoggingAdListener<IDoSplashAd> listener) {
        SplashAdSource.SplashAdRequest adRequest = new SplashAdSource.SplashAdRequest.SplashAdRequestBuilder(
                new SplashAdListener(this, listener, splashAdSource),
                new SplashChanceConfig(this)
        ).build();
        // Setting the request on the shared source replaces whatever request an earlier splash
        // load had set.
        splashAdSource.setRequest(adRequest);
        return adRequest;
    }

    @Override
    public IDoSplashAd wrapAd(SplashAdSource splashAdSource, SplashAdSource.SplashAdRequest adRequest) {
        // 创建待展示广告对象
        return new IDoSplashAd() {
            @Override
            public boolean show(Activity activity, ViewGroup container, TextView skipView) {
                // The skipView argument is not passed on; only the activity and container reach
                // the source.
                return splashAdSource.show(activity, container);
            }

            @Override
            public void onDestroy() {
                // Destroys only this load's request; the shared source stays alive for later
                // loads.
                adRequest.destroy();
            }

            @Override
            public Integer getPrice() {
                return null;
            }
        };
    }

}
