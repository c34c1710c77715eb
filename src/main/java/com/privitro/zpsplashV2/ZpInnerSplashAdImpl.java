/*
 * Base for every network wrapper. The ready flag and hasShown together gate canShow. Shown and
 * dismissed notifications to the SplashCallback from setCallback are sent only once. The class
 * also runs the app-side skip countdown: startSkipCountdown shows the text and posts countdownTick
 * each second on the skip view, and enableSkipClick adds a click listener that ends the ad.
 * Subclasses call super.show, check canShow, display the ad and then set hasShown. The flags are
 * never reset.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kunyu.lib.app_proxy.app.AppProxy;
import com.privitro.R;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.utils.AdUtils;

/**
 * 各广告网络开屏包装的基类：就绪状态、展示一次的限制，以及把展示/点击/关闭转给 SplashCallback
 */
public abstract class ZpInnerSplashAdImpl implements SplashAdTarget {
    private final String adTag;
    protected final ItemBean itemBean;
    /**
     * While null, every notification is dropped and its once-only flag stays unset.
     */
    protected SplashCallback adListener;
    protected boolean hasShown;
    /**
     * Displayed, then decremented once per tick; a skip click sets it to 0.
     */
    protected int countdownSeconds = 5;
    private boolean ready;
    private String requestId;
    /**
     * Keeps onAdShown to one report even if the SDK reports exposure twice.
     */
    private boolean shownNotified;
    private boolean dismissNotified;

    /**
     * The skip view from startSkipCountdown; null until then, so release and dismissal remove
     * callbacks only once it is set.
     */
    private View countdownView;
    /**
     * Remembers an enable request made before countdownView exists, so startSkipCountdown applies
     * it.
     */
    private boolean skipClickWanted;
    /**
     * Prevents adding the click listener twice.
     */
    private boolean skipClickAttached;
    /**
     * Trace from 5: the start shows 5, then ticks at 1 to 6 s show 5, 4, 3, 2, 1 and 0. The tick
     * showing 2 (4 s) enables skip clicks, and the tick showing 0 (6 s) dismisses the ad and
     * leaves the value at -1.
     */
    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            ((TextView) countdownView).setText(AppProxy.getContext().getString(R.string.do_ads_click_to_skip, countdownSeconds));
            if (countdownSeconds < 3) {
                enableSkipClick();
            }
            if (countdownSeconds <= 0) {
                notifyAdDismissed();
            } else {
                countdownView.postDelayed(this, 1000);
            }
            // The decrement comes after display and reposting, so each tick shows the value from
            // before it.
            countdownSeconds--;
        }
    };

    public ZpInnerSplashAdImpl(@NonNull String adTag, @NonNull ItemBean itemBean) {
        this.adTag = adTag;
        this.itemBean = itemBean;
    }

    void setCallback(SplashCallback callback) {
        this.adListener = callback;
    }

    @Override
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAdPositionTag() {
        return adTag;
    }

    @Override
    public ItemBean getItemBean() {
        return itemBean;
    }

    /**
     * 子类先调用本方法，再检查 canShow() 并展示
     */
    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        // Does nothing; the subclasses ignore its result.
        return true;
    }

    @Override
    public boolean canShow() {
        // Needs setReady(true) from the loader, no earlier successful show, and isAdUnavailable
        // false, which is always false here unless overridden.
        return ready && !hasShown && !isAdUnavailable();
    }

    public boolean isAdUnavailable() {
        return false;
    }

    @Override
    public void release() {
        // Only stops the countdown; SDK cleanup lives in subclass overrides.
        if (countdownView != null) {
            countdownView.removeCallbacks(countdownTick);
        }
    }

    /**
     * Package-level entry points for events that arrive from outside the wrapper; they go through
     * the same once-only notify methods.
     */
    void onShow() {
        notifyAdShown();
    }

    void onClick() {
        notifyAdClicked();
    }

    void onClose() {
        notifyAdDismissed();
    }

    protected void notifyAdShown() {
        // The flag is set only when a listener exists, so an event before setCallback can still be
        // reported later.
        if (!shownNotified && adListener != null) {
            shownNotified = true;
            adListener.onAdShown(this);
        }
    }

    protected void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
    }

    /**
     * 跳过、倒计时结束与广告网络自己的关闭都会走到这里，只通知一次
     */
    protected void notifyAdDismissed() {
        // Runs even when the dismissal was already reported, so the tick stops in every case.
        if (countdownView != null) {
            countdownView.removeCallbacks(countdownTick);
        }
        if (!dismissNotified && adListener != null) {
            dismissNotified = true;
            adListener.onAdDismissed(this);
        }
    }

    /**
     * 显示跳过按钮并从 5 秒开始倒计时，到 0 时关闭
     */
    protected void startSkipCountdown(View skipView) {
        // With no skip view there is no countdown and no dismissal at 0; the ad closes only
        // through its own events.
        if (skipView == null) {
            return;
        }
        countdownView = skipView;
        skipView.setVisibility(View.VISIBLE);
        ((TextView) skipView).setText(AppProxy.getContext().getString(R.string.do_ads_click_to_skip, countdownSeconds));
        // The first tick after 1 s repeats the current value; see the trace on countdownTick.
        skipView.postDelayed(countdownTick, 1000);
        // Enables clicks at once if a click on the ad asked for it earlier or if the splash config
        // allows skipping for this item.
        if (skipClickWanted || AdUtils.isSkipClickable(ParametersConfig.splashConfigs, adTag, itemBean)) {
            enableSkipClick();
        }
    }

    /**
     * 让跳过按钮可点：点击即关闭广告；在倒计时开始前调用时，开始后立即可点
     */
    protected void enableSkipClick() {
        skipClickWanted = true;
        if (countdownView == null || skipClickAttached) {
            return;
        }
        skipClickAttached = true;
        countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting 0 and removing the tick ends the countdown; notifyAdDismissed still
                // reports only once.
                countdownSeconds = 0;
                v.removeCallbacks(countdownTick);
                notifyAdDismissed();
            }
        });
    }
}
