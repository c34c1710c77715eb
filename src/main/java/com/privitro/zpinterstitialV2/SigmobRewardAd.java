/*
 * Wraps a Sigmob rewarded video for the layered loader. show() ignores the activity and the
 * container, because the SDK's show() takes no arguments. release() clears the SDK object, after
 * which show() returns false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privitro.common.bean.ItemBean;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

/**
 * Sigmob 激励视频（交互回调由 AdLoader 挂上）
 */
class SigmobRewardAd extends BaseRewardAd {
    private WindRewardedVideoAd windRewardedVideoAd;

    SigmobRewardAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, WindRewardedVideoAd windRewardedVideoAd) {
        super(adPositionTag, itemBean);
        this.windRewardedVideoAd = windRewardedVideoAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || windRewardedVideoAd == null) {
            return false;
        }
        // Only starts playback; reward and close events must already be wired on this object.
        windRewardedVideoAd.show();
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        windRewardedVideoAd = null;
    }
}
