/*
 * Base for ad-network wrappers: subclasses hold the SDK object and implement show and release,
 * while this class decides eligibility and passes SDK callbacks to the AdEventListener set by the
 * controller. Events that arrive before a listener is set are dropped, and the once-only ones are
 * not marked as reported.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.sdk.ClickMonitor;

import java.util.concurrent.TimeUnit;

/**
 * 各广告网络广告对象的包装：展示、有效期，以及把展示/点击/关闭/奖励/跳过转给控制器。
 * 展示、关闭、奖励、跳过每个广告只转一次（部分 SDK 会重复回调）；点击每次都转。
 */
abstract class BaseRewardAd extends AdItem {
    /**
     * Counted from the moment the ad becomes ready; subclasses can change it.
     */
    protected long validityMillis = TimeUnit.MINUTES.toMillis(60L);
    private AdEventListener listener;
    private boolean showReported;
    private boolean closeReported;
    private boolean rewardReported;
    private boolean skipReported;

    BaseRewardAd(@NonNull String adPositionTag, @NonNull ItemBean bean) {
        super(adPositionTag, bean);
    }

    void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    boolean isPrepared() {
        return isReady();
    }

    boolean canShow() {
        // With the default window, an ad loaded 59 minutes ago passes and one loaded 61 minutes
        // ago fails.
        return isPrepared() && !shown && SystemClock.elapsedRealtime() - getLoadedTime() < validityMillis;
    }

    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        // This default only checks that the activity is still running; the Baidu subclasses
        // replace it without calling super.
        return activity != null && !activity.isFinishing();
    }

    public void release() {
    }

    void onShown() {
        if (!showReported && listener != null) {
            showReported = true;
            listener.onAdShown(this);
        }
    }

    void onClicked() {
        // The click goes to ClickMonitor even when no listener is attached.
        ClickMonitor.recordClick(getAdId(), getBean().getAdTypeId(), null);
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    void onClosed() {
        if (!closeReported && listener != null) {
            closeReported = true;
            listener.onAdClosedEvent(this);
        }
    }

    void onRewarded() {
        if (!rewardReported && listener != null) {
            rewardReported = true;
            // Reward and completion are reported together under one flag.
            listener.onAdRewarded(this);
            listener.reportAdComplete(this);
        }
    }

    void onSkipped() {
        if (!skipReported && listener != null) {
            skipReported = true;
            listener.onAdSkipped(this);
        }
    }

    /**
     * Not deduplicated, so every failure is forwarded.
     */
    void onShowFailed() {
        if (listener != null) {
            listener.onAdFailed(this);
        }
    }
}
