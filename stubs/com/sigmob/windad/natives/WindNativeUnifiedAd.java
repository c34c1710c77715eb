package com.sigmob.windad.natives;

import android.content.Context;
import com.sigmob.windad.WindAdError;
import standin.ads.StandInAds;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Sigmob SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class WindNativeUnifiedAd {
    private List<NativeADData> adDataList;

    public interface NativeAdLoadListener {
        void onFeedAdLoad(String placementId);

        void onError(WindAdError error, String placementId);
    }

    public WindNativeUnifiedAd(Context context, WindNativeAdRequest request) {
    }

    public void loadAd(NativeAdLoadListener listener) {
        StandInAds.answer(() -> {
            adDataList = Collections.singletonList(new NativeADData());
            // The placement id is always null here, and one ad is loaded whatever count was
            // requested.
            listener.onFeedAdLoad(null);
        }, () -> listener.onError(new WindAdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE), null));
    }

    public List<NativeADData> getNativeADDataList() {
        return adDataList;
    }
}
