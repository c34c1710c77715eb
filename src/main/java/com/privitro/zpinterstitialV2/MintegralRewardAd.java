/*
 * Wraps a Mintegral reward video handler for the shared reward-ad base. It shows the video once
 * the readiness checks pass and drops the handler on release.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.vallelia.cleaner.StringDecoder;
import com.mbridge.msdk.out.MBRewardVideoHandler;

class MintegralRewardAd extends BaseRewardAd {
    private MBRewardVideoHandler mbRewardHandler;

    protected MintegralRewardAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, MBRewardVideoHandler mBRewardVideoHandler) {
        super(adPositionTag, itemBean);
        this.mbRewardHandler = mBRewardVideoHandler;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow()) {
            return false;
        }

        if (mbRewardHandler == null || !isPrepared()) {
            return false;
        }

        // Marks the ad shown right after handing off to the SDK with two fixed string arguments.
        mbRewardHandler.show(StringDecoder.decode("cA=="), StringDecoder.decode("cF0K"));
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        // After release the handler is null, so any later show returns false at the null check.
        if (mbRewardHandler != null) {
            mbRewardHandler = null;
        }
    }
}
