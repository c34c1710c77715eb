/*
 * Wraps a loaded Kuaishou full-screen video for the layered loader. show() installs an interaction
 * listener and then starts the video in the given activity. The SDK events are mapped as follows:
 * play start counts as shown, play end as rewarded, page dismiss as closed, and click and skip
 * pass straight through. release() drops the SDK object, so later show() calls return false.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.privitro.common.bean.ItemBean;

/**
 * 快手全屏视频：展示时挂上交互回调，播完即奖励
 */
class KuaishouFullScreenAd extends BaseRewardAd {
    private KsFullScreenVideoAd ksFullScreenVideoAd;

    KuaishouFullScreenAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, KsFullScreenVideoAd ksFullScreenVideoAd) {
        super(adPositionTag, itemBean);
        this.ksFullScreenVideoAd = ksFullScreenVideoAd;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || ksFullScreenVideoAd == null) {
            return false;
        }
        // Registered before showFullScreenVideoAd so that play-start reaches onShown.
        ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                onClicked();
            }

            @Override
            public void onVideoPlayStart() {
                onShown();
            }

            // Finishing playback is what earns the reward here.
            @Override
            public void onVideoPlayEnd() {
                onRewarded();
            }

            @Override
            public void onSkippedVideo() {
                onSkipped();
            }

            @Override
            public void onPageDismiss() {
                onClosed();
            }
        });
        ksFullScreenVideoAd.showFullScreenVideoAd(activity);
        // Set only once the SDK show call has been made.
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        ksFullScreenVideoAd = null;
    }
}
