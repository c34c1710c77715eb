/*
 * Shows a Kuaishou SDK splash view in the caller's container while running its own skip countdown
 * on the caller's skip view. show() starts the one-second ticks and may make skip tappable at
 * once. It then adds the SDK view built with interactionListener, whose callbacks report shown,
 * clicked and dismissed. The countdown uses countdownSeconds inherited from the base class, and
 * skipListenerAttached keeps the skip listener to a single install.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.privitro.R;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.utils.AdUtils;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.kwad.sdk.api.KsSplashScreenAd;

public class KuaishouSplashAd extends ZpInnerSplashAdImpl {
    private KsSplashScreenAd ksAd;
    View skipView;
    private boolean skipListenerAttached;
    /**
     * Each tick shows countdownSeconds and makes skip tappable once the value drops below 3. At 0
     * or below it dismisses instead of reposting. The decrement comes last, so the next tick shows
     * one less. skipView must be a TextView.
     */
    Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            ((TextView) skipView).setText(AppProxy.getContext().getString(R.string.do_ads_click_to_skip, countdownSeconds));
            if (countdownSeconds < 3) {
                attachSkipClick();
            }
            if (countdownSeconds <= 0) {
                notifyAdDismissed();
            } else {
                skipView.postDelayed(this, 1000);
            }
            countdownSeconds--;
        }
    };

    /**
     * A skip tap zeroes the counter and removes the pending tick before dismissing, so the timer
     * cannot dismiss again.
     */
    private void attachSkipClick() {
        if (!skipListenerAttached && skipView != null) {
            skipListenerAttached = true;
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countdownSeconds = 0;
                    skipView.removeCallbacks(countdownRunnable);
                    notifyAdDismissed();
                }
            });
        }
    }

    public KuaishouSplashAd(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull KsSplashScreenAd ksAd) {
        super(adTag, itemBean);
        this.ksAd = ksAd;
    }

    /**
     * Created during construction. Show error, show end and SDK skip all dismiss, and the three
     * download-tips callbacks do nothing.
     */
    private KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
        @Override
        public void onAdClicked() {
            // A click makes the skip view tappable, reports the click and shows a long toast.
            attachSkipClick();
            notifyAdClicked();
            Toast.makeText(AppProxy.getContext(), StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAdShowError(int i, String s) {
            notifyAdDismissed();
        }

        @Override
        public void onAdShowStart() {
            notifyAdShown();
        }

        @Override
        public void onAdShowEnd() {
            notifyAdDismissed();
        }

        @Override
        public void onDownloadTipsDialogDismiss() {
        }

        @Override
        public void onDownloadTipsDialogShow() {
        }

        @Override
        public void onDownloadTipsDialogCancel() {
        }

        @Override
        public void onSkippedAd() {
            notifyAdDismissed();
        }

    };

    @Override
    public boolean show(Activity activity, View skipView, ViewGroup container) {
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        this.skipView = skipView;
        if (skipView != null) {
            skipView.setVisibility(View.VISIBLE);
            ((TextView) skipView).setText(AppProxy.getContext().getString(R.string.do_ads_click_to_skip, countdownSeconds));
            skipView.postDelayed(countdownRunnable, 1000);
            if (AdUtils.isSkipClickable(ParametersConfig.splashConfigs, getAdPositionTag(), itemBean)) {
                attachSkipClick();
            }
        }
        // The SDK view is added even when skipView is null, in which case no countdown runs.
        container.addView(ksAd.getView(activity, interactionListener));
        hasShown = true;
        return true;
    }

}
