package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import standin.ads.StandInAds;

/** Stand-in for the Tencent GDT SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    /**
     * The position id is ignored here, where the SDK uses it to request the ad.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Ignored here, as are the duration limits below, where the SDK applies them to the video ad
     * it loads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /** The stand-in gives no ECPM level. */
    public String getECPMLevel() {
        return null;
    }

    public void loadAD() {
        StandInAds.answer(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        }, () -> listener.onNoAD(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }

    public void loadFullScreenAD() {
        StandInAds.answer(() -> {
            listener.onADReceive();
            listener.onVideoCached();
        }, () -> listener.onNoAD(new AdError(StandInAds.NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE)));
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity showActivity) {
        StandInAds.show(showActivity != null ? showActivity : activity, null, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void onClick() {
                listener.onADClicked();
            }

            @Override
            public void onClose(boolean completed) {
                if (completed && mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
                listener.onADClosed();
            }
        });
    }
}
