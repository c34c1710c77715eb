package com.baidu.mobads.sdk.api;

import android.content.Context;
import standin.ads.StandInAds;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class BaiduNativeManager {
    public interface FeedAdListener {
        void onLpClosed();

        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    /**
     * Ignores the ad place id, the caching flag and the timeout, which the Baidu SDK applies to
     * its requests.
     */
    public BaiduNativeManager(Context context, String adPlaceId, boolean isCacheVideo, int timeoutMillis) {
    }

    public void setCacheVideoOnlyWifi(boolean onlyWifi) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        StandInAds.answer(() -> listener.onNativeLoad(Collections.singletonList(new NativeResponse())),
                () -> listener.onNoAd(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE));
    }
}
