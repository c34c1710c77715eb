/*
 * Wraps a loaded Kuaishou reward video for the shared reward-ad base and shows it in the given
 * activity once the base reports it showable and prepared.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.kwad.sdk.api.KsRewardVideoAd;

class KuaishouRewardAd extends BaseRewardAd {
    private KsRewardVideoAd ksRewardVideoAd;

    protected KuaishouRewardAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean,  KsRewardVideoAd ksRewardVideoAd) {
        super(adPositionTag, itemBean);
        this.ksRewardVideoAd = ksRewardVideoAd;
    }

    @Override
    public boolean show(@Nullable final Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow()) {
            return false;
        }

        // The base show is not called here. Readiness rests on isPrepared and a non-null SDK ad,
        // and null is passed as the SDK call's second argument.
        if (ksRewardVideoAd == null || !isPrepared()) {
            return false;
        }
        ksRewardVideoAd.showRewardVideoAd(activity, null);
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
    }
}
