/*
 * Runs one layer of the splash waterfall. requestAds keeps the strategy items that belong to this
 * layer, starts up to parallelNum loaders (random picks, at most loadDeep in total) and schedules
 * a check after bestWaitTime. Loader results come back through SplashCallback and are reposted to
 * the main-thread handler; there they either cache a ready ad or start the next loader. finish
 * reports the layer once to LayerListener. Events from a shown ad are reported and then passed to
 * the request's listener. state moves from 102 to 103 or 104.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.common.bean.ParameterBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.new1.AdErrorCode;
import com.privitro.sdk.ClickMonitor;
import com.privitro.sdk.PriviTroSdk;
import com.privitro.utils.AdEventReporter;
import com.privitro.utils.AdUtils;
import com.vallelia.cleaner.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import dl.report.AdStatsReporter;

/**
 * 开屏瀑布流的一层：按层配置并发加载该层的广告单元，等待最佳时间后把就绪的广告放入缓存，
 * 结果告诉 SplashAdSource；展示中的广告事件上报后转给请求的 SplashAdListenerBase
 */
class SplashAdController implements SplashCallback {
    /**
     * SplashAdLoader 能加载的开屏类型（顺序同其 dispatchAdType）
     */
    static final Collection<String> supportedAdTypeIds = new HashSet<>(Arrays.asList(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));

    /**
     * Implemented by SplashAdSource. finish calls exactly one of these methods per load cycle; a
     * requestAds that returns false calls neither.
     */
    interface LayerListener {
        void onLoaded(SplashAdController controller);

        void onLoadFailed(SplashAdController controller);
    }

    private final LayerListener layerListener;
    /**
     * Replaced by setRequest, so later reports and listener calls use the newest request's config
     * and listener.
     */
    private SplashAdSource.SplashAdRequest request;
    final int layer;
    /**
     * The constructor sets this to 3 for layer 0 and 2 otherwise. The four tuning fields are
     * overwritten only when a layer config is found, and the overwritten values carry into later
     * requests.
     */
    private int parallelNum;
    /**
     * Caps the total number of loaders started per request, because loaders is cleared only in
     * requestAds.
     */
    private int loadDeep = 9;
    /**
     * In milliseconds. With 1000, an ad ready at 300 ms waits while other loaders are still
     * loading, until the scheduled check at 1000 ms.
     */
    private long bestWaitTime = 1000L;
    private long timeOut = 1500L;
    // 101 idle, 102 requesting, 103 ready, 104 failed
    private int state = 101;
    private String requestId;
    /**
     * elapsedRealtime at requestAds; used for the best-wait check and for the click latency
     * report.
     */
    private long lastRequestTime;
    /**
     * Held only while loading; finish sets it to null.
     */
    private Activity activity;
    /**
     * Items not yet tried. loadNextAd removes each item it picks, including items whose load fails
     * to start.
     */
    private List<ItemBean> pendingItems;
    private final List<SplashAdLoader> loaders = new ArrayList<>();
    /**
     * Ready ads; they survive finish and later requests until pollCachedAd removes them.
     */
    private final List<SplashAdTarget> cache = new ArrayList<>();
    /**
     * Loader callbacks are reposted here, so cache and state change on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    SplashAdController(@NonNull LayerListener layerListener, @NonNull SplashAdSource.SplashAdRequest request, int layer) {
        this.layerListener = layerListener;
        this.request = request;
        this.layer = layer;
        this.parallelNum = layer == 0 ? 3 : 2;
    }

    void setRequest(@NonNull SplashAdSource.SplashAdRequest request) {
        this.request = request;
    }

    /**
     * 开始本层的加载；缓存中已有可展示的广告时立即就绪。没有可加载的广告单元时返回 false
     */
    boolean requestAds(Activity activity, String requestId) {
        // A repeat call while loading returns true and keeps the running loaders and the old
        // requestId.
        if (state == 102) {
            return true;
        }
        this.requestId = requestId;
        this.lastRequestTime = SystemClock.elapsedRealtime();
        state = 102;
        // Clearing resets the loadDeep count and stops isLoading from counting loaders of earlier
        // requests.
        loaders.clear();
        // An ad still cached from an earlier cycle makes the layer ready without new loads;
        // onLoaded fires synchronously inside this call.
        if (hasCachedAd()) {
            finish(true);
            return true;
        }
        List<ItemBean> items = filterAds(request.chanceConfig.getAdRequestStrategy());
        // No usable items means failure without calling LayerListener; SplashAdSource relies on
        // the false return to try the next layer.
        if (items.isEmpty()) {
            state = 104;
            return false;
        }
        ParameterBean.LayerConf layerConfig = ParametersConfig.getLayerConfig(ParametersConfig.splashConfigs, request.chanceConfig.getAdPositionTag(), layer);
        if (layerConfig != null) {
            parallelNum = layerConfig.getParalNum();
            loadDeep = layerConfig.getLoadDeep();
            bestWaitTime = layerConfig.getBestWaitTime();
            timeOut = layerConfig.getTimeOut();
        }
        this.activity = activity;
        this.pendingItems = items;
        int started = 0;
        // Example: parallelNum 3 and 5 items. If one item fails to start, loadNextAd draws
        // another, so up to all 5 items can be used to reach 3 loaders.
        while (started < parallelNum && loadNextAd() != null) {
            started++;
        }
        if (started == 0) {
            state = 104;
            return false;
        }
        // The delayed check finishes only if the cache holds an ad by then; otherwise the layer
        // waits for loader callbacks.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                tryShowBestAd();
            }
        }, SystemClock.uptimeMillis() + bestWaitTime);
        return true;
    }

    /**
     * A null strategy yields an empty list. An item on this layer is still dropped if its type is
     * unsupported, its id is empty or its cpm is 0 or less.
     */
    private List<ItemBean> filterAds(@Nullable List<ItemBean> ads) {
        List<ItemBean> result = new ArrayList<>();
        if (ads == null) {
            return result;
        }
        for (ItemBean bean : ads) {
            if (bean.getLayer() == layer && bean.getAdTypeId() != null && supportedAdTypeIds.contains(bean.getAdTypeId())
                    && !TextUtils.isEmpty(bean.getId()) && bean.getCpm() > 0) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Starts at most one loader, drawing random pending items until one's loadSplash returns true.
     * Returns null when items run out or loadDeep loaders already exist, e.g. 9 loaders with
     * loadDeep 9.
     */
    private SplashAdLoader loadNextAd() {
        while (pendingItems != null && !pendingItems.isEmpty() && loaders.size() < loadDeep) {
            ItemBean itemBean = AdUtils.pickRandom(pendingItems);
            pendingItems.remove(itemBean);
            SplashAdLoader loader = new SplashAdLoader(this, request.chanceConfig, layer, requestId);
            loader.setTimeout(timeOut);
            if (loader.loadSplash(activity, itemBean)) {
                loaders.add(loader);
                return loader;
            }
        }
        return null;
    }

    private boolean isLoading() {
        for (SplashAdLoader loader : loaders) {
            // A loader marked timed out no longer holds the layer open, even if its state is still
            // 102.
            if (!loader.timedOut && loader.state == 102) {
                return true;
            }
        }
        return false;
    }

    /**
     * 有就绪广告时：还有在加载的且未过最佳等待时间则继续等，否则就绪
     */
    private void tryShowBestAd() {
        if (state != 102 || cache.isEmpty()) {
            return;
        }
        // Before bestWaitTime has passed, a cached ad waits while any loader is still loading, in
        // case a higher cpm arrives. After that, or once nothing is loading, the layer finishes.
        if (SystemClock.elapsedRealtime() - lastRequestTime < bestWaitTime && isLoading()) {
            return;
        }
        finish(true);
    }

    /**
     * 一个广告单元失败或超时后：补上下一个；已无在加载的则本层结束
     */
    private void advanceLoading() {
        if (state != 102) {
            return;
        }
        // The replacement is started first, so isLoading counts it before the layer can be failed.
        loadNextAd();
        // An ad already in the cache lets the layer succeed through tryShowBestAd instead of
        // failing.
        if (!cache.isEmpty()) {
            tryShowBestAd();
        } else if (!isLoading()) {
            finish(false);
        }
    }

    private void finish(boolean loaded) {
        // The finished layer keeps no reference to the activity.
        activity = null;
        state = loaded ? 103 : 104;
        if (loaded) {
            layerListener.onLoaded(this);
        } else {
            layerListener.onLoadFailed(this);
        }
    }

    private boolean hasCachedAd() {
        for (SplashAdTarget ad : cache) {
            if (ad.canShow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 取出缓存中出价最高的可展示广告，不可展示的一并丢弃
     */
    @Nullable
    SplashAdTarget pollCachedAd() {
        SplashAdTarget best = null;
        // Iterates a copy because unshowable ads are removed from cache during the loop.
        for (SplashAdTarget ad : new ArrayList<>(cache)) {
            if (!ad.canShow()) {
                cache.remove(ad);
                ad.release();
            } else if (best == null || ad.getItemBean().getCpm() > best.getItemBean().getCpm()) {
                best = ad;
            }
        }
        // With no showable ad, best is null, nothing is removed and null is returned.
        cache.remove(best);
        return best;
    }

    @Override
    public void onAdReady(int loaderId, SplashAdTarget ad, boolean onHandler, boolean showNow, boolean timedOut) {
        // A call off the handler is reposted with onHandler true, so the cache changes on the main
        // thread.
        if (!onHandler) {
            handler.post(() -> onAdReady(loaderId, ad, true, showNow, timedOut));
            return;
        }
        // Ads that become ready after the layer finished still enter the cache for a later show;
        // tryShowBestAd ignores them because state is no longer 102.
        cache.add(ad);
        tryShowBestAd();
    }

    @Override
    public void onAdFailed(int loaderId, AdErrorCode adErrorCode, boolean onHandler, boolean timedOut) {
        // A failure flagged as timed out is ignored here, so only onTimeout advances loading for
        // that loader.
        if (timedOut) {
            return;
        }
        if (!onHandler) {
            // The repost passes timedOut false because it was already checked above.
            handler.post(() -> onAdFailed(loaderId, adErrorCode, true, false));
            return;
        }
        advanceLoading();
    }

    @Override
    public void onTimeout(int loaderId, boolean onHandler) {
        if (!onHandler) {
            handler.post(() -> onTimeout(loaderId, true));
            return;
        }
        advanceLoading();
    }

    @Override
    public void onAdShown(SplashAdTarget ad) {
        ItemBean bean = ad.getItemBean();
        // Falls back to the item name when realEcpm is empty.
        String realEcpm = TextUtils.isEmpty(bean.getRealEcpm()) ? bean.getName() : bean.getRealEcpm();
        SplashChanceConfigBase chance = request.chanceConfig;
        // The same show is sent to two reporters with the same fields, except the first gets the
        // constant 2 and the second gets rType.
        PriviTroSdk.getReport().onAdShow(2, realEcpm, requestId, chance.getAdPositionTag(), bean.getId(), layer, bean.getCType(), chance.getChanceKey(), chance.getChanceValue());
        AdStatsReporter.reportAdShow(realEcpm, bean.getrType(), requestId, chance.getAdPositionTag(), bean.getId(), layer, bean.getCType(), chance.getChanceKey(), chance.getChanceValue());
        if (request.listener != null) {
            request.listener.onAdImpressed();
        }
    }

    @Override
    public void onAdClicked(SplashAdTarget ad) {
        ItemBean bean = ad.getItemBean();
        ClickMonitor.recordClick(bean.getId(), bean.getAdTypeId(), null);
        Pair<String, String> adTypeInfo = AdEventReporter.resolveAdTypeNames(bean.getAdTypeId());
        SplashChanceConfigBase chance = request.chanceConfig;
        // Click latency is measured from requestAds, not from the show. requestId appears twice in
        // the arguments, and the last one is the trailing integer parsed from the item name.
        AdEventReporter.reportLongAdEvent(chance.getAdPositionTag(), chance.getChanceValue(), requestId, SystemClock.elapsedRealtime() - lastRequestTime, layer, requestId, adTypeInfo.getFirst(), adTypeInfo.getSecond(), AdEventReporter.parseTrailingInt(bean.getName()));
        if (request.listener != null) {
            request.listener.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed(SplashAdTarget ad) {
        // Dismissal is only forwarded; nothing is reported.
        if (request.listener != null) {
            request.listener.onAdClosed();
        }
    }
}
