/*
 * Loads reward-video ads through the same InterstitialAdSource type used for interstitials, giving
 * AdLoadQueue an anonymous AdCreator per call that captures the activity, tag and chance value.
 * The request's RewardAdListener forwards the map-carrying click, impression and reward callbacks
 * to the queue listener and leaves the argument-free variants empty. Each impression also bumps
 * persistent counters in PrefsStore and reports selected counts to Analytics. The wrapped ad's
 * price is looked up by the source's key.
 */
package com.privitro.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdSourceFactory;
import com.privitro.utils.AdUtils;
import com.privitro.zpinterstitialV2.AdChanceConfig;
import com.privitro.zpinterstitialV2.InterstitialAdSource;
import com.privitro.zpinterstitialV2.RewardAdListener;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.analytics.Analytics;

import dl.prefs.PrefsStore;

import java.util.List;
import java.util.Map;

class RewardAdLoader extends AdLoadQueue<InterstitialAdSource, InterstitialAdSource.InterstitialAdRequest, IDoRewardAd> {

    public RewardAdLoader() {
        super(3);
    }

    /**
     * Counter key is a decoded prefix plus the event name; count is the stored value before this
     * call, so the first call reads 0, stores 1 and reports 0.
     */
    private void recordImpression(String event) {
        String key = StringDecoder.decode("") + event;
        int count = PrefsStore.getInstance().getInt(key, 0);
        PrefsStore.getInstance().putInt(key, count + 1);

        // 埋点：已记次数 0~5 每次都上报，之后到 20 为止每 5 次上报
        if (count <= 5) {
            // Worked cases: counts 0 through 5 report; 6 through 9 store but do not report; 10, 15
            // and 20 report; 25 and above never report even though the counter keeps growing.
            Analytics.getInstance().record(key + StringDecoder.decode("") + count);
        } else if (count % 5 == 0 && count <= 20) {
            Analytics.getInstance().record(key + StringDecoder.decode("") + count);
        }
    }

    /**
     * 加载激励视频广告。
     */
    void loadAd(@NonNull Activity activity,
                @NonNull String adPositionTag,
                @NonNull String chanceValue,
                @Nullable DoAdCreateListenerAdapter<IDoRewardAd> listener) {
        // The creator captures this call's activity, tag and chance value, so each queued request
        // keeps its own copies.
        enqueue(adPositionTag, chanceValue, listener, new AdCreator<InterstitialAdSource, InterstitialAdSource.InterstitialAdRequest, IDoRewardAd>() {
            @Override
            public int getShowCode(InterstitialAdSource interstitialAdSource, InterstitialAdSource.InterstitialAdRequest interstitialAdRequest) {
                return interstitialAdSource.getShowCode(activity);
            }

            @Override
            public InterstitialAdSource createLoader() {
                // Reward ads use the interstitial source factory for the given tag.
                return AdSourceFactory.createInterstitialSource(adPositionTag);
            }

            @Override
            public InterstitialAdSource.InterstitialAdRequest loadAdRequest(InterstitialAdSource interstitialAdSource, LoggingAdListener<IDoRewardAd> listener) {
                InterstitialAdSource.InterstitialAdRequest interstitialAdRequest = new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(
                        new RewardAdListener() {
                            // Left empty: clicks are forwarded only from the map overload below,
                            // so the queue listener sees each click once through that path.
                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdClicked(@NonNull Map<String, Object> adExInfo) {   listener.onAdClicked();
                            }

                            @Override
                            public void onAdClosed() {    listener.onAdClosed();
                            }

                            // The failure callback has no details, so -1 and null are forwarded.
                            @Override
                            public void onAdFailed() {      listener.onAdFailed(-1, null);
                            }

                            // Impressions are handled only by onAdImpressedDetail, which also
                            // updates the counters.
                            @Override
                            public void onAdImpressed() {

                            }

                            @Override
                            public void onAdImpressedDetail(@NonNull Map<String, Object> adExInfo) {
                                // The queue listener is told first, then the extra map is used for
                                // counting.
                                listener.onAdImpressedDetail(adExInfo);
                                // 广告展示成功
                                handleRewardImpression(adExInfo);
                            }


                            @Override
                            public void onAdPrepared() {     listener.onAdPrepared();
                            }

                            // Rewards are forwarded only from the map overload; the map itself is
                            // not used.
                            @Override
                            public void onAdRewarded() {

                            }

                            @Override
                            public void onAdRewarded(@NonNull Map<String, Object> adExInfo) {   listener.onAdRewarded();
                                    }

                            @Override
                            public void onAdVideoSkipped() {           listener.onAdVideoSkipped();

                            }
                        }, new AdChanceConfig() {
                    @NonNull
                    @Override
                    public String getAdPositionTag() {
                        return adPositionTag;
                    }

                    @Nullable
                    @Override
                    public List<ItemBean> getAdRequestStrategy() {
                        return AdUtils.getAdRequestStrategy(getAdPositionTag());
                    }

                    @Nullable
                    @Override
                    public String getChanceKey() {
                        return StringDecoder.decode("");
                    }

                    @Nullable
                    @Override
                    public String getChanceValue() {
                        return chanceValue;
                    }
                })
                        .build();
                // The source holds the same request that is returned, so wrapAd receives a
                // matching pair.
                interstitialAdSource.setRequest(interstitialAdRequest);
                return interstitialAdRequest;
            }

            @Override
            public IDoRewardAd wrapAd(InterstitialAdSource interstitialAdSource, InterstitialAdSource.InterstitialAdRequest interstitialAdRequest) {
                return new IDoRewardAd() {
                    @Override
                    public Integer getPrice() {
                        // Price is looked up by the source's key each time getPrice is called, not
                        // fixed when the ad is wrapped.
                        return getPlacementPrice(interstitialAdSource.getKey());
                    }

                    @Override
                    public void onDestroy() {
                        interstitialAdRequest.destroy();
                    }

                    @Override
                    public boolean show(Activity activity) {
                        // Passes a null container, unlike the interstitial wrapper, which forwards
                        // the caller's container.
                        return interstitialAdSource.show(activity, null);
                    }
                };
            }
        });
    }

    /**
     * 根据展示信息记录展示埋点
     * @param adExInfo  展示时回传的 extra 信息
     */
    private void handleRewardImpression(@NonNull Map<String, Object> adExInfo) {
        // Reads an Integer under a decoded key from the extra map; if it is 0 or 1 one event is
        // recorded, then a second event is recorded regardless. Value 1 gives two recordImpression
        // calls; value 2, a missing key or a non-Integer value gives one.
        Object countObj = adExInfo.get(StringDecoder.decode(""));
        if (countObj instanceof Integer) {
            int count = (int) countObj;
            if (count == 0 || count == 1) {
                recordImpression(StringDecoder.decode(""));
            }
        }
        recordImpression(StringDecoder.decode(""));
    }
}
