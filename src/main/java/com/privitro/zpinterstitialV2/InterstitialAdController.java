/*
 * Runs one layer of interstitial or reward ad loading for an ad position. requestAds either serves
 * an ad from the cache, or filters the candidate list and starts several loaders in parallel, then
 * tops up one loader at a time as results arrive. Loader results that arrive off the handler are
 * reposted as messages to a main-looper handler, so state changes, cache updates and the finish
 * decision run there. A loaded ad goes into the cache. The round finishes once no loader is still
 * pending or the best-wait time has passed, and the outcome is reported once to the layer
 * listener. Show, click, reward, skip and close events from the ads are forwarded to the request's
 * listener and reported.
 */
package com.privitro.zpinterstitialV2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.bean.ParameterBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.new1.AdErrorCode;
import com.privitro.new1.AdPosition;
import com.privitro.new1.AdSceneWrapper;
import com.privitro.sdk.PriviTroSdk;
import com.privitro.utils.AdEventReporter;
import com.privitro.utils.AdUtils;
import com.privitro.utils.CollectionUtils;
import com.vallelia.cleaner.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import dl.layer.LayerConfigHelper;
import dl.log.DebugLogger;
import dl.report.AdStatsReporter;
import kotlin.Pair;

class InterstitialAdController implements AdEventListener {
    private Activity activity;
    private AdChanceConfig chanceConfig;
    private InterstitialAdSource.InterstitialAdRequest adConfig;
    private LayerListener adListener;
    private long lastRequestTime;
    /**
     * Per-loader load timeout in ms, handed to each AdLoader. A layer config overwrites it on each
     * request.
     */
    private long timeOut = 1500L;
    /**
     * Window in ms after a request during which a loaded ad waits for other pending loaders before
     * the round finishes.
     */
    private long bestWaitTime = 1000L;
    // 101 idle, 102 requesting, 103 ready, 104 failed
    private int state = 101;
    private String sceneTag;
    /**
     * Number of loaders started at once when a round begins.
     */
    private int parallelNum = 2;
    /**
     * Cap on loaders created in one round, counting failed, timed-out and finished ones, because
     * loaders is only cleared on a new request.
     */
    private int loadDeep = 6;
    /**
     * Ads that finished loading. requestAds serves from here before starting any new loads.
     */
    private AdCache adCache = new AdCache();
    /**
     * Main-looper handler on which all deferred ad results and the best-wait check run.
     */
    private final Handler handler = new MessageHandler();
    private Long loadStartTime;
    /**
     * Candidates not yet tried this round. Each one is removed when picked, whether or not its
     * load starts.
     */
    private List<ItemBean> pendingItems;
    /**
     * Loaders started this round. They are scanned to decide whether anything is still pending.
     */
    private List<AdLoader> loaders;
    /**
     * Layer index this controller serves. It is also passed into loaders and into every report.
     */
    int layer;

    InterstitialAdController(@NonNull LayerListener listener, @NonNull InterstitialAdSource.InterstitialAdRequest request, int layer) {
        this.adConfig = request;
        this.adListener = listener;
        this.chanceConfig = request.chanceConfig;
        this.layer = layer;
        this.loaders = new ArrayList();
        // Layer 0 starts with three parallel loads and other layers start with two. Both allow
        // nine loads per round until a layer config overrides them.
        if (layer != 0) {
            this.parallelNum = 2;
            this.loadDeep = 9;
            return;
        }
        this.parallelNum = 3;
        this.loadDeep = 9;
    }

    /**
     * Starts a random remaining candidate, moving on to the next pick whenever loadAd returns
     * false, and records the one that starts in loaders. Returns null once candidates run out or
     * loadDeep loaders exist. Example: with loadDeep 9 and 9 loaders already created, nothing
     * starts even if candidates remain.
     */
    private AdLoader loadNextAd() {
        ItemBean itemBean;
        AdLoader adLoader;
        do {
            if (CollectionUtils.isEmpty(this.pendingItems)) {
                return null;
            }
            if (this.loaders.size() >= this.loadDeep) {
                DebugLogger.log("", this.layer + StringDecoder.decode("") + this.loadDeep);
                return null;
            }
            itemBean = AdUtils.pickRandom(this.pendingItems);
            // The candidate is removed before loading, so one that fails to start is not retried
            // in this round.
            this.pendingItems.remove(itemBean);
            adLoader = new AdLoader(this, this.adConfig.chanceConfig, this.layer, this.sceneTag);
            adLoader.setTimeoutMillis(this.timeOut);
        } while (!adLoader.loadAd(this.activity, itemBean));
        this.loaders.add(adLoader);
        return adLoader;
    }

    /**
     * Fails the round and returns true when no loader is still active. Otherwise returns false.
     */
    private boolean hasNoActiveAds() {
        boolean noActiveAds = true;
        Iterator<AdLoader> it = loaders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdLoader next = it.next();
            // A loader counts as active if it is loading and not timed out, or if it has loaded
            // (state 103) whatever its timeout flag, since && binds tighter than ||.
            if (!next.timedOut && next.state == 102 || next.state == 103) {
                noActiveAds = false;
                break;
            }
        }
        if (noActiveAds) {
            finish(false, false);
        }

        return noActiveAds;
    }

    /**
     * Finishes with success when an ad is cached and either no untimed-out loader is still loading
     * or more than bestWaitTime ms have passed since the request. Example: with bestWaitTime 1000,
     * an ad cached at 400 ms while another loader still loads waits for the delayed check or a
     * later result. At 1200 ms it finishes at once.
     */
    private void tryShowBestAd() {
        if (!isRequesting()) {
            return;
        }
        // There is nothing to offer without a cached ad, and a ready controller has already
        // reported success.
        if (this.adCache.size() <= 0 || isReady()) {
            return;
        }
        if (SystemClock.elapsedRealtime() - this.lastRequestTime <= this.bestWaitTime) {
            boolean stillLoading = false;
            Iterator<AdLoader> it = loaders.iterator();
            while (true) {
                if (it.hasNext()) {
                    AdLoader next = it.next();
                    if (!next.timedOut && next.state == 102) {
                        stillLoading = true;

                        break;
                    }
                } else {
                    break;
                }
            }
            if (!stillLoading) {
                finish(true, false);
                return;
            }
            return;
        }
        finish(true, false);
    }

    @Override
    public void onAdShown(@NonNull AdSceneWrapper adSceneWrapper) {
        AdItem adItem = (AdItem) adSceneWrapper;
        reportAdShow(adItem);
        if (this.adConfig != null && this.adConfig.listener != null) {
            this.adConfig.listener.onAdImpressed();
            // Reward listeners also get a detail object built from the item and this position's
            // chance key and value.
            if (this.adConfig.listener instanceof RewardAdListener) {
                ((RewardAdListener) this.adConfig.listener).onAdImpressedDetail(AdUtils.buildReward(adItem, this.chanceConfig.getChanceKey(), this.chanceConfig.getChanceValue()));
            }
        }
    }

    @Override
    public void onAdFailed(@NonNull AdItem adItem) {
        // The failure is reported to stats even when no listener is set.
        AdStatsReporter.reportAdFailed(adItem.getSessionId(), adItem.getAdPositionTag(), adItem.getAdId(), adItem.getBean().getLayer(), adItem.getBean().getCType(), this.chanceConfig.getChanceKey(), this.chanceConfig.getChanceValue());
        if (this.adConfig == null || this.adConfig.listener == null) {
            return;
        }
        this.adConfig.listener.onAdFailed();
    }

    @Override
    public void onAdClosedEvent(@NonNull AdSceneWrapper adSceneWrapper) {
        AdItem adItem = (AdItem) adSceneWrapper;
        // Close wrappers are treated as AdItem and handled by onAdClosed.
        onAdClosed(adItem);
    }

    @Override
    public void onAdRewarded(@NonNull AdItem adItem) {
        if (this.adConfig != null && this.adConfig.listener != null) {
            this.adConfig.listener.onAdRewarded();
            if (this.adConfig.listener instanceof RewardAdListener) {
                ((RewardAdListener) this.adConfig.listener).onAdRewarded(AdUtils.buildReward(adItem, this.chanceConfig.getChanceKey(), this.chanceConfig.getChanceValue()));
            }
        }
        Pair<String, String> adTypeInfo = AdEventReporter.resolveAdTypeNames(adItem.getBean().getAdTypeId());
        // The reported duration is the time since the item was created, on the elapsedRealtime
        // clock.
        AdEventReporter.reportAdStatus(adItem.getAdPositionTag(), this.chanceConfig.getChanceValue(), adItem.getSceneTag(), SystemClock.elapsedRealtime() - adItem.getCreateTime(), this.layer, adItem.getSessionId(), adTypeInfo.getFirst(), adTypeInfo.getSecond());
    }

    @Override
    public void onAdClicked(@NonNull AdItem adItem) {
        if (this.adConfig != null && this.adConfig.listener != null) {
            this.adConfig.listener.onAdClicked();
            if (this.adConfig.listener instanceof RewardAdListener) {
                ((RewardAdListener) this.adConfig.listener).onAdClicked(AdUtils.buildReward(adItem, this.chanceConfig.getChanceKey(), this.chanceConfig.getChanceValue()));
            }
        }
        Pair<String, String> adTypeInfo = AdEventReporter.resolveAdTypeNames(adItem.getBean().getAdTypeId());
        // The click report also carries an int parsed from the end of the bean's name.
        AdEventReporter.reportLongAdEvent(adItem.getAdPositionTag(), this.chanceConfig.getChanceValue(), adItem.getSceneTag(), SystemClock.elapsedRealtime() - adItem.getCreateTime(), this.layer, adItem.getSessionId(), adTypeInfo.getFirst(), adTypeInfo.getSecond(), AdEventReporter.parseTrailingInt(adItem.getBean().getName()));
    }

    /**
     * Notifies the listener first, then reports the close with the time since the item was
     * created.
     */
    public void onAdClosed(@NonNull AdItem adItem) {
        if (this.adConfig != null && this.adConfig.listener != null) {
            this.adConfig.listener.onAdClosed();
        }
        Pair<String, String> adTypeInfo = AdEventReporter.resolveAdTypeNames(adItem.getBean().getAdTypeId());
        AdEventReporter.reportAdEvent(adItem.getAdPositionTag(), this.chanceConfig.getChanceValue(), adItem.getSceneTag(), SystemClock.elapsedRealtime() - adItem.getCreateTime(), this.layer, adItem.getSessionId(), adTypeInfo.getFirst(), adTypeInfo.getSecond());
    }

    /**
     * Returns to idle, so the next requestAds starts a new round instead of returning early as if
     * still requesting.
     */
    void resetState() {
        this.state = 101;
    }

    /**
     * Later callbacks and reports use the new request's listener and chance config. The layer
     * listener stays unchanged.
     */
    void setAdConfig(@NonNull InterstitialAdSource.InterstitialAdRequest interstitialAdRequest) {
        this.chanceConfig = interstitialAdRequest.chanceConfig;
        this.adConfig = interstitialAdRequest;
    }

    /**
     * Falls back to the bean name when no real eCPM string is set. That value feeds both show
     * reports and, parsed as a trailing int, the timed event.
     */
    public void reportAdShow(@NonNull AdItem adItem) {
        String realEcpm = adItem.getBean().getRealEcpm();
        if (TextUtils.isEmpty(realEcpm)) {
            realEcpm = adItem.getBean().getName();
        }

        PriviTroSdk.getReport().onAdShow(1, realEcpm, adItem.getSessionId(), adItem.getAdPositionTag(), adItem.getAdId(), adItem.getBean().getLayer(), adItem.getBean().getCType(), this.chanceConfig.getChanceKey(), this.chanceConfig.getChanceValue());
        AdStatsReporter.reportAdShow(realEcpm, adItem.getBean().getrType(), adItem.getSessionId(), adItem.getAdPositionTag(), adItem.getAdId(), adItem.getBean().getLayer(), adItem.getBean().getCType(), this.chanceConfig.getChanceKey(), this.chanceConfig.getChanceValue());
        adItem.markShown();
        // The timed event measures the time since the item loaded and notes whether it came from
        // the cache.
        Pair<String, String> adTypeInfo = AdEventReporter.resolveAdTypeNames(adItem.getBean().getAdTypeId());
        AdEventReporter.reportTimedAdEvent(adItem.getAdPositionTag(), this.chanceConfig.getChanceValue(), adItem.getSceneTag(), adItem.isCached(), SystemClock.elapsedRealtime() - adItem.getLoadedTime(), this.layer, adItem.getSessionId(), adTypeInfo.getFirst(), adTypeInfo.getSecond(), AdEventReporter.parseTrailingInt(realEcpm));
        // Also records the show with the position's interstitial layer config and the bean.
        LayerConfigHelper.recordAdShown(adTypeInfo.getSecond(), adTypeInfo.getFirst(), ParametersConfig.interstitialConfigs.get(this.chanceConfig.getAdPositionTag()), this.chanceConfig.getAdPositionTag(), adItem.getBean());
    }

    @Override
    public void reportAdComplete(@NonNull AdItem adItem) {
        // Reports completion with the bean name, type fields and this position's chance key and
        // value.
        AdEventReporter.reportAdEventWithCode(adItem.getBean().getName(), adItem.getBean().getrType(), adItem.getSessionId(), adItem.getAdPositionTag(), adItem.getAdId(), adItem.getBean().getLayer(), adItem.getBean().getCType(), this.chanceConfig.getChanceKey(), this.chanceConfig.getChanceValue());
    }

    void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    /**
     * Starts a load round and returns true when one is running or an ad is ready. Returns false
     * with state 104 when nothing can be loaded, without calling the layer listener.
     */
    public boolean requestAds(Activity activity) {
        // Timestamps are refreshed even on a repeated call, which moves the best-wait window
        // forward while a round runs.
        this.lastRequestTime = SystemClock.elapsedRealtime();
        this.loadStartTime = SystemClock.elapsedRealtime();
        // A round in progress is left alone, and no new loaders start.
        if (this.state == 102) {
            return true;
        }
        this.state = 102;
        this.loaders.clear();
        // A cached ad short-circuits loading. It is taken out of the cache, tagged and dispatched
        // on the current thread with fromCache set, so the controller becomes ready and calls
        // onLoaded before this returns.
        AdItem adItem = this.adCache.poll();
        if (adItem != null) {
            adItem.setCached(true);
            adItem.setSceneTag(this.sceneTag);
            dispatchAd(0, adItem, true, true, false);
            return true;
        }
        List<ItemBean> filterAds = filterAds(this.chanceConfig.getAdRequestStrategy(), this.layer);
        if (CollectionUtils.isEmpty(filterAds)) {
            this.state = 104;
            return false;
        }
        LayerConfigHelper.recordLayerRequest(this.chanceConfig.getAdPositionTag(), this.layer);
        // A layer config, when present, replaces all four tuning values for this round.
        ParameterBean.LayerConf layerConfig = ParametersConfig.getLayerConfig(ParametersConfig.interstitialConfigs, this.chanceConfig.getAdPositionTag(), this.layer);
        if (layerConfig != null) {
            this.parallelNum = layerConfig.getParalNum();
            this.loadDeep = layerConfig.getLoadDeep();
            this.bestWaitTime = layerConfig.getBestWaitTime();
            this.timeOut = layerConfig.getTimeOut();
        }

        this.activity = activity;
        this.pendingItems = filterAds;
        int i = 0;
        // Starts up to parallelNum loaders and stops early when loadNextAd returns null. Example:
        // parallelNum 3 with five candidates that all start leaves three loaders and two
        // candidates for later top-ups.
        while (!CollectionUtils.isEmpty(this.pendingItems) && loadNextAd() != null) {
            i++;
            if (i >= this.parallelNum) {
                break;
            }
        }
        // If not a single loader started, the round fails right away.
        if (i <= 0) {
            this.state = 104;
            return false;
        }
        // Re-checks bestWaitTime ms later on the uptime clock, giving a cached ad that waits on
        // slower loaders another chance to finish the round.
        this.handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (InterstitialAdController.this.isRequesting()) {
                    InterstitialAdController.this.tryShowBestAd();
                }
            }
        }, SystemClock.uptimeMillis() + this.bestWaitTime);

        AdStatsReporter.reportAdRequest(chanceConfig.getAdPositionTag(), layer, chanceConfig.getChanceKey(), chanceConfig.getChanceValue());
        return true;
    }

    /**
     * Runs after each loader result or event. It tries to start one more candidate, then fails the
     * round if nothing is loading or loaded.
     */
    private void advanceLoading() {
        if (!isRequesting()) {
            return;
        }
        loadNextAd();
        hasNoActiveAds();
    }

    public boolean isRequesting() {
        return 102 == this.state;
    }

    public int getState() {
        return this.state;
    }

    public boolean isReady() {
        return 103 == this.state;
    }

    /**
     * Moves to ready (103, reported as code 200) or failed (104, code 201) and clears the activity
     * reference. The report and the layer listener call happen only on the transition, so a
     * repeated call with the same outcome does nothing.
     */
    private void finish(boolean loaded, boolean fromCache) {
        this.activity = null;
        if (loaded) {
            if (this.state != 103) {
                this.state = 103;
                reportLoadResult(fromCache, 200);

                this.adListener.onLoaded(this);
                return;
            }
            return;
        }
        if (this.state != 104) {
            this.state = 104;
            reportLoadResult(fromCache, 201);

            this.adListener.onLoadFailed(this);
        }
    }

    @Override
    public void onAdSkipped(@NonNull AdItem adItem) {
        if (this.adConfig != null && this.adConfig.listener != null) {
            this.adConfig.listener.onAdVideoSkipped();
        }
    }

    /**
     * Results from timed-out loaders are dropped. Others are reposted to the handler as message
     * 102 and advance loading there.
     */
    public void dispatchAdResult(int loaderId, @NonNull AdErrorCode adErrorCode, boolean onHandler, boolean timedOut) {
        if (timedOut) {
            return;
        }
        if (onHandler) {
            advanceLoading();
            return;
        }
        Message message = this.handler.obtainMessage(102, adErrorCode);
        message.arg1 = loaderId;
        message.sendToTarget();
    }

    /**
     * Same routing as dispatchAdResult, through message 103, but without a timeout check.
     */
    public void dispatchAdEvent(int loaderId, boolean onHandler) {
        if (onHandler) {
            advanceLoading();
            return;
        }
        Message message = this.handler.obtainMessage(103);
        message.arg1 = loaderId;
        message.sendToTarget();
    }

    /**
     * Off the handler, the ad is wrapped and reposted as message 101. On the handler, a cached ad
     * finishes the round at once. A fresh ad is cached first, and one from a timed-out loader
     * triggers the best-ad check only while still requesting.
     */
    public void dispatchAd(int loaderId, @NonNull AdItem adItem, boolean onHandler, boolean fromCache, boolean timedOut) {
        if (!onHandler) {
            this.handler.obtainMessage(101, new ReadyAd(loaderId, adItem, fromCache, timedOut)).sendToTarget();
            return;
        }
        if (fromCache) {
            finish(true, true);
            return;
        }
        this.adCache.add(adItem);
        if (timedOut) {
            if (this.state == 102) {
                tryShowBestAd();
            }
        } else {
            tryShowBestAd();
        }
    }

    /**
     * Hands out the next ad from the cache through poll.
     */
    public AdItem getCachedAd() {
        return this.adCache.poll();
    }

    /**
     * Bound to the main looper. It calls the dispatch methods with onHandler true, so they do the
     * work instead of reposting.
     */
    @SuppressLint({"HandlerLeak"})
    private class MessageHandler extends Handler {
        MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            ReadyAd readyAd;
            super.handleMessage(message);
            int what = message.what;
            if (what == 101) {
                // A ready-ad message without a payload is ignored.
                if (message.obj != null) {
                    readyAd = (ReadyAd) message.obj;
                    InterstitialAdController.this.dispatchAd(readyAd.loaderId, readyAd.ad, true, readyAd.fromCache, readyAd.timedOut);
                    return;
                }
                return;
            }
            if (what == 102) {
                InterstitialAdController.this.dispatchAdResult(message.arg1, (AdErrorCode) message.obj, true, false);
            } else {
                // Unknown message codes are ignored.
                if (what != 103) {
                    return;
                }
                InterstitialAdController.this.dispatchAdEvent(message.arg1, true);
            }
        }
    }

    /**
     * Carries a loaded ad and its flags across a handler message.
     */
    private static class ReadyAd {
        AdItem ad;
        boolean timedOut;
        boolean fromCache;
        int loaderId;

        ReadyAd(int loaderId, @NonNull AdItem adItem, boolean fromCache, boolean timedOut) {
            this.loaderId = loaderId;
            this.ad = adItem;
            this.fromCache = fromCache;
            this.timedOut = timedOut;
        }
    }

    /**
     * Returns null for an empty input or an unavailable layer. Otherwise returns a copy of the
     * list with unusable candidates removed, which may be empty.
     */
    @Nullable
    private List<ItemBean> filterAds(@Nullable List<ItemBean> ads, int layer) {
        if (ads == null || ads.isEmpty()) {
            return null;
        }

        String adPositionTag = chanceConfig.getAdPositionTag();
        if (!LayerConfigHelper.isLayerAvailable(ParametersConfig.interstitialConfigs, adPositionTag, layer)) {
            return null;
        }

        // Whether the mediation SDK has loaded its config decides below which ad types stay. The
        // flag is also logged with the layer and position.
        boolean configLoadSuccess = GMMediationAdSdk.configLoadSuccess();
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(StringDecoder.decode(""), layer);
        attributes.put(StringDecoder.decode(""), adPositionTag);
        attributes.put(StringDecoder.decode(""), chanceConfig.getChanceKey());
        attributes.put(StringDecoder.decode(""), chanceConfig.getChanceValue());
        attributes.put(StringDecoder.decode(""), configLoadSuccess);
        com.kunyu.lib.app_proxy.analytics.AnalyticsProxy.getInstance().record(StringDecoder.decode(""), attributes);


        // Filters a copy, so the position's strategy list is not changed.
        List<ItemBean> result = new ArrayList<>(ads);
        ListIterator<ItemBean> iterator = result.listIterator();
        while (iterator.hasNext()) {
            ItemBean bean = iterator.next();
            String adTypeId = bean.getAdTypeId();
            // Removes, in order: a missing or unsupported type id, one type-id prefix while the
            // mediation config is not loaded, a different layer, an empty id, a non-positive cpm,
            // then ids the layer helper marks unavailable.
            if (adTypeId == null || !com.privitro.new1.AdConstants.supportedAdTypeIds.contains(adTypeId)) {
                iterator.remove();
                continue;
            }
            if (!configLoadSuccess && adTypeId.startsWith(StringDecoder.decode(""))) {
                iterator.remove();
                continue;
            }
            if (bean.getLayer() != layer) {
                iterator.remove();
                continue;
            }

            String id = bean.getId();
            if (TextUtils.isEmpty(id)) {
                iterator.remove();
                continue;
            }
            if (bean.getCpm() <= 0) {
                iterator.remove();
                continue;
            }
            String cType = bean.getCType();
            String rType = bean.getrType();
            if (!LayerConfigHelper.isAdIdAvailable(ParametersConfig.interstitialConfigs, adPositionTag, id, cType, rType)) {
                iterator.remove();
            }
        }
        return result;
    }

    private void reportLoadResult(boolean fromCache, int code) {
        // The cache size is only reported for the cached path. Otherwise it is 0.
        int cacheSize = fromCache ? adCache.size() : 0;
        AdPosition adPosition = adConfig.chanceConfig;
        // A missing chance config falls back to a fixed tag and a null chance value.
        String positionTag = adPosition != null ? adPosition.getAdPositionTag() : StringDecoder.decode("");
        String chanceValue = adPosition != null ? adPosition.getChanceValue() : null;
        // The duration is measured from loadStartTime, which every requestAds call sets.
        AdEventReporter.reportBooleanAdEvent(positionTag, chanceValue, this.sceneTag, fromCache, cacheSize, String.valueOf(code), SystemClock.elapsedRealtime() - this.loadStartTime, this.layer);
    }
}
