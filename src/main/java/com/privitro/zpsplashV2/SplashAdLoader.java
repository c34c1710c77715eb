/*
 * Loads one splash-position ad from the network that an ItemBean's ad type id selects, wraps the
 * network's result in a SplashAdTarget subclass, and reports ready, failed or timed-out outcomes
 * to a SplashCallback. loadSplash is the entry point: it records the start time, rejects a missing
 * or finishing activity, and hands off to dispatchAdType. dispatchAdType sets currentBean and the
 * loading state, starts the network-specific loader, and schedules a timeout check on the main
 * looper. Each network listener ends in onAdReady or reportFailure, and both log through
 * reportResult with the time elapsed since loadSplash. Show, click and close events from the
 * network SDKs are forwarded to the shared currentAd field, which is why most listeners null-check
 * it.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.new1.AdErrorCode;
import com.privitro.new1.AdPosition;
import com.privitro.utils.AdEventReporter;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.privitro.utils.DownloadTypeUtils;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashADListener;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.natives.NativeADData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dl.mbinit.MBridgeInitializer;
import kotlin.Pair;
import dl.report.AdReporter;
import dl.stats.LoadTracker;

/**
 * One instance drives one load; its hashCode() is the identity passed to every SplashCallback
 * method, so ready, failed and timeout events from the same loader carry the same number.
 */
class SplashAdLoader {
    private final SplashCallback callback;
    private final AdPosition adPosition;
    private final String requestId;
    /**
     * Used for LoadTracker.onFailure and the detailed event report, while dispatchAdType passes
     * itemBean.getLayer() to LoadTracker.onRequest, so request and result records may carry
     * different layer values.
     */
    private int layer;

    /**
     * 开屏加载超时时间（毫秒）
     */
    private long timeoutMillis = 1500;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread whatever thread
     * called loadSplash.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 101 初始，102 加载中，103 已就绪，104 失败
    int state = 101;
    /**
     * Set at the start of loadSplash and read by reportResult to compute cost time, so
     * reportResult can only run after loadSplash has begun.
     */
    private Long startTime;
    /**
     * 是否已超时
     */
    boolean timedOut;
    /**
     * Kept in a field because the anonymous listener's onADLoaded wraps this same instance; the
     * field is only assigned once the constructor returns, hence the null check there.
     */
    com.baidu.mobads.sdk.api.SplashAd baiduSplashAd;
    /**
     * Wrapper of the current network ad; listeners forward onShow, onClick and onClose to it.
     * Sigmob splash, Mintegral splash and GDT splash assign it before loading starts, while the
     * other loaders assign it only when the load succeeds.
     */
    private ZpInnerSplashAdImpl currentAd;
    /**
     * Held so the load listener can wrap the same SplashAd object it was created with.
     */
    private SplashAd beiziSplashAd;
    /**
     * Created lazily by loadTouTiaoSplash on its first call and reused by later calls on this
     * loader.
     */
    private TTAdNative ttAdNative;
    /**
     * Set by dispatchAdType before any loader runs; reportFailure and onAdReady read it to
     * identify the item being loaded.
     */
    ItemBean currentBean;

    /**
     * Must be called before loadSplash to take effect; a value of zero or less stops
     * dispatchAdType from scheduling any timeout check, and the default is 1500 ms.
     */
    void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * requestId is stamped onto each ready ad and sent with every detailed result report.
     */
    SplashAdLoader(@NonNull SplashCallback callback, @NonNull AdPosition adPosition, int layer, String requestId) {
        this.requestId = requestId;
        this.callback = callback;
        this.adPosition = adPosition;
        this.layer = layer;
    }

    /**
     * 异步加载开屏广告
     */
    boolean loadSplash(Activity attachActivity, @NonNull ItemBean itemBean) {
        // elapsedRealtime drives the cost-time measurement, while the timeout uses uptimeMillis
        // because Handler.postAtTime is expressed in that clock.
        startTime = SystemClock.elapsedRealtime();
        // Rejected before any state or bean is set: the result is reported with code 30007, but
        // callback.onAdFailed is not called, so the caller must act on the false return.
        if (attachActivity == null || attachActivity.isFinishing()) {
            state = 104;
            reportResult(itemBean, 30007, 88888, false);
            return false;
        }
        // May throw IllegalArgumentException for an unknown ad type id, which is not caught here;
        // it returns false only when loadGMNative or loadGMSplash finds the mediation config not
        // loaded.
        boolean loadResult = dispatchAdType(attachActivity, itemBean);
        // False means no request was made, so the result is logged with code 90000; as on the
        // activity path, the callback is not notified.
        if (!loadResult) {
            reportResult(itemBean, 90000, 88888, false);
        }
        // Runs whether or not dispatch succeeded, and after dispatchAdType has set currentBean.
        AdReporter.reportRequest(adPosition.getAdPositionTag(), currentBean);
        return loadResult;
    }

    private boolean loadGMSplash(@NonNull Activity attachActivity, @NonNull ItemBean itemBean) {
        // Without a loaded mediation config nothing is requested and no listener is registered;
        // the false return makes loadSplash report code 90000.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return false;
        }
        // The 3500 ms SDK timeout is independent of timeoutMillis: with the default 1500 ms the
        // loader's own timeout fires first and sets timedOut, yet a later success still reaches
        // onAdReady with timedOut true.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setSplashPreLoad(true)
                .setTimeOut(3500)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .build();

        GMSplashAd gmSplashAd = new GMSplashAd(attachActivity, itemBean.getId());
        gmSplashAd.loadAd(adSlotSplash, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                reportFailure(AdErrorCode.LOAD_TIMEOUT, false);

            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                reportFailure(AdErrorCode.fromToutiao(adError.code, adError.message), false);

            }

            @Override
            public void onSplashAdLoadSuccess() {
                // The wrapper is created only on success, so the callback is attached just before
                // the ad is handed to onAdReady.
                currentAd = new GMSplashWrapper(adPosition.getAdPositionTag(), itemBean, gmSplashAd);
                currentAd.setCallback(callback);
                onAdReady(currentAd, false);
            }
        });
        return true;
    }

    private boolean loadSigmobSplash(@NonNull Activity attachActivity, @NonNull ItemBean itemBean) {
        WindSplashAdRequest request = new WindSplashAdRequest(itemBean.getId(), null, null);
        request.setDisableAutoHideAd(true);
        request.setFetchDelay(30);

        // The listener reads currentAd when each event arrives; the wrapper is assigned right
        // after this constructor returns and before loadAdOnly, so it exists by the time loading
        // starts.
        WindSplashAD windSplashAD = new WindSplashAD(attachActivity, request, new WindSplashADListener() {
            @Override
            public void onSplashAdClicked() {
                if (currentAd != null) {
                    currentAd.onClick();
                }
            }

            @Override
            public void onSplashAdFailToLoad(WindAdError windAdError, String s) {
                // The extra string argument s is not passed on; only the WindAdError code and
                // message reach AdErrorCode.fromSigmob.
                reportFailure(AdErrorCode.fromSigmob(windAdError.getErrorCode(), windAdError.getMessage()), false);
            }

            @Override
            public void onSplashAdSuccessLoad() {
                onAdReady(currentAd, false);
            }

            @Override
            public void onSplashAdSuccessPresent() {
                if (currentAd != null) {
                    currentAd.onShow();
                }
            }

            @Override
            public void onSplashClosed() {
                if (currentAd != null) {
                    currentAd.onClose();
                }
            }
        });
        currentAd = new SigmobSplashWrapper(adPosition.getAdPositionTag(), itemBean, windSplashAD);
        currentAd.setCallback(callback);
        // Loads without displaying; showing is left to SigmobSplashWrapper.
        windSplashAD.loadAdOnly();
        return true;
    }

    /**
     * Returns void, so failures here go through reportFailure and dispatchAdType keeps success
     * true, which also means the timeout is still scheduled.
     */
    private void loadMintegralSplash(@NonNull Activity attachActivity, @NonNull ItemBean itemBean) {
        // check if mintegral is initialized.
        if (!MBridgeInitializer.isInitialized()) {
            reportFailure(AdErrorCode.SDK_NOT_INITIALIZED, false);
            return;
        }
        // The handler is keyed by both the item's pm id and its id.
        MBSplashHandler splashHandler = new MBSplashHandler(attachActivity, itemBean.getPmId(), itemBean.getId());
        splashHandler.setLoadTimeOut(3000);
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
                // The listener's int argument is dropped; a fixed sub-code 88888 and the message
                // go to AdErrorCode.fromMintegral.
                reportFailure(AdErrorCode.fromMintegral(88888, s), false);
            }

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int token) {
                onAdReady(currentAd, false);
            }

            @Override
            public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {
            }
        });
        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onShowSuccessed(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onShow();
                }
            }

            @Override
            public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                // A show failure after a successful load still goes through reportFailure, so
                // state moves from 103 to 104 and the callback can receive onAdFailed after
                // onAdReady from the same loader.
                reportFailure(AdErrorCode.fromMintegral(-1, s), false);
            }

            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                if (currentAd != null) {
                    currentAd.onClick();
                }
            }

            @Override
            public void onAdTick(MBridgeIds mBridgeIds, long l) {
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onDismiss(MBridgeIds mBridgeIds, int token) {
                if (currentAd != null) {
                    currentAd.onClose();
                }
            }
        });
        // Assigned before preLoad so the load and show listeners above find a wrapper when they
        // fire.
        currentAd = new MintegralSplashWrapper(adPosition.getAdPositionTag(), itemBean, splashHandler);
        currentAd.setCallback(callback);
        splashHandler.preLoad();
    }

    private void loadGdtSplash(@NonNull Activity attachActivity, @NonNull ItemBean itemBean) {
        // The wrapper is built with its own listener and stored in currentAd before load() is
        // called; onADLoaded casts currentAd back to GdtSplashWrapper and depends on this
        // assignment.
        currentAd = new GdtSplashWrapper(attachActivity, adPosition.getAdPositionTag(), itemBean, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (currentAd != null) {
                    currentAd.onClose();
                }
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                reportFailure(AdErrorCode.fromGdt(adError.getErrorCode(), adError.getErrorMsg()), false);
            }

            @Override
            public void onADPresent() {
                if (currentAd != null) {
                    currentAd.onShow();
                }
            }

            @Override
            public void onADClicked() {
                if (currentAd != null) {
                    currentAd.onClick();
                }
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long l) {
                // Ads whose eCPM level is below what AdUtils.isEcpmAllowed accepts for this item
                // are rejected as ECPM_TOO_LOW and counted as a failed load.
                boolean ecpmValid = AdUtils.isEcpmAllowed(itemBean, ((GdtSplashWrapper) currentAd).getEcpmLevel());
                if (!ecpmValid) {
                    reportFailure(AdErrorCode.ECPM_TOO_LOW, false);
                    return;
                }
                if (currentAd instanceof GdtSplashWrapper) {
                    currentAd.enableSkipClick();
                }

                // Unlike the other networks, the callback is attached only after the eCPM check
                // passes.
                currentAd.setCallback(callback);
                onAdReady(currentAd, false);

            }
        });

        ((GdtSplashWrapper) currentAd).load();
    }

    /**
     * Returns false when the id does not parse as a long or no load manager exists; dispatchAdType
     * reports both cases as SDK_NOT_INITIALIZED, so an id of "abc" throws NumberFormatException
     * here, returns false, and is logged as not initialized.
     */
    private boolean loadKuaishouSplash(@NonNull ItemBean itemBean) {
        KsScene scene;
        try {
            scene = new KsScene.Builder(Long.parseLong(itemBean.getId())).build();
        } catch (Exception e) {
            return false;
        }
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            return false;
        }
        loadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The item id is appended to the SDK message so the failure record shows which
                // slot failed.
                reportFailure(AdErrorCode.fromKuaishou(code, msg + " " + itemBean.getId()), false);
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {

                // A success callback with a null ad is treated as no fill.
                if (ksSplashScreenAd == null) {
                    reportFailure(AdErrorCode.NO_FILL, false);
                    return;
                }
                KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener =
                        new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                if (currentAd != null) currentAd.onClick();
                                Toast.makeText(AppProxy.getContext(), StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onAdShowError(int errorCode, String extra) {
                                if (currentAd != null) {
                                    currentAd.onClose();
                                } else {
                                    reportFailure(AdErrorCode.fromKuaishou(errorCode, extra), false);
                                }
                            }

                            @Override
                            public void onAdShowEnd() {
                                if (currentAd != null) currentAd.onClose();
                            }

                            @Override
                            public void onAdShowStart() {
                                if (currentAd != null) {
                                    currentAd.onShow();
                                }
                            }

                            @Override
                            public void onSkippedAd() {
                                if (currentAd != null) {
                                    currentAd.onClose();
                                }
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {
                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {

                            }

                            @Override
                            public void onDownloadTipsDialogCancel() {

                            }
                        };
                // currentAd is assigned only on success; until then show, click and close events
                // have no wrapper to reach.
                currentAd = new KuaishouSplashAd(adPosition.getAdPositionTag(), itemBean, ksSplashScreenAd);
                currentAd.setCallback(callback);
                onAdReady(currentAd, false);
            }


            @Override
            public void onRequestResult(int adNumber) {

            }
        });
        return true;
    }

    private void loadBaiduSplash(@NonNull Activity attachActivity, @NonNull ItemBean itemBean) {
        RequestParameters parameters;
        // Height is fixed at 640 and width comes from DimenUtils.getAdWidthDp(0).
        parameters = new RequestParameters.Builder()
                .setHeight(640)
                .setWidth(DimenUtils.getAdWidthDp(0))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .build();

        // Built with the application context from AppProxy rather than the attach activity.
        baiduSplashAd = new com.baidu.mobads.sdk.api.SplashAd(AppProxy.getContext(), itemBean.getId(), parameters, new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                // If this ran before the constructor returned, baiduSplashAd would still be null
                // and the ready event would be skipped without any failure report.
                if (baiduSplashAd != null) {
                    currentAd = new BaiduSplashAd(adPosition.getAdPositionTag(), itemBean, baiduSplashAd);
                    currentAd.setCallback(callback);

                    onAdReady(currentAd, false);
                }
            }

            @Override
            public void onAdPresent() {
                if (currentAd != null) {
                    currentAd.onShow();
                }
            }

            @Override
            public void onAdClick() {
                if (currentAd != null) {
                    currentAd.onClick();
                }
            }

            @Override
            public void onAdDismissed() {
                if (currentAd != null) {
                    currentAd.onClose();
                }
            }

            @Override
            public void onAdFailed(String s) {
                // Only a message is available, so a fixed code 88888 goes to
                // AdErrorCode.fromBaidu.
                reportFailure(AdErrorCode.fromBaidu(88888, s), false);
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

        });
        baiduSplashAd.setDownloadDialogListener(new com.baidu.mobads.sdk.api.SplashAd.SplashAdDownloadDialogListener() {

            @Override
            public void adDownloadWindowShow() {
            }

            @Override
            public void adDownloadWindowClose() {
            }

            @Override
            public void onADPermissionShow() {

            }

            @Override
            public void onADPermissionClose() {

            }

            @Override
            public void onADPrivacyLpShow() {

            }

            @Override
            public void onADPrivacyLpClose() {

            }
        });
        baiduSplashAd.load();
    }

    private void loadBeiziSplash(@NonNull Activity attachActivity, @NonNull ItemBean itemBean) {
        beiziSplashAd = new SplashAd(attachActivity, null, itemBean.getId(), new AdListener() {
            @Override
            public void onAdLoaded() {
                // The wrapper is created on load, so click, show and close events before this
                // point are ignored by the null checks below.
                currentAd = new BeiziSplashAd(adPosition.getAdPositionTag(), itemBean, beiziSplashAd);
                currentAd.setCallback(callback);
                onAdReady(currentAd, true);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The SDK supplies only an int code, so an empty message is passed.
                reportFailure(AdErrorCode.fromBeizi(i, ""), false);
            }

            @Override
            public void onAdClicked() {
                if (currentAd != null) {
                    currentAd.onClick();
                }
            }

            @Override
            public void onAdShown() {
                if (currentAd != null) {
                    currentAd.onShow();
                }
            }

            @Override
            public void onAdClosed() {
                if (currentAd != null) {
                    currentAd.onClose();
                }
            }

            @Override
            public void onAdTick(long l) {

            }
        }, 5000);
        beiziSplashAd.loadAd();
    }


    /**
     * Shares the mediation-config gate with loadGMSplash; a false return makes loadSplash report
     * code 90000 instead of a callback failure.
     */
    private boolean loadGMNative(@NonNull Context context, @NonNull ItemBean itemBean) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return false;
        }
        // One ad is requested; image width comes from DimenUtils.getAdWidthDp(0) and height is
        // fixed at 320.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotGDTOption(DownloadTypeUtils.getGdtOption())
                .setAdStyleType(2)
                .setImageAdSize(DimenUtils.getAdWidthDp(0), 320)
                .setAdCount(1)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .build();

        GMUnifiedNativeAd gmUnifiedNativeAd = new GMUnifiedNativeAd(context, itemBean.getId());
        gmUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                // A null or empty list counts as no fill; when several ads come back only the
                // first is wrapped.
                if (list == null || list.isEmpty()) {
                    reportFailure(AdErrorCode.NO_FILL, false);
                    return;
                }
                GMNativeAd gmNativeAd = list.get(0);
                currentAd = new GMNativeWrapper(adPosition.getAdPositionTag(), itemBean, gmNativeAd);
                currentAd.setCallback(callback);
                onAdReady(currentAd, false);
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                reportFailure(AdErrorCode.fromToutiao(adError.code, adError.message), false);

            }
        });
        return true;
    }

    private void loadSigmobNative(@NonNull Context context, @NonNull ItemBean itemBean) {
        // Unlike the mediation loaders, an uninitialized SDK is reported through reportFailure, so
        // the callback sees the failure and the loader's timeout is still scheduled.
        if (!WindAds.sharedAds().isInit()) {
            reportFailure(AdErrorCode.SDK_NOT_INITIALIZED, false);
            return;
        }
        WindNativeUnifiedAd nativeUnifiedAd = new WindNativeUnifiedAd(context, new WindNativeAdRequest(itemBean.getId(), null, 1, null));
        nativeUnifiedAd.loadAd(new WindNativeUnifiedAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String s) {
                // The ads are read from the unified ad object, not from the callback's string
                // argument, which is ignored.
                List<NativeADData> nativeADDataList = nativeUnifiedAd.getNativeADDataList();
                if (nativeADDataList == null || nativeADDataList.isEmpty()) {
                    reportFailure(AdErrorCode.NO_FILL, false);
                    return;
                }
                NativeADData nativeADData = nativeADDataList.get(0);
                currentAd = new SigmobNativeWrapper(adPosition.getAdPositionTag(), itemBean, nativeADData);
                currentAd.setCallback(callback);
                onAdReady(currentAd, false);
            }

            @Override
            public void onError(WindAdError windAdError, String s) {
                reportFailure(AdErrorCode.fromSigmob(windAdError.getErrorCode(), windAdError.getMessage()), false);
            }
        });
    }

    private void loadGdtNative(@NonNull Context context, @NonNull ItemBean itemBean) {
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, itemBean.getId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list == null || list.isEmpty()) {
                    reportFailure(AdErrorCode.NO_FILL, false);
                    return;
                }
                NativeUnifiedADData adData = list.get(0);
                // The eCPM check runs before wrapping, so a rejected ad never becomes currentAd.
                if (!AdUtils.isEcpmAllowed(itemBean, adData.getECPMLevel())) {
                    reportFailure(AdErrorCode.ECPM_TOO_LOW, false);
                    return;
                }
                currentAd = new GdtNativeWrapper(adPosition.getAdPositionTag(), itemBean, adData);
                ((GdtNativeWrapper) currentAd).prepare();
                currentAd.setCallback(callback);
                onAdReady(currentAd, false);
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                reportFailure(AdErrorCode.fromGdt(adError.getErrorCode(), adError.getErrorMsg()), false);
            }
        });
        nativeUnifiedAD.setMinVideoDuration(1);
        nativeUnifiedAD.setMaxVideoDuration(60);
        // Video duration bounds are set before loadData, which requests a single ad.
        nativeUnifiedAD.loadData(1);
    }

    private void loadMintegralNative(@NonNull Context context, @NonNull ItemBean itemBean) {
        if (!MBridgeInitializer.isInitialized()) {
            reportFailure(AdErrorCode.SDK_NOT_INITIALIZED, false);
            return;
        }
        // Starts from the SDK's default properties for this pm id and item id, then adds four
        // entries before creating the handler.
        Map<String, Object> properties = MBBidNativeHandler.getNativeProperties(itemBean.getPmId(), itemBean.getId());

        properties.put(StringDecoder.decode(""), 720);
        properties.put(StringDecoder.decode(""), 480);
        properties.put(StringDecoder.decode(""), 1);
        properties.put(StringDecoder.decode(""), true);

        // The handler uses the application context, not the context argument.
        final MBNativeHandler mbNativeHandler = new MBNativeHandler(properties, AppProxy.getContext());
        mbNativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaignList, int i) {
                // A null or empty campaign list counts as no fill; only the first campaign is
                // wrapped.
                if (campaignList == null || campaignList.size() == 0) {
                    reportFailure(AdErrorCode.NO_FILL, false);
                    return;
                }
                Campaign campaign = campaignList.get(0);
                currentAd = new MintegralNativeSplashAd(adPosition.getAdPositionTag(), itemBean, mbNativeHandler, campaign);
                currentAd.setCallback(callback);
                onAdReady(currentAd, true);
            }

            @Override
            public void onAdLoadError(String s) {
                reportFailure(AdErrorCode.fromMintegral(88888, s), false);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }

            @Override
            public void onLoggingImpression(int i) {
                // An impression log is treated as the ad being shown.
                if (currentAd != null) {
                    currentAd.onShow();
                }
            }

            @Override
            public void onAdClick(Campaign campaign) {
                // Clicks are recorded through recordClick, and only when currentAd is a
                // MintegralNativeSplashAd, rather than through onClick as for other networks.
                if (currentAd instanceof MintegralNativeSplashAd) {
                    ((MintegralNativeSplashAd) currentAd).recordClick();
                }
            }
        });
        mbNativeHandler.load();
    }

    private void loadBaiduNative(@NonNull Context context, @NonNull ItemBean itemBean) {
        // Created per call; the last two constructor arguments are passed as fixed values.
        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(context, itemBean.getId(), true, 3000);
        mBaiduNativeManager.setCacheVideoOnlyWifi(false);
        RequestParameters parameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3)
                .build();
        mBaiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                if (list == null || list.isEmpty()) {
                    reportFailure(AdErrorCode.NO_FILL, false);
                    return;
                }
                NativeResponse adResponse = list.get(0);
                currentAd = new BaiduNativeSplashAd(adPosition.getAdPositionTag(), itemBean, adResponse);
                currentAd.setCallback(callback);
                onAdReady(currentAd, false);
            }

            // Both a load error and a no-ad result go to AdErrorCode.fromBaidu with the SDK's own
            // code and message.
            @Override
            public void onNativeFail(int code, String msg) {
                reportFailure(AdErrorCode.fromBaidu(code, msg), false);
            }

            @Override
            public void onNoAd(int code, String msg) {
                reportFailure(AdErrorCode.fromBaidu(code, msg), false);
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        });
    }

    private void loadTouTiaoSplash(@NonNull Context context, @NonNull ItemBean itemBean) {
        // The ad native is created once and reused; an exception during creation is reported as
        // INTERNAL_ERROR carrying the exception.
        if (ttAdNative == null) {
            try {
                ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
            } catch (Exception e) {
                reportFailure(AdErrorCode.INTERNAL_ERROR.fromException(e), false);
                return;
            }
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(itemBean.getId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setDownloadType(DownloadTypeUtils.getDownloadType())
                .build();
        // The 3500 passed at the end is the SDK-side load timeout, separate from the loader's own
        // timeoutMillis check.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @MainThread
            @Override
            public void onError(int code, String message) {
                reportFailure(AdErrorCode.fromToutiao(code, message), false);
            }

            @MainThread
            @Override
            public void onTimeout() {
                reportFailure(AdErrorCode.LOAD_TIMEOUT, false);

            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    reportFailure(AdErrorCode.NO_FILL, false);
                    return;
                }
                // The interaction listener reads currentAd when each event fires, so the wrapper
                // assigned below is the one that receives them.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (currentAd != null) {
                            currentAd.onClick();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (currentAd != null) {
                            currentAd.onShow();
                        }
                    }

                    // Both a user skip and the countdown ending count as a close.
                    @Override
                    public void onAdSkip() {
                        if (currentAd != null) {
                            currentAd.onClose();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (currentAd != null) {
                            currentAd.onClose();
                        }
                    }
                });
                currentAd = new TouTiaoSplashWrapper(adPosition.getAdPositionTag(), itemBean, ad);
                currentAd.setCallback(callback);
                onAdReady(currentAd, false);
            }
        }, 3500);
    }

    /**
     * Chooses a loader by the item's ad type id and starts it; the first matching branch wins, and
     * two ids lead to the same splash loader.
     */
    private boolean dispatchAdType(@NonNull Activity attachActivity, @NonNull ItemBean itemBean) {
        String adTypeId = itemBean.getAdTypeId();

        boolean success = true;
        // currentBean and state must be set before any loader runs, because several loaders call
        // reportFailure synchronously, which reads currentBean and sets state 104.
        this.currentBean = itemBean;
        state = 102;

        // Passes itemBean.getLayer(), while the failure record later uses this.layer.
        LoadTracker.onRequest(itemBean.getId(), adPosition.getAdPositionTag(), adTypeId, itemBean.getLayer(), itemBean.getCType(), adPosition.getChanceKey(), adPosition.getChanceValue());

        if (adTypeId.equals(StringDecoder.decode("")) || adTypeId.equals(StringDecoder.decode(""))) {
            //头条开屏
            loadTouTiaoSplash(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            //广点通开屏
            loadGdtSplash(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            //广点通信息流
            loadGdtNative(AppProxy.getContext(), itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            //快手开屏
            if (!loadKuaishouSplash(itemBean)) {
                // loadKuaishouSplash cannot report its own early failures, so a bad id or missing
                // load manager is reported here as not initialized.
                reportFailure(AdErrorCode.SDK_NOT_INITIALIZED, false);
            }
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            //快手信息流
            loadKuaishouNative(itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            loadSigmobNative(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            loadMintegralNative(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            //百度信息流
            loadBaiduNative(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            //穿山甲信息流
            success = loadGMNative(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            //穿山甲开屏
            success = loadGMSplash(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            loadMintegralSplash(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            //百度开屏
            loadBaiduSplash(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            loadBeiziSplash(attachActivity, itemBean);
        } else if (adTypeId.equals(StringDecoder.decode(""))) {
            success = loadSigmobSplash(attachActivity, itemBean);
        } else {
            // An unmatched type id throws before any timeout is scheduled, leaving state at 102
            // with no callback made.
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Scheduled only when dispatch succeeded and timeoutMillis is positive; with 1500 ms at
        // uptime 10000 the check runs at 11500 and fires only if the load is still in progress.
        if (success && timeoutMillis > 0) {
            long whenToTimeOut = SystemClock.uptimeMillis() + timeoutMillis;
            // The runnable is not cancelled when the load finishes; the state check is what makes
            // it do nothing after a ready or failure result.
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (state == 102) {
                        // timedOut stays true afterward, so a later ready or failure result from
                        // this loader is reported as having happened after the timeout.
                        timedOut = true;
                        // The same hashCode() as in onAdFailed and onAdReady lets the callback
                        // match this timeout to this loader.
                        callback.onTimeout(SplashAdLoader.this.hashCode(), false);
                    }
                }
            }, whenToTimeOut);
        }
        // Only the mediation loaders return false, and they return before registering any
        // listener, so no callback will later override this state.
        if (!success) {
            state = 104;
        }
        return success;
    }

    /**
     * Moving to state 104 first stops a pending timeout check from firing; the failure is then
     * tracked, passed to the callback, and logged with the error's code and sub-code.
     */
    private void reportFailure(@NonNull AdErrorCode adErrorCode, boolean repeat) {
        state = 104;
        // Uses this.layer and the current timedOut flag, so a failure after the timeout is
        // recorded as such.
        LoadTracker.onFailure(currentBean.getId(), adPosition.getAdPositionTag(), currentBean.getAdTypeId(), layer, currentBean.getCType(), adPosition.getChanceKey(), adPosition.getChanceValue(), adErrorCode.toString(), timedOut);
        callback.onAdFailed(hashCode(), adErrorCode, false, timedOut);
        reportResult(currentBean, adErrorCode.getCode(), adErrorCode.getSubCode(), timedOut);
    }

    /**
     * Unlike loadKuaishouSplash, this reports its own early failures: an id that does not parse as
     * a long becomes INTERNAL_ERROR.
     */
    private void loadKuaishouNative(@NonNull ItemBean itemBean) {
        KsScene scene;
        try {
            scene = new KsScene.Builder(Long.parseLong(itemBean.getId())).build();
        } catch (Exception e) {
            reportFailure(AdErrorCode.INTERNAL_ERROR, false);
            return;
        }
        // Requests a single native ad.
        scene.setAdNum(1);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // Besides the failure report, records an analytics event carrying the item's layer and ad
        // type id.
        if (loadManager == null) {
            reportFailure(AdErrorCode.SDK_NOT_INITIALIZED, false);
            Map<String, Object> props = new HashMap<>();
            props.put(StringDecoder.decode(""), itemBean.getLayer());
            props.put(StringDecoder.decode(""), itemBean.getAdTypeId());
            AnalyticsProxy.getInstance().record(StringDecoder.decode(""), props);

            return;
        }
        loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                reportFailure(AdErrorCode.fromKuaishou(code, msg), false);

            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // A null or empty list counts as no fill; only the first ad is wrapped.
                if (list == null || list.isEmpty()) {
                    reportFailure(AdErrorCode.NO_FILL, false);

                    return;
                }
                KsNativeAd ksNativeAd = list.get(0);
                currentAd = new KuaishouNativeWrapper(adPosition.getAdPositionTag(), itemBean, ksNativeAd);
                currentAd.setCallback(callback);

                onAdReady(currentAd, false);

            }
        });
    }

    /**
     * Moving to state 103 first stops a pending timeout check from firing; the ad is marked ready
     * and stamped with requestId before the callback receives it.
     */
    private void onAdReady(@NonNull SplashAdTarget ad, boolean fullScreen) {
        state = 103;
        ad.setReady(true);
        ad.setRequestId(requestId);
        // Success is logged with code 200 and sub-code 88888, plus timedOut so late successes can
        // be told apart.
        reportResult(currentBean, 200, 88888, timedOut);

        // The callback receives timedOut, so a caller that already handled onTimeout can recognise
        // a late ad from this loader.
        callback.onAdReady(hashCode(), ad, false, false, timedOut);

    }

    /**
     * Writes one outcome record to both reporters; bean is passed in because loadSplash calls this
     * before currentBean is set.
     */
    private void reportResult(ItemBean bean, int code, int subCode, boolean timedOut) {
        String adPositionTag = adPosition.getAdPositionTag();
        String chanceValue = adPosition.getChanceValue();
        // Milliseconds since loadSplash started, e.g. started at 5000 and reported at 5800 gives
        // 800.
        long costTime = SystemClock.elapsedRealtime() - startTime;
        // The sdk and platform names are both derived from the bean's ad type id.
        Pair<String, String> adTypeIdName = AdEventReporter.resolveAdTypeNames(bean.getAdTypeId());
        String sdkName = adTypeIdName.getFirst();
        String platformName = adTypeIdName.getSecond();
        // configLayer is parsed from the end of the bean's name, separate from the loader's layer
        // field.
        int configLayer = AdEventReporter.parseTrailingInt(bean.getName());
        AdEventReporter.reportDetailedAdEvent(adPositionTag, chanceValue, requestId, String.valueOf(code), String.valueOf(subCode), costTime, layer, bean.getId(), platformName, sdkName, timedOut, configLayer);

        // Also passes the splash config that ParametersConfig.splashConfigs holds for this
        // position tag.
        AdReporter.reportResult(sdkName, platformName, code, subCode, ParametersConfig.splashConfigs.get(adPositionTag), adPositionTag, bean);
    }
}
