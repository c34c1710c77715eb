/*
 * Loads a single ad for one slot item through whichever ad SDK the item's ad type id selects, and
 * reports how the load ended. loadAd checks the activity and calls dispatchLoad. dispatchLoad
 * resolves the type id, starts the matching SDK loader and arms a timeout on the main looper. Each
 * SDK callback wraps the delivered ad in an SDK-specific AdItem held in currentAd, then ends in
 * notifyLoaded or notifyFailed. Those update state, send analytics through reportLoadResult and
 * pass the result to the InterstitialAdController, keyed by this loader's hashCode. The callbacks,
 * the timeout runnable and the notifiers all share state, timedOut, bean and currentAd, so bean
 * must be set before any notifier runs.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.new1.AdErrorCode;
import com.privitro.new1.AdPosition;
import com.privitro.utils.AdEventReporter;
import com.privitro.utils.AdUtils;
import com.privitro.utils.CollectionUtils;
import com.privitro.utils.DimenUtils;
import com.privitro.utils.DownloadTypeUtils;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.natives.NativeADData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import dl.mbinit.MBridgeInitializer;
import dl.mbreward.RewardHandlerCache;
import dl.report.AdReporter;
import dl.stats.LoadTracker;

/**
 * Keeps everything about a load attempt in instance fields, because the SDK callbacks and the
 * timeout runnable run later and often on other call stacks. They can only reach the attempt
 * through this object. The listener tells results from different loaders apart by this object's
 * hashCode, so the same instance must drive one request from start to result.
 */
class AdLoader {

    /**
     * Used when setTimeoutMillis is never called. With the default, a request started at uptime
     * 20000 ms is checked at 21500 ms, and is flagged as timed out if it is still loading then.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 1500;

    // 101 idle, 102 loading, 103 loaded, 104 failed
     int state = 101;

    /**
     * Set only by the timeout runnable, and only while state is still 102. It is never reset here,
     * so an ad or error that arrives after the deadline is still delivered and reported, but
     * carries timedOut = true to the listener and the analytics.
     */
    boolean timedOut;

    /**
     * Uptime in milliseconds at which a full-screen or interaction express ad from TTAdSdk
     * arrived. It is taken from SystemClock.uptimeMillis, the same clock the timeout uses.
     */
    private long loadedAtMillis;

    /**
     * Read by dispatchLoad when it schedules the deadline. Values of zero or below skip the timer
     * entirely, so the request can then only end through an SDK callback.
     */
    private long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

    /**
     * Bound to the main looper, so the timeout runnable always runs on the main thread, whatever
     * thread called loadAd.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 插屏广告数据模型
     */
    ItemBean bean;

    /**
     * Layer passed in by the creator. It goes into the failure tracker and the detailed report,
     * not into the SDK requests themselves.
     */
    private int layer;

    /**
     * Supplies the tag handed to every ad wrapper and report, plus the chance key and value
     * recorded by LoadTracker.
     */
    private AdPosition adPosition;

    /**
     * Stamped onto each successfully loaded AdItem in notifyLoaded and sent with every detailed
     * report, so successes and failures of the same request share one id.
     */
    private final String sessionId;
    /**
     * Kept as a field rather than a local so the listener passed to its own constructor can reach
     * the ad once onAdLoaded fires. The null check there covers a callback arriving before the
     * assignment completes.
     */
    private RewardVideoAd rewardVideoAd;
    /**
     * The wrapper for the ad being loaded or shown. Show, click, close and reward callbacks
     * forward to whatever this field holds when they fire. Some loaders build it before starting
     * the request; others build it in the load callback.
     */
    private BaseRewardAd currentAd;
    /**
     * Receives every outcome: dispatchAd on success, dispatchAdResult on failure and
     * dispatchAdEvent on timeout. Each call is keyed by this loader's hashCode. It is also
     * attached to each wrapper so the wrapper can report show-time events.
     */
    private final InterstitialAdController listener;
    /**
     * Held as a field for the same reason as rewardVideoAd: the load listener checks it before
     * wrapping.
     */
    private ExpressInterstitialAd expressInterstitialAd;
    /**
     * Assigned from the constructor whose listener reads it in onAdLoaded, hence the field and the
     * null check there.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Boxed elapsed-realtime stamp set at the top of loadAd. reportLoadResult unboxes it to
     * compute cost time, so no report can happen before loadAd has run.
     */
    private Long requestStartTime;

    /**
     * Stores the collaborators only and starts nothing. The load begins with loadAd, and
     * setTimeoutMillis must be called before that to change the deadline.
     */
    AdLoader(@NonNull InterstitialAdController listener, @NonNull AdPosition adPosition, int layer, String sessionId) {
        this.sessionId = sessionId;
        this.listener = listener;
        this.adPosition = adPosition;
        this.layer = layer;
    }


    /**
     * Returns false without notifying anyone when the mediation config has not loaded.
     * dispatchLoad then marks the loader failed and loadAd reports code 90000. When it returns
     * true, the outcome arrives later through the callback below.
     */
    private boolean loadGmInterstitial(@NonNull Activity activity, @NonNull ItemBean item) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return false;
        }

        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotGDTOption(DownloadTypeUtils.getGdtOption())
                .setImageAdSize(600, 600)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .build();

        final GMInterstitialAd gmInterstitialAd = new GMInterstitialAd(activity, item.getId());
        gmInterstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                // The wrapper is built only once the SDK confirms the load, so nothing is exposed
                // for a request that fails.
                currentAd = new GmInterstitialAd(adPosition.getAdPositionTag(), item, gmInterstitialAd);
                currentAd.setReady(true);
                currentAd.setListener(listener);
                notifyLoaded(currentAd, false);
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // The mediation SDK reports errors in the same code space as TTAdSdk, hence the
                // fromToutiao mapping.
                notifyFailed(AdErrorCode.fromToutiao(adError.code, adError.message), false);
            }
        });
        // True only means the request was handed to the SDK; success or failure is signalled
        // later.
        return true;
    }


    /**
     * Thin indirection used by ad types 31 and 32, so they share the mediation full-video path
     * with type 30.
     */
    private boolean loadFullVideo(@NonNull Activity activity, @NonNull ItemBean item) {
        return loadGmFullVideo(activity, item);
    }

    /**
     * Same contract as loadGmInterstitial: false when the mediation config has not loaded,
     * otherwise true with the result delivered by callback.
     */
    private boolean loadGmFullVideo(@NonNull Activity activity, @NonNull ItemBean item) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return false;
        }

        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(DownloadTypeUtils.getGdtOption())
                .setUserID(StringDecoder.decode(""))
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .setOrientation(1)
                .build();

        final GMFullVideoAd gmFullVideoAd = new GMFullVideoAd(activity, item.getId());

        gmFullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoAdLoad() {
                currentAd = new GmFullVideoAd(adPosition.getAdPositionTag(), item, gmFullVideoAd);
                currentAd.setReady(true);
                currentAd.setListener(listener);
                notifyLoaded(currentAd, false);
            }

            // Notification already happened in onFullVideoAdLoad, so the cache-ready signal is
            // ignored here. Unlike the reward path, success does not wait for caching.
            @Override
            public void onFullVideoCached() {
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {

                notifyFailed(AdErrorCode.fromToutiao(adError.code, adError.message), false);
            }
        });
        return true;
    }

    /**
     * Returns false, with no listener call, when the mediation config has not loaded or the
     * activity is null. The caller learns of the failure only through this return value and the
     * 90000 report in loadAd.
     */
    private boolean loadGmRewardVideo(@NonNull Activity activity, @NonNull ItemBean item) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return false;
        }

        // A missing activity is recorded as an analytics event carrying the item's layer and ad
        // type id before giving up. No request is made and no failure is dispatched.
        if (activity == null) {
            HashMap map = new HashMap<>();
            map.put(StringDecoder.decode(""), item.getLayer());
            map.put(StringDecoder.decode(""), item.getAdTypeId());
            com.kunyu.lib.app_proxy.analytics.AnalyticsProxy.getInstance().record(StringDecoder.decode(""), map);
            return false;
        }

        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(false)
                .setGMAdSlotGDTOption(DownloadTypeUtils.getGdtOption())
                .setUserID(StringDecoder.decode(""))
                .setOrientation(1)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .build();

        final GMRewardAd gmRewardAd = new GMRewardAd(activity, item.getId());

        gmRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // Success is split across two callbacks. The wrapper is built and marked ready
                // here, but the listener is only told once the video is cached below.
                currentAd = new GmRewardAd(adPosition.getAdPositionTag(), item, gmRewardAd);

                currentAd.setReady(true);

                currentAd.setListener(listener);
            }

            @Override
            public void onRewardVideoCached() {
                // Guards against a cache callback that arrives without a preceding load callback.
                // In that case no success is dispatched, and only the timeout can end the request.
                if (currentAd != null) {
                    notifyLoaded(currentAd, false);
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                notifyFailed(AdErrorCode.fromToutiao(adError.code, adError.message), false);
            }
        });

        return true;
    }

    /**
     * Asks for one native ad. Its width comes from DimenUtils and its height is 320. Only the
     * first returned ad is wrapped.
     */
    private boolean loadGmNative(@NonNull Context context, @NonNull ItemBean item) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return false;
        }

        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotGDTOption(DownloadTypeUtils.getGdtOption())
                .setAdStyleType(2)
                .setImageAdSize(DimenUtils.getAdWidthDp(0), 320)
                .setAdCount(1)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .build();

        GMUnifiedNativeAd gmUnifiedNativeAd = new GMUnifiedNativeAd(context, item.getId());
        gmUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> nativeAds) {
                // A load callback with a null or empty list counts as no fill rather than success.
                if (nativeAds == null || nativeAds.isEmpty()) {
                    notifyFailed(AdErrorCode.NO_FILL, false);
                } else {
                    GMNativeAd ad = nativeAds.get(0);

                    currentAd = new GmNativeAd(adPosition.getAdPositionTag(), item, ad);
                    currentAd.setReady(true);

                    currentAd.setListener(listener);
                    notifyLoaded(currentAd, false);
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                notifyFailed(AdErrorCode.fromToutiao(adError.code, adError.message), false);
            }
        });


        return true;
    }

    /**
     * Unlike the other boolean loaders, there is no SDK-initialised check here. The result of
     * loadAd() becomes the return value, so a request the SDK refuses up front counts as not
     * loading.
     */
    private boolean loadSigmobRewardVideo(Activity activity, ItemBean item) {

        WindRewardedVideoAd windRewardedVideoAd = new WindRewardedVideoAd(activity, new WindRewardAdRequest(item.getId(), null, null));

        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                // The wrapper is created without setReady. notifyLoaded marks it ready anyway.
                currentAd = new SigmobRewardAd(adPosition.getAdPositionTag(), item, windRewardedVideoAd);
                currentAd.setListener(listener);

                notifyLoaded(currentAd, false);
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementId) {

            }

            // A failed preload is treated as no fill and ends the request, even though the full
            // load callback has not reported.
            @Override
            public void onVideoAdPreLoadFail(String placementId) {
                notifyFailed(AdErrorCode.NO_FILL, false);
            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
                notifyFailed(AdErrorCode.fromSigmob(windAdError.getErrorCode(), windAdError.getMessage()), false);
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            // During playback an error closes the shown ad. Before any wrapper exists, the same
            // error is treated as a load failure.
            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
                if (currentAd != null) {
                    currentAd.onClosed();
                } else {
                    notifyFailed(AdErrorCode.INTERNAL_ERROR, false);
                }
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {

            }

            @Override
            public void onVideoAdClosed(WindRewardInfo info, String placementId) {
                // Reward is granted before close, and only when the SDK marks the view complete. A
                // user who closes early gets only onClosed.
                if (info.isComplete()) {
                    if (currentAd != null) {
                        currentAd.onRewarded();
                    }
                }

                if (currentAd != null) {
                    currentAd.onClosed();
                }
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }
        });

        return windRewardedVideoAd.loadAd();
    }


    /**
     * Unlike loadGmNative, an uninitialised SDK is reported through notifyFailed before returning
     * false. The listener therefore hears of it, and loadAd also files its own 90000 report.
     */
    private boolean loadSigmobNative(@NonNull Context context, @NonNull ItemBean item) {
        if (!WindAds.sharedAds().isInit()) {
            notifyFailed(AdErrorCode.SDK_NOT_INITIALIZED, false);
            return false;
        }

        WindNativeUnifiedAd windNativeUnifiedAd = new WindNativeUnifiedAd(context, new WindNativeAdRequest(item.getId(), null, 1, null));

        windNativeUnifiedAd.loadAd(new WindNativeUnifiedAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String s) {
                // The ad list is read from the ad object, not from the callback argument. Only the
                // first entry is used; a null or empty list means no fill.
                List<NativeADData> nativeAdList = windNativeUnifiedAd.getNativeADDataList();
                if (nativeAdList != null && !nativeAdList.isEmpty()) {
                    NativeADData adData = nativeAdList.get(0);

                    currentAd = new SigmobNativeAd(adPosition.getAdPositionTag(), item, adData);
                    currentAd.setListener(listener);

                    notifyLoaded(currentAd, false);


                } else {
                    notifyFailed(AdErrorCode.NO_FILL, false);
                }
            }

            @Override
            public void onError(WindAdError windAdError, String s) {

                notifyFailed(AdErrorCode.fromSigmob(windAdError.getErrorCode(), windAdError.getMessage()), false);
            }
        });

        return true;
    }


    /**
     * Reports an uninitialised SDK through notifyFailed and returns. dispatchLoad still treats the
     * request as loading, but the state guard there keeps the 104 that notifyFailed set.
     */
    private void loadMobvistaRewardVideo(Activity activity, ItemBean item) {
        if (!MBridgeInitializer.isInitialized()) {

            notifyFailed(AdErrorCode.SDK_NOT_INITIALIZED, false);
            return;
        }

        /**
         *  Mintegral SDK RewardVideo初始化
         */


        MBRewardVideoHandler rewardHandler = RewardHandlerCache.getInstance().getHandler(AppProxy.getContext(),
                item.getPmId(),
                item.getId());

        // Handlers come from RewardHandlerCache, keyed by placement id and unit id, so this
        // listener replaces any listener set on the same cached handler earlier.
        rewardHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                // Relies on currentAd having been assigned below, before load() was called.
                // Readiness is signalled on video load, not on the earlier onLoadSuccess.
                notifyLoaded(currentAd, false);
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                // The SDK gives only a message string, so a fixed code is passed. The same 88888
                // appears wherever an SDK callback lacks a numeric code.
                notifyFailed(AdErrorCode.fromMintegral(88888, s), false);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                if (currentAd != null) {
                    // Reward precedes close, and only for a completed view, matching the other
                    // reward loaders.
                    if (rewardInfo.isCompleteView()) {
                        currentAd.onRewarded();
                    }
                    currentAd.onClosed();
                }
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                currentAd.onClosed();
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {


            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }
        });

        rewardHandler.setRewardPlus(true);

        // Built before load() so every callback above, including the success callback, finds a
        // wrapper in currentAd.
        currentAd = new MintegralRewardAd(adPosition.getAdPositionTag(), item, rewardHandler);
        currentAd.setListener(listener);

        rewardHandler.load();
    }

    /**
     * Always returns without a result. Success or failure comes from the listener, and
     * dispatchLoad counts it as loading.
     */
    private void loadTouTiaoFullVideo(ItemBean item) {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppProxy.getContext());

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getId()) //广告代码位ID
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .setOrientation(2)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot,new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyFailed(AdErrorCode.fromToutiao(code, message), false);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Records the uptime of the load before wrapping, alongside the uptime-based
                // timeout.
                loadedAtMillis = SystemClock.uptimeMillis();
                currentAd = new TouTiaoFullScreenAd(adPosition.getAdPositionTag(), item, ad);
                currentAd.setListener(listener);

                // The interaction listener is attached before notifyLoaded, so events from a show
                // the controller starts right after notification already reach the wrapper.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (currentAd != null) {
                            currentAd.onShown();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (currentAd != null) {
                            currentAd.onClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (currentAd != null) {
                            currentAd.onClosed();
                        }

                    }


                    // For this full-screen format, finishing the video counts as the reward, and
                    // skipping reports onSkipped instead.
                    @Override
                    public void onVideoComplete() {
                        if (currentAd != null) {
                            currentAd.onRewarded();
                        }

                    }

                    @Override
                    public void onSkippedVideo() {

                        if (currentAd != null) {
                            currentAd.onSkipped();
                        }
                    }
                });
                // Readiness and notification happen on load. The cached callbacks below are
                // ignored.
                currentAd.setReady(true);
                notifyLoaded(currentAd, false);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });


    }

    /**
     * Requests a single native ad with video length bounds of 1 and 60. An ad that passes the ECPM
     * check is prepared before the listener is notified.
     */
    private void loadQqNative(@NonNull ItemBean item) {
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(AppProxy.getContext(), item.getId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (CollectionUtils.isEmpty(list)) {
                    notifyFailed(AdErrorCode.NO_FILL, false);
                    return;
                }

                NativeUnifiedADData adData = list.get(0);
                // An ad that did load but whose ECPM level fails AdUtils.isEcpmAllowed for this
                // item is discarded and reported as ECPM_TOO_LOW, not as success.
                if (!AdUtils.isEcpmAllowed(item, adData.getECPMLevel())) {
                    notifyFailed(AdErrorCode.ECPM_TOO_LOW, false);
                    return;
                }
                // prepare() runs before setListener and notifyLoaded, so the wrapper is set up
                // before the controller can use it.
                currentAd = new QqNativeAd(adPosition.getAdPositionTag(), item, adData);
                ((QqNativeAd) currentAd).prepare();
                currentAd.setListener(listener);
                currentAd.setReady(true);
                notifyLoaded(currentAd, false);
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                notifyFailed(AdErrorCode.fromGdt(adError.getErrorCode(), adError.getErrorMsg()), false);
            }
        });

        nativeUnifiedAD.setMinVideoDuration(1);
        nativeUnifiedAD.setMaxVideoDuration(60);
        nativeUnifiedAD.loadData(1);
    }


    /**
     * Reports an uninitialised SDK through notifyFailed. The handler is created fresh for each
     * call, unlike the cached reward handler.
     */
    private void loadMobvistaInterstitialVideo(@NonNull ItemBean item) {

        if (!MBridgeInitializer.isInitialized()) {

            notifyFailed(AdErrorCode.SDK_NOT_INITIALIZED, false);
            return;
        }

        MBInterstitialVideoHandler videoHandler = new MBInterstitialVideoHandler(AppProxy.getContext(), item.getPmId(), item.getId());
        // The mute mode value is passed through unchanged to the SDK.
        videoHandler.playVideoMute(2);

        videoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {

            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                // Here the wrapper is created only after the video has loaded, so earlier
                // callbacks see no wrapper.
                currentAd = new MintegralInterstitialVideoAd(adPosition.getAdPositionTag(), item, videoHandler);
                currentAd.setListener(listener);
                notifyLoaded(currentAd, false);
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                notifyFailed(AdErrorCode.fromMintegral(88888, s), false);

            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            // A show failure closes the wrapper when one exists. Without one it is reported as an
            // internal load error.
            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                if (currentAd != null) {
                    currentAd.onClosed();
                } else {
                    notifyFailed(AdErrorCode.INTERNAL_ERROR, false);
                }
            }

            // Closing this format never grants a reward, and the separate IV-reward close callback
            // is ignored.
            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                if (currentAd != null) {
                    currentAd.onClosed();
                }

            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }
        });

        videoHandler.load();
    }

    /**
     * Only affects requests started afterwards, because dispatchLoad reads the value when it arms
     * the timer. For example, 0 disables the deadline and 3000 moves it to 3 s after the request.
     */
    void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Returns whether a request is in flight. It sets bean before anything else because
     * notifyFailed reads bean, and some loaders can fail synchronously inside this call. adTypeId
     * must be non-null, since its hashCode is taken.
     */
    private boolean dispatchLoad(Activity activity, @NonNull ItemBean item) {
        String adTypeId = item.getAdTypeId();

        boolean loading;

        this.bean = item;
        // Logs the request with the item's layer, type and chance data before any SDK is
        // contacted, so a failure logged later always follows its request.
        LoadTracker.onRequest(item.getId(), adPosition.getAdPositionTag(), adTypeId,
                item.getLayer(), item.getCType(), adPosition.getChanceKey(), adPosition.getChanceValue());

        // adTypeId is matched against the encoded type names, grouped by their hash codes
        int type = -1;
        // The hash only narrows the candidates; the equals check confirms the match, so two ids
        // with the same hash cannot select the wrong loader. An id that matches nothing leaves
        // type at -1.
        switch (adTypeId.hashCode()) {
            case -2041771492:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 4;
                }
                break;
            case -1693300235:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 1;
                }
                break;
            case -1693240653:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 2;
                }
                break;
            case -1064098269:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 15;
                }
                break;
            case -1064098260:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 12;
                }
                break;
            case -1064098121:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 28;
                }
                break;
            case -902481946:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 27;
                }
                break;
            case -902481805:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 21;
                }
                break;
            case -863515466:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 33;
                }
                break;
            case -863515457:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 30;
                }
                break;
            case -863515318:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 26;
                }
                break;
            case -863515177:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 25;
                }
                break;
            case -860228780:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 8;
                }
                break;
            case -860219822:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 19;
                }
                break;
            case -689746432:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 9;
                }
                break;
            case 92694657:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 10;
                }
                break;
            case 93578817:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 16;
                }
                break;
            case 93578826:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 13;
                }
                break;
            case 93578965:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 29;
                }
                break;
            case 93579106:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 24;
                }
                break;
            case 102337371:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 14;
                }
                break;
            case 102337380:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 11;
                }
                break;
            case 102337660:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 20;
                }
                break;
            case 110678851:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 0;
                }
                break;
            case 110678860:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 3;
                }
                break;
            case 110679140:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 17;
                }
                break;
            case 110798015:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 7;
                }
                break;
            case 110798024:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 6;
                }
                break;
            case 110798304:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 18;
                }
                break;
            case 1129590757:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 5;
                }
                break;
            case 1372701037:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 22;
                }
                break;
            case 1372701038:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 23;
                }
                break;
            case 1966166504:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 31;
                }
                break;
            case 1966226086:
                if (adTypeId.equals(StringDecoder.decode(""))) {
                    type = 32;
                }
                break;
            default:
                break;
        }

        // Several type codes share one loader (1/2, 4/5, 7/8, 9/10, 18/19, 22/23, 31/32). Void
        // loaders are counted as loading even when they fail at once through notifyFailed. The
        // state guard below then keeps the failure.
        switch (type) {
            case 0:
                loadTouTiaoInteraction(activity, item);
                loading = true;
                break;
            case 1:
            case 2:
                loadFullVideoFromBean(item);
                loading = true;
                break;
            case 3:
                loadTouTiaoFullVideo(item);
                loading = true;
                break;
            case 4:
            case 5:
                loadQqNative(item);
                loading = true;
                break;
            case 6:
                loadFullScreenVideo(activity, item);
                loading = true;
                break;
            case 7:
            case 8:
                loadQqInterstitial(activity, item);
                loading = true;
                break;
            case 9:
            case 10:
                loadKsNative(item);
                loading = true;
                break;
            case 11:
                loadKsFullScreenVideo(item);
                loading = true;
                break;
            case 12:
                loadMobvistaInterstitialVideo(item);
                loading = true;
                break;
            case 13:
                loadBaiduFullScreenVideo(activity, item);
                loading = true;
                break;
            case 14:
                loadKsInterstitial(activity, item);
                loading = true;
                break;
            case 15:
                loadMobvistaInterstitial(item);
                loading = true;
                break;
            case 16:
                loadExpressInterstitial(item);
                loading = true;
                break;
            case 17:
                loadTouTiaoReward(item);
                loading = true;
                break;
            case 18:
            case 19:
                loadQqRewardVideo(item);
                loading = true;
                break;
            case 20:
                loadKsRewardVideo(item);
                loading = true;
                break;
            case 21:
                // Loaders with a boolean result decide loading themselves, and false leads loadAd
                // to report code 90000.
                loading = loadSigmobRewardVideo(activity, item);
                break;
            case 22:
            case 23:
                loadMobvistaRewardVideo(activity, item);
                loading = true;
                break;
            case 24:
                loadBaiduRewardVideo(activity, item);
                loading = true;
                break;
            case 25:
                loading = loadGmRewardVideo(activity, item);
                break;
            case 26:
                loading = loadGmNative(activity, item);
                break;
            case 27:
                loading = loadSigmobNative(activity, item);
                break;
            case 28:
                loadMobvistaNative(activity, item);
                loading = true;
                break;
            case 29:
                loadBaiduFeed(activity, item);
                loading = true;
                break;
            case 30:
                loading = loadGmFullVideo(activity, item);
                break;
            case 31:
            case 32:
                loading = loadFullVideo(activity, item);
                break;
            case 33:
                loading = loadGmInterstitial(activity, item);
                break;
            // Unrecognised type ids end here with nothing requested, so the loader goes straight
            // to 104.
            default:
                loading = false;
        }
        // The deadline is measured on the uptime clock, matching postAtTime. Starting at 20000 ms
        // with 1500 ms, the check runs at 21500 ms.
        if (loading && timeoutMillis > 0) {
            final long startTime = SystemClock.uptimeMillis();
            // The runnable is never removed. It simply does nothing if the request already ended,
            // because it only acts while state is 102.
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    // A timeout does not cancel the SDK request. It only flags it, so a later
                    // success or error is still delivered with timedOut set.
                    if (state == 102) {
                        timedOut = true;
                        // AdLoader.this is needed because a bare hashCode() inside the Runnable
                        // would give the Runnable's hash, not the id the listener uses for this
                        // loader.
                        listener.dispatchAdEvent(AdLoader.this.hashCode(), false);
                    }
                }
            }, startTime + timeoutMillis);
        }
        // Only an untouched loader moves to 102 or 104. A loader that already failed (104) or
        // succeeded (103) synchronously during the call keeps its result, instead of being put
        // back into loading.
        if (state == 101) {
            state = loading ? 102 : 104;
        }


        return loading;
    }

    /**
     * Types 1 and 2 use the same full-screen path as type 3.
     */
    private void loadFullVideoFromBean(ItemBean item) {
        loadTouTiaoFullVideo(item);
    }

    /**
     * The unit id must parse as a long. A non-numeric id throws inside the builder and is reported
     * as INTERNAL_ERROR, without reaching the SDK.
     */
    private void loadKsNative(@NonNull ItemBean item) {
        KsScene mScene;

        try {
            mScene = new KsScene.Builder(Long.valueOf(item.getId())).build();
        } catch (Exception e) {
            notifyFailed(AdErrorCode.INTERNAL_ERROR, false);
            return;
        }

        mScene.setAdNum(1);
        KsLoadManager manager = KsAdSDK.getLoadManager();

        manager.loadNativeAd(mScene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(final int code, final String msg) {
                notifyFailed(AdErrorCode.fromKuaishou(code, msg), false);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    notifyFailed(AdErrorCode.NO_FILL, false);
                    return;
                }

                KsNativeAd ad = ads.get(0);

                // The wrapper is created without setReady. notifyLoaded sets ready before
                // dispatching.
                currentAd = new KuaishouNativeAd(adPosition.getAdPositionTag(), item, ad);
                currentAd.setListener(listener);

                notifyLoaded(currentAd, false);

            }
        });
    }

    /**
     * Same numeric-id rule as loadKsNative. One ad is requested through the builder's adNum.
     */
    private void loadKsInterstitial(@NonNull Context context, @NonNull ItemBean item) {
        KsScene mScene;

        try {
            mScene = new KsScene.Builder(Long.valueOf(item.getId())).adNum(1).build();
        } catch (Exception e) {
            notifyFailed(AdErrorCode.INTERNAL_ERROR, false);
            return;
        }
        KsLoadManager manager = KsAdSDK.getLoadManager();

        manager.loadInterstitialAd(mScene, new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                notifyFailed(AdErrorCode.fromKuaishou(code, msg), false);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    notifyFailed(AdErrorCode.NO_FILL, false);

                    return;
                }
                KsInterstitialAd ad = ads.get(0);

                // The listener is notified before the interaction listener is attached below, but
                // within the same callback, so both are in place before this callback returns.
                currentAd = new KuaishouInterstitialAd(adPosition.getAdPositionTag(), item, ad);
                currentAd.setListener(listener);

                notifyLoaded(currentAd, false);


                ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (currentAd != null) {
                            currentAd.onClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (currentAd != null) {
                            currentAd.onShown();
                        }
                    }

                    // Both onAdClosed and onPageDismiss forward to onClosed, so the wrapper can
                    // receive onClosed more than once for one showing.
                    @Override
                    public void onAdClosed() {
                        if (currentAd != null) {
                            currentAd.onClosed();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        if (currentAd != null) {
                            currentAd.onClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {

                    }

                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onSkippedAd() {

                    }
                });
            }
        });
    }

    /**
     * Parses the id as a long. The interaction listener is attached before the wrapper exists; its
     * callbacks read currentAd when they fire, so they reach the wrapper assigned afterwards.
     */
    private void loadKsRewardVideo(ItemBean item) {
        KsScene mScene = new KsScene.Builder(Long.valueOf(item.getId())).build();
        KsLoadManager manager = KsAdSDK.getLoadManager();

        manager.loadRewardVideoAd(mScene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                notifyFailed(AdErrorCode.fromKuaishou(code, msg), false);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {

                // An empty or null list is no fill; only the first ad is used.
                if (list == null || list.size() <= 0) {
                    notifyFailed(AdErrorCode.NO_FILL, false);
                    return;
                }


                KsRewardVideoAd videoAd = list.get(0);

                // Playback errors close a shown ad, or fail the load if no wrapper exists yet. The
                // reward comes from onRewardVerify, not from reaching the end of the video.
                videoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (currentAd != null) {
                            currentAd.onClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        if (currentAd != null) {
                            currentAd.onClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {

                        if (currentAd != null) {
                            currentAd.onClosed();
                        } else {
                            notifyFailed(AdErrorCode.INTERNAL_ERROR, false);
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayStart() {

                        if (currentAd != null) {
                            currentAd.onShown();
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long playDuration) {

                    }

                    @Override
                    public void onRewardVerify() {
                        if (currentAd != null) {
                            currentAd.onRewarded();
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int sdkDegree, int serverDegree) {

                    }
                });

                currentAd = new KuaishouRewardAd(adPosition.getAdPositionTag(), item, videoAd);
                currentAd.setReady(true);
                currentAd.setListener(listener);

                notifyLoaded(currentAd, false);

            }
        });
    }

    /**
     * Same numeric-id rule. No interaction listener is attached here, so show, click and close
     * events are not forwarded from this method.
     */
    private void loadKsFullScreenVideo(@NonNull ItemBean item) {

        KsScene mScene;

        try {
            mScene = new KsScene.Builder(Long.valueOf(item.getId())).build();
        } catch (Exception e) {
            notifyFailed(AdErrorCode.INTERNAL_ERROR, false);
            return;
        }

        KsLoadManager manager = KsAdSDK.getLoadManager();

        manager.loadFullScreenVideoAd(mScene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifyFailed(AdErrorCode.fromKuaishou(code, msg), false);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> ads) {
                if (CollectionUtils.isEmpty(ads)) {
                    notifyFailed(AdErrorCode.NO_FILL, false);
                    return;
                }

                KsFullScreenVideoAd ksFullScreenVideoAd = ads.get(0);

                // Built without setReady; notifyLoaded marks it ready.
                currentAd = new KuaishouFullScreenAd(adPosition.getAdPositionTag(), item, ksFullScreenVideoAd);

                currentAd.setListener(listener);

                notifyLoaded(currentAd, false);

            }
        });

    }

    /**
     * The final false argument and the confirm policy of 3 are passed through unchanged. User id
     * and extra info are set before load() starts the request.
     */
    private void loadBaiduRewardVideo(Activity activity, ItemBean item) {


        rewardVideoAd = new RewardVideoAd(activity, item.getId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            @Override
            public void onAdLoaded() {
                // The field is assigned only when the constructor returns, so the null check
                // guards a load callback that arrives before that.
                if (rewardVideoAd != null) {
                    currentAd = new BaiduRewardAd(adPosition.getAdPositionTag(), item, rewardVideoAd);

                    currentAd.setListener(listener);

                    notifyLoaded(currentAd, false);
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // The failure carries only a reason string, so the fixed 88888 code is used.
                notifyFailed(AdErrorCode.fromBaidu(88888, reason), false);
            }

            @Override
            public void onAdSkip(float percentage) {
                if (currentAd != null) {
                    currentAd.onSkipped();
                }
            }

            @Override
            public void onAdClick() {
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }

            @Override
            public void playCompletion() {

            }

            @Override
            public void onAdClose(float percentage) {
                if (currentAd != null) {
                    currentAd.onClosed();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            // The verify flag is ignored, so any reward-verify callback counts as a reward.
            @Override
            public void onRewardVerify(boolean arg0) {
                if (currentAd != null) {
                    currentAd.onRewarded();
                }
            }
        }, false);

        // Request options must be set before load(); changing them afterwards would not affect
        // this request.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);

        rewardVideoAd.setUserId(StringDecoder.decode(""));
        rewardVideoAd.setExtraInfo(StringDecoder.decode(""));

        rewardVideoAd.load();
    }

    /**
     * Uses the application context from AppProxy, not the activity. Both onNoAd and onAdFailed end
     * the request as a failure.
     */
    private void loadExpressInterstitial(@NonNull ItemBean item) {
        expressInterstitialAd = new ExpressInterstitialAd(AppProxy.getContext(), item.getId());

        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onNoAd(int i, String s) {
                notifyFailed(AdErrorCode.fromBaidu(i, s), false);
            }

            @Override
            public void onADLoaded() {
                // As with the other field-held ads, the null check covers a callback arriving
                // before the field is assigned.
                if (expressInterstitialAd != null) {
                    currentAd = new BaiduExpressAd(adPosition.getAdPositionTag(), item, expressInterstitialAd);
                    currentAd.setListener(listener);
                    notifyLoaded(currentAd, false);
                }


            }

            @Override
            public void onAdFailed(int i, String s) {
                notifyFailed(AdErrorCode.fromBaidu(i, s), false);
            }

            @Override
            public void onADExposed() {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            @Override
            public void onADExposureFailed() {

            }

            @Override
            public void onAdClick() {
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }

            @Override
            public void onAdClose() {

                if (currentAd != null) {
                    currentAd.onClosed();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onLpClosed() {

            }
        });

        // 插屏下载弹窗帮助类回调
        expressInterstitialAd.setDownloadListener(new ExpressInterstitialAd.InterAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {
            }

            @Override
            public void adDownloadWindowClose() {
            }

            @Override
            public void onADPrivacyClick() {
            }

            @Override
            public void onADPrivacyClose() {
            }

            @Override
            public void onADPermissionShow() {
            }

            @Override
            public void onADPermissionClose() {
            }

        });
        // Dialog framing is enabled before load() so it applies to this request.
        expressInterstitialAd.setDialogFrame(true);
        expressInterstitialAd.load();
    }

    /**
     * The ad only counts as loaded after rendering succeeds, not when the SDK returns it. Its
     * express size comes from DimenUtils for the given context.
     */
    private void loadTouTiaoInteraction(Context context, ItemBean item) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppProxy.getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .setExpressViewAcceptedSize(DimenUtils.getAdWidthDp(context, 0),
                        DimenUtils.getAdHeightDp(context, 200))
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                notifyFailed(AdErrorCode.fromToutiao(code, message), false);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                if (CollectionUtils.isEmpty(ads)) {
                    notifyFailed(AdErrorCode.NO_FILL, false);

                    return;
                }

                TTNativeExpressAd ttNativeExpressAd = ads.get(0);

                // The wrapper starts not ready because the express view has not rendered yet.
                // onRenderSuccess flips it to ready and notifies.
                currentAd = new TouTiaoExpressAd(adPosition.getAdPositionTag(), item, ttNativeExpressAd);
                currentAd.setListener(listener);
                currentAd.setReady(false);
                loadedAtMillis = SystemClock.uptimeMillis();
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (currentAd != null) {
                            currentAd.onClicked();
                        }
                    }

                    // Showing this format also counts as the reward, so onRewarded fires together
                    // with onShown.
                    @Override
                    public void onAdShow(View view, int type) {

                        if (currentAd != null) {
                            currentAd.onShown();
                            currentAd.onRewarded();
                        }

                    }

                    // A render failure ends the load as a failure, using the SDK's render error
                    // code.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                        if (currentAd != null) {
                            currentAd.setReady(false);
                        }

                        notifyFailed(AdErrorCode.fromToutiao(code, msg), false);
                    }

                    // This is the success point for interaction ads. Without render() below, this
                    // callback would never fire and only the timeout could end the request.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (currentAd != null) {
                            currentAd.setReady(true);
                        }

                        notifyLoaded(currentAd, false);
                    }

                    @Override
                    public void onAdDismiss() {
                        if (currentAd != null) {
                            currentAd.onClosed();
                        }
                    }
                });

                //调用render开始渲染广告
                ttNativeExpressAd.render();


            }
        });
    }

    /**
     * Unlike the full-screen path, the interaction listener here forwards show, close, error and
     * verified reward, but ignores bar clicks and skips.
     */
    private void loadTouTiaoReward(ItemBean item) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppProxy.getContext());

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getId()) //广告代码位ID
                .setExpressViewAcceptedSize(500, 500)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyFailed(AdErrorCode.fromToutiao(code, message), false);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                currentAd = new TouTiaoRewardAd(adPosition.getAdPositionTag(), item, ad);
                currentAd.setReady(true);

                currentAd.setListener(listener);

                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (currentAd != null) {
                            currentAd.onShown();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        if (currentAd != null) {
                            currentAd.onClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                        if (currentAd != null) {
                            currentAd.onClosed();
                        } else {
                            notifyFailed(AdErrorCode.INTERNAL_ERROR, false);
                        }
                    }

                    // Only a verified reward counts. An unverified callback leaves the wrapper
                    // unrewarded.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                        if (rewardVerify && currentAd != null) {
                            currentAd.onRewarded();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }


                });

                // Runs after the interaction listener is attached, so show events from an
                // immediate show are not lost. The cached callbacks are ignored.
                notifyLoaded(currentAd, false);

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * Needs both the unit id and the placement id in the property map. Failure to initialise is
     * reported through notifyFailed.
     */
    private void loadMobvistaInterstitial(@NonNull ItemBean item) {
        if (!MBridgeInitializer.isInitialized()) {

            notifyFailed(AdErrorCode.SDK_NOT_INITIALIZED, false);
            return;
        }

        HashMap<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), item.getId());
        properties.put(MBridgeConstans.PLACEMENT_ID, item.getPmId());

        MBInterstitialHandler mbInterstitialHandler = new MBInterstitialHandler(AppProxy.getContext(), properties);

        mbInterstitialHandler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialLoadSuccess(MBridgeIds mBridgeIds) {
                currentAd = new MintegralInterstitialAd(adPosition.getAdPositionTag(), item, mbInterstitialHandler);
                currentAd.setListener(listener);

                notifyLoaded(currentAd, false);
            }

            @Override
            public void onInterstitialLoadFail(MBridgeIds mBridgeIds, String s) {
                notifyFailed(AdErrorCode.fromMintegral(88888, s), false);
            }

            @Override
            public void onInterstitialShowSuccess(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onShown();
                }

            }

            @Override
            public void onInterstitialShowFail(MBridgeIds mBridgeIds, String s) {
                if (currentAd != null) {
                    currentAd.onClosed();
                } else {
                    notifyFailed(AdErrorCode.INTERNAL_ERROR, false);
                }


            }

            @Override
            public void onInterstitialClosed(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onClosed();
                }

            }

            @Override
            public void onInterstitialAdClick(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onClicked();
                }

            }
        });
        // preload() starts the request; the wrapper is created only in onInterstitialLoadSuccess.
        mbInterstitialHandler.preload();
    }

    /**
     * Takes the base properties from MBBidNativeHandler and adds four entries before creating the
     * handler, since the handler reads them at construction.
     */
    private void loadMobvistaNative(@NonNull Context context, @NonNull ItemBean item) {
        if (!MBridgeInitializer.isInitialized()) {

            notifyFailed(AdErrorCode.SDK_NOT_INITIALIZED, false);
            return;
        }


        Map<String, Object> properties = MBBidNativeHandler.getNativeProperties(item.getPmId(), item.getId());

        properties.put(StringDecoder.decode(""), 720);
        properties.put(StringDecoder.decode(""), 480);
        properties.put(StringDecoder.decode(""), 1);
        properties.put(StringDecoder.decode(""), true);

        MBNativeHandler mbNativeHandler = new MBNativeHandler(properties, AppProxy.getContext());
        mbNativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                if (list == null || list.size() == 0) {
                    notifyFailed(AdErrorCode.NO_FILL, false);
                    return;
                }

                Campaign campaign = list.get(0);
                currentAd = new MintegralNativeAd(adPosition.getAdPositionTag(), item, mbNativeHandler, campaign);

                currentAd.setListener(listener);

                // Unlike every other loader here, this passes true for hasImpressed.
                notifyLoaded(currentAd, true);

            }

            @Override
            public void onAdLoadError(String s) {
                notifyFailed(AdErrorCode.fromMintegral(88888, s), false);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }

            @Override
            public void onLoggingImpression(int i) {
                if (currentAd != null) {
                    currentAd.onShown();
                }

            }

            // Clicks are recorded through MintegralNativeAd.recordClick rather than the generic
            // onClicked, and only when the wrapper has that type.
            @Override
            public void onAdClick(Campaign campaign) {
                if (currentAd != null) {
                    if (currentAd instanceof MintegralNativeAd) {
                        ((MintegralNativeAd) currentAd).recordClick();
                    }

                }

            }
        });
        mbNativeHandler.load();
    }

    /**
     * The ad object is kept in a field so its own listener can wrap it. The failure path again
     * uses the fixed 88888 code.
     */
    private void loadBaiduFullScreenVideo(@NonNull Activity activity, @NonNull ItemBean item) {
        fullScreenVideoAd = new FullScreenVideoAd(activity, item.getId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdLoaded() {
                if (fullScreenVideoAd != null) {
                    currentAd = new BaiduFullScreenAd(adPosition.getAdPositionTag(), item, fullScreenVideoAd);
                    currentAd.setListener(listener);
                    notifyLoaded(currentAd, false);
                }

            }

            @Override
            public void onAdFailed(String reason) {
                notifyFailed(AdErrorCode.fromBaidu(88888, reason), false);
            }

            @Override
            public void onAdShow() {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            @Override
            public void onAdClick() {
                if (currentAd != null) {
                    currentAd.onClicked();
                }

            }

            @Override
            public void playCompletion() {

            }

            @Override
            public void onAdSkip(float percentage) {

                if (currentAd != null) {
                    currentAd.onSkipped();
                }

            }

            @Override
            public void onAdClose(float percentage) {
                if (currentAd != null) {
                    currentAd.onClosed();
                }

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }
        }, false);

        fullScreenVideoAd.load();
    }

    /**
     * The wrapper is created right after the SDK object, before loadAD, so onADLoad can mark it
     * ready and loaded without building it. onADExpose, not onADShow, counts as the show.
     */
    private void loadQqRewardVideo(ItemBean item) {
        RewardVideoAD rewardVideoAD = new RewardVideoAD(AppProxy.getContext(), item.getId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {

                // Reads currentAd without a null check, depending on the assignment made before
                // loadAD.
                currentAd.setReady(true);
                currentAd.setListener(listener);

                if (currentAd instanceof QqRewardAd) {
                    ((QqRewardAd) currentAd).markLoaded();
                }

                notifyLoaded(currentAd, false);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (currentAd != null) {
                    currentAd.onRewarded();
                }
            }

            @Override
            public void onADClick() {
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                if (currentAd != null) {
                    currentAd.onClosed();
                }
            }

            @Override
            public void onError(com.qq.e.comm.util.AdError adError) {
                notifyFailed(AdErrorCode.fromGdt(adError.getErrorCode(), adError.getErrorMsg()), false);
            }
        }, true);

        currentAd = new QqRewardAd(adPosition.getAdPositionTag(), item, rewardVideoAD);

        rewardVideoAD.loadAD();
    }

    /**
     * Requests a feed ad with the same confirm policy of 3 as the reward path, and allows video
     * caching off Wi-Fi. Both onNativeFail and onNoAd end the request as a failure.
     */
    private void loadBaiduFeed(@NonNull Context context, @NonNull ItemBean item) {

        BaiduNativeManager manager = new BaiduNativeManager(context, item.getId(), true, 3000);
        manager.setCacheVideoOnlyWifi(false);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3).build();
        manager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {

            }

            // Only the first feed ad is wrapped; an empty or null list is no fill.
            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                if (ads == null || ads.isEmpty()) {
                    notifyFailed(AdErrorCode.NO_FILL, false);
                    return;
                }

                NativeResponse ad = ads.get(0);
                currentAd = new BaiduFeedAd(adPosition.getAdPositionTag(), item, ad);
                currentAd.setListener(listener);

                notifyLoaded(currentAd, false);
            }

            @Override
            public void onNativeFail(int code, String msg) {
                notifyFailed(AdErrorCode.fromBaidu(code, msg), false);

            }

            @Override
            public void onNoAd(int code, String msg) {
                notifyFailed(AdErrorCode.fromBaidu(code, msg), false);
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }
        });
    }

    /**
     * Builds the wrapper, including the activity, before loadAD so onADReceive can read its ECPM
     * level. Video options and the 5 to 60 duration bounds are set first so they apply to the
     * request.
     */
    private void loadQqInterstitial(@NonNull Activity activity, @NonNull ItemBean item) {

        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(activity, item.getId(), new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                // A received ad whose ECPM level is not allowed for this item is reported as
                // ECPM_TOO_LOW, and is not marked ready.
                if (!AdUtils.isEcpmAllowed(item, ((QqInterstitialAd) currentAd).getEcpmLevel())) {
                    notifyFailed(AdErrorCode.ECPM_TOO_LOW, false);
                    return;
                }
                currentAd.setReady(true);
                if (currentAd instanceof QqInterstitialAd) {
                    ((QqInterstitialAd) currentAd).onAdReceived();
                }
                notifyLoaded(currentAd, false);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                notifyFailed(AdErrorCode.fromGdt(adError.getErrorCode(), adError.getErrorMsg()), false);
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            @Override
            public void onADClicked() {
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

                if (currentAd != null) {
                    currentAd.onClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });

        // Autoplay and the detail page both play with sound; the autoplay policy value is passed
        // through unchanged.
        iad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .setDetailPageMuted(false)
                .setAutoPlayPolicy(1)
                .build());

        iad.setMinVideoDuration(5);
        iad.setMaxVideoDuration(60);

        currentAd = new QqInterstitialAd(adPosition.getAdPositionTag(), item, iad, activity);

        currentAd.setListener(listener);
        iad.loadAD();
    }

    /**
     * Entry point for a load. It returns false at once, with code 30007 reported and no listener
     * call, when the activity is missing or finishing. Otherwise it returns dispatchLoad's answer;
     * false there adds a 90000 report.
     */
    boolean loadAd(Activity activity, @NonNull ItemBean item) {
        // Stamped before the activity check so even the immediate rejection reports a cost time.
        requestStartTime = SystemClock.elapsedRealtime();

        if (activity == null || activity.isFinishing()) {
            state = 104;

            reportLoadResult(item, 30007, 88888, false);
            return false;
        }
        // A true result means a callback or the timeout will finish the request later.
        boolean isLoading = dispatchLoad(activity, item);
        if (!isLoading) {

            reportLoadResult(item, 90000, 88888, false);
        }
        // Sent on the dispatch path whatever dispatchLoad returned, using the bean it stored.
        // Rejected activities return before this line.
        AdReporter.reportRequest(adPosition.getAdPositionTag(), bean);
        return isLoading;
    }

    /**
     * Builds both analytics reports from one outcome. The code is 200 for success or the error's
     * code, and cost time runs from loadAd to now. For example, a request at 5000 ms that fails at
     * 5800 ms reports 800.
     */
    private void reportLoadResult(ItemBean item, int code, int subCode, boolean timeout) {
        // With no position, the tag falls back to a fixed decoded string and the trigger type to
        // null, so the reports still send.
        String componentTag = adPosition != null ? adPosition.getAdPositionTag() : StringDecoder.decode("");
        String triggerType = adPosition != null ? adPosition.getChanceValue() : null;

        // 解析广告类型名称
        Pair<String, String> names = AdEventReporter.resolveAdTypeNames(item.getAdTypeId());
        String channelFromId = names.getSecond();
        String typeFromId = names.getFirst();

        // Both times come from elapsedRealtime, so the difference is unaffected by wall-clock
        // changes.
        long costTime = SystemClock.elapsedRealtime() - requestStartTime;

        // 上报详细事件
        AdEventReporter.reportDetailedAdEvent(
                componentTag,
                triggerType,
                sessionId,
                String.valueOf(code),
                String.valueOf(subCode),
                costTime,
                layer,
                item.getId(),
                channelFromId,
                typeFromId,
                timeout,
                AdEventReporter.parseTrailingInt(item.getName())
        );

        // Looks up the interstitial config by the component tag; a tag with no entry passes null.
        AdReporter.reportResult(typeFromId, channelFromId, code, subCode,
                ParametersConfig.interstitialConfigs.get(componentTag), componentTag, item);
    }

    /**
     * 通知广告加载成功
     */
    private void notifyLoaded(@NonNull AdItem item, boolean hasImpressed) {
        // Marks success first, so a timeout runnable that runs after this sees 103 and does
        // nothing.
        state = 103;

        // Readiness is forced true here, whatever the SDK loader set, so wrappers created without
        // setReady are still dispatched as ready.
        item.setReady(true);
        item.setSessionId(sessionId);

        // Reported as code 200, with the timeout flag showing whether the ad arrived after the
        // deadline.
        reportLoadResult(bean, 200, 88888, timedOut);

        // The two false flags are fixed for every success from this class; timedOut lets the
        // controller treat a late ad differently.
        listener.dispatchAd(hashCode(), item, false, false, timedOut);
    }

    /**
     * Same interstitial SDK object as loadQqInterstitial, but loaded in full-screen mode. The
     * wrapper is created before loading so the receive and close callbacks can use it.
     */
    private void loadFullScreenVideo(@NonNull Activity activity, @NonNull ItemBean item) {
        UnifiedInterstitialAD mQQInterstitialAd = new UnifiedInterstitialAD(activity, item.getId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                if (currentAd != null) {
                    currentAd.onClicked();
                }
            }

            @Override
            public void onADClosed() {

                // Closing without a reward counts as a skip, and onSkipped is sent before
                // onClosed. The cast assumes the wrapper built in this method is still in
                // currentAd.
                if (currentAd != null) {
                    boolean isReward = ((QqFullScreenInterstitialAd) currentAd).isRewarded();
                    if (!isReward) {
                        currentAd.onSkipped();
                    }
                    currentAd.onClosed();
                }
            }

            @Override
            public void onADExposure() {
                if (currentAd != null) {
                    currentAd.onShown();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            // No ECPM check is made for this format, unlike loadQqInterstitial.
            @Override
            public void onADReceive() {
                if (currentAd != null) {
                    currentAd.setReady(true);
                    if (currentAd instanceof QqFullScreenInterstitialAd) {
                        ((QqFullScreenInterstitialAd) currentAd).onAdReceived();
                    }
                    notifyLoaded(currentAd, false);
                }

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                notifyFailed(AdErrorCode.fromGdt(adError.getErrorCode(), adError.getErrorMsg()), false);
            }
        });

        mQQInterstitialAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .setDetailPageMuted(false)
                .setAutoPlayPolicy(1)
                .build());

        mQQInterstitialAd.setMinVideoDuration(5);
        mQQInterstitialAd.setMaxVideoDuration(60);

        // Only the ad object is passed; the activity goes only to the SDK constructor.
        currentAd = new QqFullScreenInterstitialAd(adPosition.getAdPositionTag(), item, mQQInterstitialAd);

        currentAd.setListener(listener);
        mQQInterstitialAd.loadFullScreenAD();

    }

    /**
     * Ends a request as failed and can be called synchronously from inside dispatchLoad. That is
     * why dispatchLoad sets bean first, since the tracker and report below read it.
     */
    private void notifyFailed(@NonNull AdErrorCode error, boolean isPreloading) {

        // Set before notifying anyone, so the timeout runnable and dispatchLoad's state guard both
        // see the failure.
        state = 104;

        // The tracker gets the error text and the timeout flag, pairing this entry with the
        // request logged in dispatchLoad.
        LoadTracker.onFailure(bean.getId(), adPosition.getAdPositionTag(),
                bean.getAdTypeId(), layer, bean.getCType(), adPosition.getChanceKey(),
                adPosition.getChanceValue(), error.toString(), timedOut);

        // The listener is told before analytics are sent. Its false flag is fixed, and timedOut
        // marks a failure that came after the deadline.
        listener.dispatchAdResult(hashCode(), error, false, timedOut);
        reportLoadResult(bean, error.getCode(), error.getSubCode(), timedOut);

    }
}
